package com.lansavan.app.commonUtils.eventBusEvents;

/**
 * Asks the screens that subscribe to it to recreate, e.g. after the app language changed.
 */
public class ApplicationRecreateRequest {
}
