package com.lansavan.app.backgroundServices;

import com.tonyodev.fetch2.g;
import com.tonyodev.fetch2core.n;

/**
 * The constructor argument is ignored and the error callback does nothing.
 */
class AdvancedDownloadListener  implements n<g> {
    AdvancedDownloadListener(DownloadBackgroundServiceAdvanced downloadBackgroundServiceAdvanced) {
    }

    @Override
    public void a(g error) {
    }
}
