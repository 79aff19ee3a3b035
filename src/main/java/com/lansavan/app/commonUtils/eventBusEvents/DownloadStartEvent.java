package com.lansavan.app.commonUtils.eventBusEvents;

/**
 * Posted (sticky) by the download service when a download starts; the home screen then shows its
 * downloads tab.
 */
public class DownloadStartEvent {
}
