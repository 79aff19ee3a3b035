// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.ExtractorMediaSource (2.9.x): a
// single media file (mp4 and the like). On prepare it opens the URI through the given data source
// factory, so a missing or unreadable file is reported as the source error; no sample is read, so
// the duration stays unknown.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private volatile IOException loadError;
    private volatile boolean released;
    private Handler handler;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener) {
        released = false;
        loadError = null;
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        Thread loader = new Thread(() -> {
            DataSource dataSource = dataSourceFactory.createDataSource();
            try {
                dataSource.open(new DataSpec(uri));
            } catch (IOException e) {
                loadError = e;
            } finally {
                try {
                    dataSource.close();
                } catch (IOException ignored) {
                }
            }
            SinglePeriodTimeline timeline = loadError == null ? new SinglePeriodTimeline(C.TIME_UNSET, true, false) : null;
            handler.post(() -> {
                if (!released) listener.onSourceInfoRefreshed(this, timeline, null);
            });
        }, "ExtractorMediaSource");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loadError != null) throw loadError;
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        released = true;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}
