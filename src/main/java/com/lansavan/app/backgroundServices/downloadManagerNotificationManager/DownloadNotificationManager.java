/*
 * Customizes Fetch download notifications so that only downloads whose extras mark them as video
 * post updates, with each notification titled from a JSON request stored in the download's extras.
 * updateNotification fills the builder for one download with its icon, title, status text, ongoing
 * flag, group and progress bar. updateGroupSummaryNotification fills the group summary builder as
 * an inbox with one line per download. Both get their wording from getStatusText, which picks
 * complete, failed, paused or starting text, or an ETA built by formatEta.
 * createNotificationChannels makes a silent default-importance channel on Android O and above. The
 * remaining overrides only call super with their own arguments.
 */
package com.lansavan.app.backgroundServices.downloadManagerNotificationManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;
import com.tonyodev.fetch2.DefaultFetchNotificationManager;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.DownloadNotification;

import java.util.List;

public class DownloadNotificationManager extends DefaultFetchNotificationManager {

    public DownloadNotificationManager(Context context) {
        super(context);
    }

    @Override
    public void cancelOngoingNotifications() {
        super.cancelOngoingNotifications();
    }

    @Override
    public void setNotificationTimeOutMillis(long notificationTimeOutMillis) {
        super.setNotificationTimeOutMillis(notificationTimeOutMillis);
    }

    @Override
    public boolean postDownloadUpdate(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {

        // Only the video of a request (download_media_type "download_video_type", as the download
        // service writes it) reaches the base handling. Posters return false without calling super.
        if (download.getExtras().getString("download_media_type", "").equalsIgnoreCase("download_video_type")){
            // The ETA and speed values pass through unchanged. A download with no
            // download_media_type extra gets the "" default, so it also takes the else branch and
            // returns false rather than throwing.
            return super.postDownloadUpdate(download, etaInMilliSeconds, downloadedBytesPerSecond);
        } else
            return  false;
    }

    @Override
    public void cancelNotification(int notificationId) {
        super.cancelNotification(notificationId);
    }

    /**
     * Replaces the base channel setup entirely, because super is never called here.
     */
    @Override
    public void createNotificationChannels(Context context, NotificationManager notificationManager) {
        // Notification channels exist only from API 26, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = context.getString(R.string.fetch_notification_default_channel_id);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
            // An existing channel with this id is left exactly as it is. Only a missing one is
            // created, so calling this method again creates nothing new.
            if (notificationChannel == null) {
                CharSequence channelName = context.getString(R.string.fetch_notification_default_channel_name);
                NotificationChannel notificationChannelDefault = new NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                // A null sound and null audio attributes make the channel silent, so frequent
                // progress updates posted on it make no noise.
                notificationChannelDefault.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannelDefault);
            }
        }
    }

    @Override
    public String getChannelId(int notificationId, Context context) {
        return super.getChannelId(notificationId, context);
    }

    @Override
    public NotificationCompat.Builder getNotificationBuilder(int notificationId, int groupId) {
        return super.getNotificationBuilder(notificationId, groupId);
    }

    @Override
    public long getNotificationPostTime(int notificationId, int groupId) {
        return super.getNotificationPostTime(notificationId, groupId);
    }

    @Override
    public long getNotificationTimeOutMillis() {
        return super.getNotificationTimeOutMillis();
    }

    @Override
    public void setNotificationOngoing(int notificationId, int groupId, boolean ongoing) {
        super.setNotificationOngoing(notificationId, groupId, ongoing);
    }

    @Override
    public void notify(int groupId) {
        super.notify(groupId);
    }

    /**
     * Fills the supplied builder in place for the summary of downloadGroupId and returns false
     * without calling super. The list passed in supplies every inbox line.
     */
    @Override
    public boolean updateGroupSummaryNotification(int downloadGroupId, NotificationCompat.Builder notificationBuilder, List<? extends DownloadNotification> list, Context context) {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // Each download adds one inbox line: its title, a space, then the same status text
        // updateNotification shows.
        for (DownloadNotification download : list) {
           // getMediaTitle parses one JSON string per download here, so a group of five downloads
           // costs five parses on each summary update.
           inboxStyle.addLine(getMediaTitle(download) + " " + getStatusText(context, download));
        }

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // The summary always shows the done icon, whatever state its downloads are in.
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        // With empty content text, the title and the inbox lines carry all of the summary's text.
        String contentText = "";
        notificationBuilder.setContentTitle(context.getString(R.string.fetch_notification_default_channel_name));
        notificationBuilder.setContentText(contentText);
        notificationBuilder.setStyle(inboxStyle);
        // The group id is passed as a decimal string. The next call passes true here, where
        // updateNotification passes false for a single download.
        notificationBuilder.setGroup("" + downloadGroupId);
        notificationBuilder.setGroupSummary(true);
        return false;
    }

    /**
     * Configures one download's builder in place. Its group id string matches the one the summary
     * sets, so both end up in the same group.
     */
    @Override
    public void updateNotification(NotificationCompat.Builder notificationBuilder, DownloadNotification download, Context context) {
        int smallIcon;
        // Only a download that is actively downloading gets the moving download icon. Queued,
        // paused, failed and completed downloads all get the done icon.
        if (download.isDownloading()) {
            smallIcon = android.R.drawable.stat_sys_download;
        } else {
            smallIcon = android.R.drawable.stat_sys_download_done;
        }
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setSmallIcon(smallIcon);
        notificationBuilder.setContentTitle(getMediaTitle(download));
        notificationBuilder.setContentText(getStatusText(context, download));
        notificationBuilder.setOngoing(download.isOnGoingNotification());
        notificationBuilder.setGroup("" + download.getGroupId());
        notificationBuilder.setGroupSummary(false);
        // setProgress(0, 0, false) removes the bar, so finished and failed downloads show only
        // their status text.
        if (download.isFailed() || download.isCompleted()) {
            notificationBuilder.setProgress(0, 0, false);
        } else {
            boolean indeterminate = download.getProgressIndeterminate();
            // When getProgressIndeterminate() is true the bar is indeterminate with max 0. Otherwise progress is out of
            // 100.
            int max = download.getProgressIndeterminate() ? 0 : 100;
            Download fetchDownload = download.getDownload();
            // A negative getProgress() value is shown as 0 progress.
            int progress = fetchDownload.getProgress() >= 0 ? fetchDownload.getProgress() : 0;
            // For a download at 45% this calls setProgress(100, 45, false). When progress is
            // indeterminate it becomes setProgress(0, progress, true) instead.
            notificationBuilder.setProgress(max, progress, indeterminate);
        }
    }

    /**
     * The checks run in order, so the first matching state wins. Only a download that is none of
     * completed, failed, paused or queued reaches the ETA branch.
     */
    private String getStatusText(Context context, DownloadNotification download) {
        if (download.isCompleted()) {
            return context.getString(R.string.fetch_notification_download_complete);
        } else if (download.isFailed()) {
            return context.getString(R.string.fetch_notification_download_failed);
        } else if (download.isPaused()) {
            return context.getString(R.string.fetch_notification_download_paused);
        } else if (download.isQueued()) {
            return context.getString(R.string.fetch_notification_download_starting);
        } else {
            // A negative getEtaInMilliSeconds() shows the generic downloading text instead of an ETA.
            return download.getEtaInMilliSeconds() < 0
                    ? context.getString(R.string.fetch_notification_download_downloading)
                    : formatEta(context, download.getEtaInMilliSeconds());
        }
    }

    /**
     * Requires the download_event_pojo extra to hold JSON that Gson can map to
     * DownloadRequestEventPojo. The method returns that object's parent media title.
     */
    private String getMediaTitle(DownloadNotification download) {
        Download request = download.getDownload();
        // The title comes from parsing the request the download service keeps under
        // download_event_pojo with Gson, and this happens on every call.
        DownloadRequestEventPojo mediaContent =  new Gson().fromJson(request.getExtras().getString("download_event_pojo", ""), DownloadRequestEventPojo.class);
        return mediaContent.getParentMediaTitle();
    }

    /**
     * Integer division splits the ETA into whole units. For example, 3,725,000 ms is 3725 s, which
     * gives 1 h, (3725 - 3600) / 60 = 2 min and 125 - 120 = 5 s, using the hours format. 125,000
     * ms gives 0 h, 2 min and 5 s, using the minutes format. 45,900 ms drops its 900 ms to 45 s,
     * using the seconds format.
     */
    private String formatEta(Context context, Long etaInMs) {
        Long etaInSeconds = etaInMs / 1000;
        Long hours = etaInSeconds / 3600;
        Long minutes = (etaInSeconds - (hours * 3600)) / 60;
        Long seconds = (etaInSeconds - (hours * 3600)) - (minutes * 60);
        if (hours > 0) {
            return context.getString(R.string.fetch_notification_download_eta_hrs, hours,
                    minutes, seconds);
        } else if (minutes > 0) {
            return context.getString(R.string.fetch_notification_download_eta_min, minutes, seconds);
        } else {
            return context.getString(R.string.fetch_notification_download_eta_sec, seconds);
        }
    }
}
