/*
 * Space check for a video queued by DownloadBackgroundServiceNew: it compares the content length
 * from Fetch with the free bytes on the data partition and, when they fall short, warns the user
 * and cancels and removes the whole download group.
 */
package com.lansavan.app.backgroundServices;

import android.widget.Toast;

import com.lansavan.app.R;
import com.tonyodev.fetch2core.Func;

class NewServiceSpaceListener implements Func<Long> {
    final DownloadBackgroundServiceNew service;

    NewServiceSpaceListener(DownloadBackgroundServiceNew service) {
        this.service = service;
    }

    @Override
    public void call(Long space) {

        try {
            long availableBytes = DownloadBackgroundServiceNew.getAvailableSpace();
            // Example: 300,000,000 bytes free against a 700,000,000-byte video shows the toast and
            // drops the group; a null length fails on unboxing and is only printed.
            if (availableBytes < space) {
                Toast.makeText(service, service.getString(R.string.insufficient_space_available_for_the_download), Toast.LENGTH_SHORT).show();
                service.removeDownloads();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
