/*
 * Empty EventBus event; posting it makes DownloadBackgroundServiceNew retry recent, partly
 * downloaded failures.
 */
package com.lansavan.app.backgroundServices;

public class DownloadRetry {

    public DownloadRetry() {}
}
