// Stand-in for Fetch2's com.tonyodev.fetch2.FetchNotificationManager (fetch2 3.x): builds and posts
// the notifications of a Fetch namespace.
package com.tonyodev.fetch2;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.List;

public interface FetchNotificationManager {

    boolean postDownloadUpdate(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void cancelNotification(int notificationId);

    void cancelOngoingNotifications();

    void notify(int groupId);

    void createNotificationChannels(Context context, NotificationManager notificationManager);

    String getChannelId(int notificationId, Context context);

    NotificationCompat.Builder getNotificationBuilder(int notificationId, int groupId);

    long getNotificationTimeOutMillis();

    boolean updateGroupSummaryNotification(int groupId, NotificationCompat.Builder notificationBuilder, List<? extends DownloadNotification> downloadNotifications, Context context);

    void updateNotification(NotificationCompat.Builder notificationBuilder, DownloadNotification downloadNotification, Context context);

    Fetch getFetchInstanceForNamespace(String namespace);
}
