// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultHttpDataSource (2.9.x):
// reads over HTTP(S) with HttpURLConnection, sending the user agent and request properties, and
// throws InvalidResponseCodeException (with the response headers) for a status outside 2xx.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DefaultHttpDataSource implements HttpDataSource {

    private static final int MAX_REDIRECTS = 20;

    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;
    private final RequestProperties defaultRequestProperties;
    private final TransferListener listener;
    private DataSpec dataSpec;
    private HttpURLConnection connection;
    private InputStream inputStream;

    public DefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
                                 boolean allowCrossProtocolRedirects, RequestProperties defaultRequestProperties,
                                 TransferListener listener) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.defaultRequestProperties = defaultRequestProperties;
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        URL url = new URL(dataSpec.uri.toString());
        int redirects = 0;
        while (true) {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            if (defaultRequestProperties != null) {
                for (Map.Entry<String, String> property : defaultRequestProperties.getSnapshot().entrySet()) {
                    connection.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setInstanceFollowRedirects(!allowCrossProtocolRedirects);
            int code;
            try {
                code = connection.getResponseCode();
            } catch (IOException e) {
                closeConnection();
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            if (allowCrossProtocolRedirects && code >= 300 && code <= 308 && code != 304
                    && connection.getHeaderField("Location") != null && ++redirects <= MAX_REDIRECTS) {
                URL next = new URL(url, connection.getHeaderField("Location"));
                closeConnection();
                url = next;
                continue;
            }
            if (code < 200 || code > 299) {
                // Header names match in any case, as in Android's HttpURLConnection.
                Map<String, java.util.List<String>> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, java.util.List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) headers.put(header.getKey(), header.getValue());
                }
                String message = connection.getResponseMessage();
                closeConnection();
                throw new InvalidResponseCodeException(code, message, headers, dataSpec);
            }
            break;
        }
        inputStream = connection.getInputStream();
        if (listener != null) listener.onTransferStart(this, dataSpec, true);
        long length = connection.getContentLengthLong();
        return length >= 0 ? length : C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = inputStream.read(buffer, offset, readLength);
        if (read == -1) return C.RESULT_END_OF_INPUT;
        if (listener != null) listener.onBytesTransferred(this, dataSpec, true, read);
        return read;
    }

    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) inputStream.close();
        } finally {
            if (inputStream != null && listener != null) listener.onTransferEnd(this, dataSpec, true);
            inputStream = null;
            closeConnection();
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
