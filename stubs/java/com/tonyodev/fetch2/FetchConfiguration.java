// Stand-in for Fetch2's com.tonyodev.fetch2.FetchConfiguration (fetch2 3.x) and its Builder: the
// settings of one Fetch namespace.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {

    private final Context appContext;
    private final String namespace;
    private final int concurrentLimit;
    private final long progressReportingIntervalMillis;
    private final boolean loggingEnabled;
    private final boolean retryOnNetworkGain;
    private final NetworkType globalNetworkType;
    private final Downloader httpDownloader;
    private final FetchNotificationManager fetchNotificationManager;

    private FetchConfiguration(Builder builder) {
        this.appContext = builder.appContext;
        this.namespace = builder.namespace;
        this.concurrentLimit = builder.concurrentLimit;
        this.progressReportingIntervalMillis = builder.progressReportingIntervalMillis;
        this.loggingEnabled = builder.loggingEnabled;
        this.retryOnNetworkGain = builder.retryOnNetworkGain;
        this.globalNetworkType = builder.globalNetworkType;
        this.httpDownloader = builder.httpDownloader;
        this.fetchNotificationManager = builder.fetchNotificationManager;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getNamespace() {
        return namespace;
    }

    public int getConcurrentLimit() {
        return concurrentLimit;
    }

    public long getProgressReportingIntervalMillis() {
        return progressReportingIntervalMillis;
    }

    public boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean getRetryOnNetworkGain() {
        return retryOnNetworkGain;
    }

    public NetworkType getGlobalNetworkType() {
        return globalNetworkType;
    }

    public Downloader getHttpDownloader() {
        return httpDownloader;
    }

    public FetchNotificationManager getFetchNotificationManager() {
        return fetchNotificationManager;
    }

    public static class Builder {
        private final Context appContext;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private long progressReportingIntervalMillis = 2000L;
        private boolean loggingEnabled = false;
        private boolean retryOnNetworkGain = false;
        private NetworkType globalNetworkType = NetworkType.ALL;
        private Downloader httpDownloader;
        private FetchNotificationManager fetchNotificationManager;

        public Builder(Context context) {
            this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int downloadConcurrentLimit) {
            this.concurrentLimit = Math.max(1, downloadConcurrentLimit);
            return this;
        }

        public Builder setProgressReportingInterval(long progressReportingIntervalMillis) {
            this.progressReportingIntervalMillis = progressReportingIntervalMillis;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            this.retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            this.globalNetworkType = networkType;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.httpDownloader = downloader;
            return this;
        }

        public Builder setNotificationManager(FetchNotificationManager fetchNotificationManager) {
            this.fetchNotificationManager = fetchNotificationManager;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
