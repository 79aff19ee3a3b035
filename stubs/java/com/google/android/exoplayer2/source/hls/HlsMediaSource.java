// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.hls.HlsMediaSource (2.9.x). On
// prepare it really fetches the playlist through the given data source factory (so request
// headers, cookies and HTTP errors behave as with the library), reads the variants of a master
// playlist as video tracks, and takes the duration from the media playlist (#EXTINF, with
// #EXT-X-ENDLIST for on-demand). No segment is loaded.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource implements MediaSource {

    private static final Pattern BANDWIDTH = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern CODECS = Pattern.compile("CODECS=\"([^\"]*)\"");
    private static final Pattern NAME = Pattern.compile("NAME=\"([^\"]*)\"");
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:([\\d.]+)");

    private final Uri manifestUri;
    private final DataSource.Factory dataSourceFactory;
    private volatile IOException loadError;
    private volatile TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private volatile boolean released;
    private Handler handler;

    private HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener) {
        released = false;
        loadError = null;
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        Thread loader = new Thread(() -> {
            try {
                String first = load(manifestUri);
                String master = null;
                String media = first;
                List<Format> variants = new ArrayList<>();
                if (first.contains("#EXT-X-STREAM-INF")) {
                    master = first;
                    Uri firstVariant = parseVariants(first, variants);
                    media = firstVariant != null ? load(firstVariant) : "";
                }
                long durationUs = C.TIME_UNSET;
                boolean ended = media.contains("#EXT-X-ENDLIST");
                Matcher extinf = EXTINF.matcher(media);
                double seconds = 0;
                boolean any = false;
                while (extinf.find()) {
                    seconds += Double.parseDouble(extinf.group(1));
                    any = true;
                }
                if (ended && any) durationUs = (long) (seconds * C.MICROS_PER_SECOND);
                trackGroups = variants.isEmpty() ? TrackGroupArray.EMPTY
                        : new TrackGroupArray(new TrackGroup(variants.toArray(new Format[0])));
                SinglePeriodTimeline timeline = new SinglePeriodTimeline(durationUs, ended, !ended);
                HlsManifest manifest = new HlsManifest(manifestUri, master, media);
                handler.post(() -> {
                    if (!released) listener.onSourceInfoRefreshed(this, timeline, manifest);
                });
            } catch (IOException e) {
                loadError = e;
                handler.post(() -> {
                    if (!released) listener.onSourceInfoRefreshed(this, null, null);
                });
            }
        }, "HlsMediaSource");
        loader.setDaemon(true);
        loader.start();
    }

    private Uri parseVariants(String master, List<Format> variants) {
        Uri firstUri = null;
        String[] lines = master.split("\\r?\\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (!line.startsWith("#EXT-X-STREAM-INF")) continue;
            String uriLine = null;
            for (int j = i + 1; j < lines.length; j++) {
                String next = lines[j].trim();
                if (!next.isEmpty() && !next.startsWith("#")) {
                    uriLine = next;
                    break;
                }
            }
            Matcher bandwidth = BANDWIDTH.matcher(line.substring(line.indexOf(':') + 1));
            Matcher resolution = RESOLUTION.matcher(line);
            Matcher codecs = CODECS.matcher(line);
            Matcher name = NAME.matcher(line);
            int width = Format.NO_VALUE;
            int height = Format.NO_VALUE;
            if (resolution.find()) {
                width = Integer.parseInt(resolution.group(1));
                height = Integer.parseInt(resolution.group(2));
            }
            variants.add(Format.createVideoContainerFormat(Integer.toString(variants.size()),
                    name.find() ? name.group(1) : null, MimeTypes.APPLICATION_M3U8, MimeTypes.VIDEO_H264,
                    codecs.find() ? codecs.group(1) : null, bandwidth.find() ? Integer.parseInt(bandwidth.group(1)) : Format.NO_VALUE,
                    width, height, Format.NO_VALUE, null, 0));
            if (firstUri == null && uriLine != null) firstUri = resolve(manifestUri, uriLine);
        }
        return firstUri;
    }

    private static Uri resolve(Uri base, String reference) {
        return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
    }

    private String load(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(uri));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            dataSource.close();
        }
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
        return trackGroups;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri, dataSourceFactory);
        }

        @Deprecated
        public HlsMediaSource createMediaSource(Uri playlistUri, Handler eventHandler, MediaSourceEventListener eventListener) {
            return createMediaSource(playlistUri);
        }
    }
}
