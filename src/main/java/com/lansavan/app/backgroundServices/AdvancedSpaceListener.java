/*
 * Fetch callback that receives a download's size in bytes and shows a toast when
 * DownloadBackgroundServiceAdvanced reports less free storage than that; it only warns and does
 * not touch the download.
 */
package com.lansavan.app.backgroundServices;

import android.widget.Toast;

import com.lansavan.app.R;
import com.tonyodev.fetch2core.Func;

class AdvancedSpaceListener implements Func<Long> {

    final DownloadBackgroundServiceAdvanced service;

    AdvancedSpaceListener(DownloadBackgroundServiceAdvanced service) {
        this.service = service;
    }

    @Override
    public void call(Long space) {
        try {
            long availableBytes = DownloadBackgroundServiceAdvanced.getAvailableStorageBytes();
            // A null size throws on unboxing, and the catch below prints it.
            if (availableBytes < space) {
                Toast.makeText(service, service.getString(R.string.insufficient_space_available_for_the_download), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
