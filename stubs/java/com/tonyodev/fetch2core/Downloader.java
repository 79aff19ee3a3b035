// Stand-in for Fetch2's com.tonyodev.fetch2core.Downloader (fetch2core 3.x): the HTTP client Fetch
// downloads with.
package com.tonyodev.fetch2core;

public interface Downloader {

    /** How a file is fetched: in one stream, or in parallel ranges. */
    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }
}
