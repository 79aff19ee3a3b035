// Stand-in for Fetch2's com.tonyodev.fetch2.DefaultFetchNotificationManager (fetch2 3.x): keeps one
// notification per download and one summary per group, posted through the system
// NotificationManager on every update Fetch hands it.
package com.tonyodev.fetch2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultFetchNotificationManager implements FetchNotificationManager {

    private final Context context;
    private final NotificationManager notificationManager;
    private final Map<Integer, DownloadNotification> downloadNotificationsMap = new LinkedHashMap<>();
    private final Map<Integer, NotificationCompat.Builder> downloadNotificationsBuilderMap = new LinkedHashMap<>();
    private long notificationTimeOutMillis = 10000L;

    public DefaultFetchNotificationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannels(this.context, notificationManager);
    }

    @Override
    public boolean postDownloadUpdate(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        synchronized (downloadNotificationsMap) {
            DownloadNotification downloadNotification = new DownloadNotification(download, etaInMilliSeconds, downloadedBytesPerSecond);
            downloadNotificationsMap.put(download.getId(), downloadNotification);
            Status status = download.getStatus();
            if (status == Status.CANCELLED || status == Status.REMOVED || status == Status.DELETED) {
                cancelNotification(download.getId());
            } else {
                notify(download.getGroup());
            }
            return true;
        }
    }

    @Override
    public void cancelNotification(int notificationId) {
        synchronized (downloadNotificationsMap) {
            notificationManager.cancel(notificationId);
            downloadNotificationsBuilderMap.remove(notificationId);
            downloadNotificationsMap.remove(notificationId);
        }
    }

    @Override
    public void cancelOngoingNotifications() {
        synchronized (downloadNotificationsMap) {
            for (DownloadNotification downloadNotification : new ArrayList<>(downloadNotificationsMap.values())) {
                if (downloadNotification.isOnGoingNotification()) {
                    cancelNotification(downloadNotification.getNotificationId());
                }
            }
        }
    }

    @Override
    public void notify(int groupId) {
        synchronized (downloadNotificationsMap) {
            List<DownloadNotification> grouped = new ArrayList<>();
            for (DownloadNotification downloadNotification : downloadNotificationsMap.values()) {
                if (downloadNotification.getGroupId() == groupId) {
                    grouped.add(downloadNotification);
                }
            }
            NotificationCompat.Builder groupSummaryBuilder = getNotificationBuilder(groupId, groupId);
            boolean useGroupNotification = updateGroupSummaryNotification(groupId, groupSummaryBuilder, grouped, context);
            for (DownloadNotification downloadNotification : grouped) {
                int notificationId = downloadNotification.getNotificationId();
                NotificationCompat.Builder builder = getNotificationBuilder(notificationId, groupId);
                updateNotification(builder, downloadNotification, context);
                notificationManager.notify(notificationId, builder.build());
            }
            if (useGroupNotification) {
                notificationManager.notify(groupId, groupSummaryBuilder.build());
            }
        }
    }

    @Override
    public void createNotificationChannels(Context context, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getChannelId(0, context);
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        resourceString(context, "fetch_notification_default_channel_name", "Downloads"),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    @Override
    public String getChannelId(int notificationId, Context context) {
        return resourceString(context, "fetch_notification_default_channel_id", "fetch_notification_default_channel");
    }

    @Override
    public NotificationCompat.Builder getNotificationBuilder(int notificationId, int groupId) {
        synchronized (downloadNotificationsMap) {
            NotificationCompat.Builder builder = downloadNotificationsBuilderMap.get(notificationId);
            if (builder == null) {
                builder = new NotificationCompat.Builder(context, getChannelId(notificationId, context));
                downloadNotificationsBuilderMap.put(notificationId, builder);
            }
            return builder;
        }
    }

    @Override
    public long getNotificationTimeOutMillis() {
        return notificationTimeOutMillis;
    }

    /** Stand-in hook (the app overrides it as a pass-through): how long a finished notification stays. */
    public void setNotificationTimeOutMillis(long notificationTimeOutMillis) {
        this.notificationTimeOutMillis = notificationTimeOutMillis;
    }

    /** Stand-in hook (the app overrides it as a pass-through): the time a notification is dated with. */
    public long getNotificationPostTime(int notificationId, int groupId) {
        DownloadNotification downloadNotification = downloadNotificationsMap.get(notificationId);
        return downloadNotification != null ? downloadNotification.getDownload().getCreated() : System.currentTimeMillis();
    }

    /** Stand-in hook (the app overrides it as a pass-through): keeps a notification on screen or lets it be swiped. */
    public void setNotificationOngoing(int notificationId, int groupId, boolean ongoing) {
        getNotificationBuilder(notificationId, groupId).setOngoing(ongoing);
    }

    @Override
    public boolean updateGroupSummaryNotification(int groupId, NotificationCompat.Builder notificationBuilder, List<? extends DownloadNotification> downloadNotifications, Context context) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (DownloadNotification downloadNotification : downloadNotifications) {
            style.addLine(downloadNotification.getDownload().getFile());
        }
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(resourceString(context, "fetch_notification_default_channel_name", "Downloads"))
                .setStyle(style)
                .setGroup(String.valueOf(groupId))
                .setGroupSummary(true);
        return false;
    }

    @Override
    public void updateNotification(NotificationCompat.Builder notificationBuilder, DownloadNotification downloadNotification, Context context) {
        notificationBuilder.setSmallIcon(downloadNotification.isDownloading()
                        ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(downloadNotification.getDownload().getFile())
                .setOngoing(downloadNotification.isOnGoingNotification())
                .setGroup(String.valueOf(downloadNotification.getGroupId()))
                .setGroupSummary(false);
        if (downloadNotification.isFailed() || downloadNotification.isCompleted()) {
            notificationBuilder.setProgress(0, 0, false);
        } else {
            int progress = Math.max(downloadNotification.getProgress(), 0);
            notificationBuilder.setProgress(downloadNotification.getProgressIndeterminate() ? 0 : 100, progress,
                    downloadNotification.getProgressIndeterminate());
        }
    }

    @Override
    public Fetch getFetchInstanceForNamespace(String namespace) {
        return FetchImpl.getLiveInstance(namespace);
    }

    private static String resourceString(Context context, String name, String fallback) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : fallback;
    }
}
