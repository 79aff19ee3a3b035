/*
 * Error callback for the advanced download service; the constructor keeps nothing and call ignores
 * the Error it receives.
 */
package com.lansavan.app.backgroundServices;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

class AdvancedDownloadListener  implements Func<Error> {
    AdvancedDownloadListener(DownloadBackgroundServiceAdvanced downloadBackgroundServiceAdvanced) {
    }

    @Override
    public void call(Error error) {
    }
}
