package com.lansavan.app.commonUtils.eventBusEvents;

/**
 * Asks the home screen to fetch the user details and location again.
 */
public class UpdateUserInfoEvent {
}
