// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultDataSource (2.9.x): reads
// file, asset and content URIs itself and hands every other URI to its base (HTTP) data source.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSource implements DataSource {

    private final Context context;
    private final DataSource baseDataSource;
    private DataSource openBase;
    private InputStream localStream;
    private Uri uri;

    public DefaultDataSource(Context context, TransferListener listener, DataSource baseDataSource) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            localStream = new FileInputStream(uri.getPath());
        } else if ("asset".equals(scheme)) {
            String path = uri.getPath();
            localStream = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        } else if ("content".equals(scheme)) {
            localStream = context.getContentResolver().openInputStream(uri);
        } else {
            openBase = baseDataSource;
            return baseDataSource.open(dataSpec);
        }
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (openBase != null) return openBase.read(buffer, offset, readLength);
        int read = localStream.read(buffer, offset, readLength);
        return read == -1 ? C.RESULT_END_OF_INPUT : read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (openBase != null) openBase.close();
            if (localStream != null) localStream.close();
        } finally {
            openBase = null;
            localStream = null;
        }
    }
}
