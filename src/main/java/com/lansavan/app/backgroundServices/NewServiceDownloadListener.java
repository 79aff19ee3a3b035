/*
 * Error callback passed to getContentLengthForRequest; it keeps no reference to the service and
 * does nothing with the Error.
 */
package com.lansavan.app.backgroundServices;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

class NewServiceDownloadListener implements Func<Error> {
    NewServiceDownloadListener(DownloadBackgroundServiceNew downloadBackgroundServiceNew) {
    }

    @Override
    public void call(Error error) {
    }
}
