/*
 * An empty class with no state, so instances can only be told apart by type.
 */
package com.lansavan.app.nui.posterActivityNew.pojos;

public class QOSParamsUpdateEvent {
}
