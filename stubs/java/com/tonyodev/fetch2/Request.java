// Stand-in for Fetch2's com.tonyodev.fetch2.Request (fetch2 3.x): a file to fetch from a URL into a
// local path. Its id is derived from the URL and the path, as in Fetch.
package com.tonyodev.fetch2;

public class Request extends RequestInfo {

    private final String url;
    private final String file;
    private final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (url.hashCode() * 31) + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
