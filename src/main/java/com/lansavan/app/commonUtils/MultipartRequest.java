package com.lansavan.app.commonUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Builds a multipart/form-data body in this order: text parts, then file parts, then the closing
 * delimiter. The boundary is fixed per instance because getBodyContentType() and the body must use the same one.
 */
public abstract class MultipartRequest extends Request<NetworkResponse> {

    /**
     * The millisecond timestamp makes the boundary differ between requests. It must not occur
     * inside any part's content.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private MultipartRequest.ProgressListener progressListener = null;

    private Response.Listener<NetworkResponse> responseListener;
    private Response.ErrorListener errorListener;

    public MultipartRequest(int method, String url,
                            Response.Listener<NetworkResponse> responseListener, Response.ErrorListener errorListener, ProgressListener progressListener)
    {
        super(method, url, errorListener);
        this.progressListener = progressListener;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }
    /**
     * Abstract method to return the file parts. You will implement this method in your subclass like
     * this.<br><br>
     *
     * <pre>
     * protected Map<String, FilePart> getFileParts() {
     * 	 Map<String, FilePart> params = new HashMap<String, FilePart>();
     * 	 params.put("myFile", new FilePart());
     * 	 params.put("myFile2", new FilePart());
     *   return params;
     * }
     * </pre>
     * @return a map of strings with the key = param name and value = FilePart to be uploaded
     * @throws AuthFailureError
     */
    protected abstract Map<String, FilePart> getFileParts() throws AuthFailureError;


    /**
     * Writes one file part.
     *
     * @param outputStream the stream to be written to
     * @param filePart The file part to be written
     * @param paramName The parameter name to be used for the file part
     * @throws IOException
     */
    private void writeFilePart(DataOutputStream outputStream, FilePart filePart, String paramName) throws IOException {
        // write boundary
        outputStream.writeBytes("--" + boundary + "\r\n");

        // write content header
        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\"" + filePart.getFileName() + "\"\r\n");
        // The Content-Type header is written only when the type is non-null and not blank.
        if (filePart.getContentType() != null && !filePart.getContentType().trim().isEmpty()) {
            outputStream.writeBytes("Content-Type: " + filePart.getContentType() + "\r\n");
        }
        // The blank line ends the part headers; content starts right after it.
        outputStream.writeBytes("\r\n");

        // Write file content
        byte[] content = filePart.getContent();
        // Empty content reads 0 bytes, so the loop is skipped and no division by a zero fileSize
        // happens.
        int fileSize = content.length;
        Long fileUploaded = 0L;

        long time = System.currentTimeMillis();
        // Copies at most 1 MiB per pass. For example, 3,000,000 bytes go out as 1,048,576 +
        // 1,048,576 + 902,848.
        final int maxBufferSize = 1024 * 1024;
        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(content);
        int bytesAvailable = fileInputStream.available();
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {

            outputStream.write(buffer, 0, bufferSize);

            fileUploaded += bufferSize;

            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            // report progress at most every 25 ms
            final long timeLoop = System.currentTimeMillis();
            // Reports only after 25 ms since the start or the last report, so a fast write may
            // report nothing and 100 is not guaranteed. Example: 1,048,576 of 3,000,000 bytes
            // gives 34 (34.95 truncated).
            if (progressListener != null && timeLoop - time >= 25L) {
                progressListener.onProgress((int) (fileUploaded / (float) fileSize * 100));
                time = timeLoop;
            }
        }

        // Write end of file part
        outputStream.writeBytes("\r\n");
    }

    /**
     * Writes a text parameter to the output stream as multipart which will be handled like a normal POST parameter on server side.
     * @param outputStream the outputString to write to
     * @param paramName the name of the param (POST key name)
     * @param paramValue the value of the param (POST value)
     * @throws IOException
     */
    private void writeTextPart(DataOutputStream outputStream, String paramName, String paramValue) throws IOException {
        outputStream.writeBytes("--" + boundary + "\r\n");

        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"\r\n");
        outputStream.writeBytes("\r\n");
        // writeBytes keeps only the low byte of each char, so characters above U+00FF in names are
        // altered; values are encoded with the params encoding.
        outputStream.write((paramValue + "\r\n").getBytes(getParamsEncoding()));
    }

    /**
     * Writes all given FileParts to the output stream.<br>
     * <br>
     * Uses {@link #writeFilePart(DataOutputStream, FilePart, String)} for each part.
     * @param outputStream the outputStream to write to
     * @throws IOException
     */
    private void writeFileParts(DataOutputStream outputStream, Map<String, FilePart> fileParts) throws IOException{
        // Parts are written in the map's iteration order.
        for (Map.Entry<String, FilePart> e : fileParts.entrySet()) {
            writeFilePart(outputStream, e.getValue(), e.getKey());
        }
    }

    private void writeTextParts(DataOutputStream outputStream, Map<String,String> textParams,
                                String encoding)
            throws IOException
    {
        try {
            for (Map.Entry<String, String> e : textParams.entrySet()) {
                writeTextPart(outputStream, e.getKey(), e.getValue());
            }
        } catch(UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception during parsing is delivered as a VolleyError instead of being thrown.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        responseListener.onResponse(response);
    }
    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
    /**
     * On IOException or AuthFailureError the stack trace is printed and null is returned instead
     * of a body.
     */
    @Override
    public byte[] getBody() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            final Map<String, String> textParams = getParams();
            if (textParams != null && textParams.size() > 0) {
                writeTextParts(dos, textParams, getParamsEncoding());
            }
            // populate data parts from subclass implementation
            final Map<String, FilePart> fileParams = getFileParts();
            if (fileParams != null && fileParams.size() > 0) {
                writeFileParts(dos, fileParams);
            }

            // close multipart form data after text and file data
            dos.writeBytes("--" + boundary + "--" + "\r\n");
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Carries the same boundary that separates the parts in the body.
     */
    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * Inner, non-static class, so it needs an enclosing request, e.g. request.new FilePart(name,
     * bytes, type).
     */
    public class FilePart {
        private String fileName;
        private byte[] content;
        private String contentType;

        public FilePart(String name, byte[] data, String type) {
            fileName = name;
            content = data;
            contentType = type;
        }

        public byte[] getContent() {
            return content;
        }

        public String getFileName() {
            return fileName;
        }

        public String getContentType() {
            return contentType;
        }
    }

    /**
     * Receives a whole percentage from 0 to 100, computed as an int and widened to long.
     */
    public interface ProgressListener {
        /**
         *
         * @param progress the progress from 0 to 100
         */
        public void onProgress(long progress);
    }
}
