// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DataSource (2.9.x): reads bytes
// from a URI.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Opens the spec and returns its length, or {@link com.google.android.exoplayer2.C#LENGTH_UNSET}. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes, or returns {@link com.google.android.exoplayer2.C#RESULT_END_OF_INPUT}. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
