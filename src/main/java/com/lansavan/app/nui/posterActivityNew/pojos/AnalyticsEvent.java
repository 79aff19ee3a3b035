/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.lansavan.app.nui.posterActivityNew.pojos;

public class AnalyticsEvent {
}
