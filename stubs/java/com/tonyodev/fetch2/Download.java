// Stand-in for Fetch2's com.tonyodev.fetch2.Download (fetch2 3.x): the live record of one request.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

public interface Download {

    int getId();

    String getNamespace();

    String getUrl();

    String getFile();

    int getGroup();

    Priority getPriority();

    long getDownloaded();

    long getTotal();

    Status getStatus();

    Error getError();

    /** Percent done, 0 to 100, or -1 while the size is unknown. */
    int getProgress();

    long getCreated();

    Extras getExtras();

    Request getRequest();

    long getEtaInMilliSeconds();

    long getDownloadedBytesPerSecond();
}
