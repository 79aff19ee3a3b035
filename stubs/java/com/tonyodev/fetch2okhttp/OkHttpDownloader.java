// Stand-in for Fetch2's com.tonyodev.fetch2okhttp.OkHttpDownloader (fetch2okhttp 3.x): makes Fetch
// download through the given OkHttp client.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import okhttp3.OkHttpClient;

public class OkHttpDownloader implements Downloader {

    private final OkHttpClient client;
    private final Downloader.FileDownloaderType fileDownloaderType;

    public OkHttpDownloader(OkHttpClient okHttpClient, Downloader.FileDownloaderType fileDownloaderType) {
        this.client = okHttpClient != null ? okHttpClient : new OkHttpClient();
        this.fileDownloaderType = fileDownloaderType;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Downloader.FileDownloaderType getFileDownloaderType() {
        return fileDownloaderType;
    }
}
