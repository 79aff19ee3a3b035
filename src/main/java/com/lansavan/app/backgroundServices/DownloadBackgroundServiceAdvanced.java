/*
 * Runs a background Android service that downloads a title's video and poster images with Fetch2
 * and records the finished file paths in ObjectBox. A DownloadRequestEventPojo posted on EventBus
 * is checked against the stored parent and episode records. startDownload then builds one Fetch
 * request per file, each carrying extras (the serialized request, target path, media type and
 * parent flag) and a group id unique to that request. Fetch callbacks read those extras back: a
 * completed file is merged into the parent or episode record by saveDownloadResult, and
 * updateDownloadStatus marks the entry complete and posts a sticky refresh event once every path
 * slot is filled. A failure drops the whole group and its records. onStartCommand must create the
 * shared static Fetch instance before any request event is handled, and onDestroy closes it.
 */
package com.lansavan.app.backgroundServices;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.application.Application;
import com.lansavan.app.backgroundServices.downloadManagerNotificationManager.DownloadNotificationManager;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadPageRefreshEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.ProgressPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo_;
import com.lansavan.app.splashScreen.Activities.SplashScreenActivity;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.MutableExtras;

import io.objectbox.BoxStore;
import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Started service, not bound: onBind returns null, and onStartCommand returns START_STICKY so the
 * system may recreate the service after killing it.
 */
public class DownloadBackgroundServiceAdvanced extends Service {

    /**
     * Handle to the app's ObjectBox store, taken from Application in onCreate and fetched again in
     * onEvent and deleteDownloadRecords before they use the database.
     */
    BoxStore boxStore;
    /**
     * Static, so one Fetch instance is shared across service objects; onStartCommand reuses it
     * while it is open and onDestroy closes it. startDownload, deleteDownloadRecords and the
     * listener call it without a null check, so they rely on onStartCommand having run first.
     */
    private static Fetch fetch;
    /**
     * Group id stamped on every request of the current download; onEvent replaces it for each
     * request and onStartCommand resumes whatever group it holds. It starts at 1, so the first
     * epoch-seconds value computed in onEvent is larger and is taken as is.
     */
    int groupId = 1;
    /**
     * Id of the notification that cancelNotification removes.
     */
    private static int notificationId = 9988;

    /**
     * Fetch callbacks for this service's downloads, registered in onStartCommand and removed in
     * onDestroy. They decode the extras written by startDownload and buildEpisodeRequests, so the
     * key strings read here must match the keys written there.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onCompleted(Download download) {
            String downLoadEventPojoString = download.getExtras().getString("download_event_pojo", "");
            Log.e("download data 1234", downLoadEventPojoString);
            try {
                Log.d("FetchDownloader", "onCompleted:" + download.getId());

                try {

                    // Rebuilds the original request from its JSON extra and reads the flags stored
                    // on this file's request. Together they tell saveDownloadResult which record
                    // (parent or episode) and which slot (landscape, portrait or video) receives
                    // the path.
                    DownloadRequestEventPojo eventPojo = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEventPojo.class);
                    boolean isParentFirstEntryOfStarted = download.getExtras().getBoolean("is_parent_first_time_attempt", false);
                    String downloadFilePath = download.getExtras().getString("downloaded_file_path", "");
                    boolean isSinleFile = download.getExtras().getBoolean("is_single_file", false);
                    String type = download.getExtras().getString("download_media_type", "");
                    boolean isParentMedia = download.getExtras().getBoolean("is_parent_media", false);
                    // Runs on every completed file, so a title with three files reaches this call
                    // three times, once per slot.
                    saveDownloadResult(isParentFirstEntryOfStarted, isSinleFile, isParentMedia, downloadFilePath, eventPojo, type);


                } catch (Exception e) {
                    // A bad extra or a database failure only prints a trace; this file's path is
                    // then not stored, and the entry cannot be marked complete.
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdded(Download download) {
        }

        @Override
        public void onResumed(Download download) {
            Log.d("FetchDownloader", "onResumed:" + download.getId());
        }

        @Override
        public void onDeleted(Download download) {
            Log.d("FetchDownloader", "onDeleted:" + download.getId());
        }

        @Override
        public void onRemoved(Download download) {
            Log.d("FetchDownloader", "onRemoved:" + download.getId());
        }

        @Override
        public void onPaused(Download download) {
            Log.d("FetchDownloader", "onPaused:" + download.getId());
        }

        @Override
        public void onProgress(Download download, long l, long l1) {
            Log.d("FetchDownloader", "onProgress:" + download.getProgress());
            download.getExtras().getBoolean("is_parent_media", false);
            // Only the video file is flagged in the progress event, so subscribers can tell video
            // progress from poster progress.
            boolean isVideoEfile = download.getExtras().getString("download_media_type", "").equalsIgnoreCase("download_video_type");
            DownloadRequestEventPojo eventPojo = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEventPojo.class);
            // Throttles UI updates to even percentages below 100: 42 is posted, while 43 and 100
            // are not. The end state reaches the UI through onCompleted and the refresh event
            // instead.
            if (download.getProgress() % 2 == 0 && download.getProgress() != 100) {
                EventBus.getDefault().post(new ProgressPojo(download.getProgress(), eventPojo, isVideoEfile));
            }
        }

        @Override
        public void onError(Download download, Error error, Throwable throwable) {
            // Uses the Fetch group rather than the download id, so one failed file cancels and
            // removes every file queued by the same request.
            int downloadId = download.getGroup();
            // Deletes the database records before the notification and toast, while the download's
            // extras are still read from the callback argument.
            deleteDownloadRecords(downloadId, download);
            cancelNotification(download);
            Toast.makeText(DownloadBackgroundServiceAdvanced.this, "Download Failed.", Toast.LENGTH_SHORT).show();
            Log.d("FetchDownloader", "onError:" + download.getId() + " error:" + error.toString());
            super.onError(download, error, throwable);
        }

        @Override
        public void onCancelled(Download download) {
            Log.d("FetchDownloader", "onCancelled:" + download.getId());
        }

        @Override
        public void onQueued(Download fetchDownload, boolean cancelForedownload) {
            try {
                String title = fetchDownload.getExtras().getString("title", "");
                // The title comes from a "title" extra and is empty when the request has none; any
                // exception is only printed so queueing continues.
                showDownloadNotification(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        // Registers both @Subscribe onEvent methods; they run on the main thread, so startDownload
        // and the retry scan start from there.
        EventBus.getDefault().register(this);
        // The store must be set here because the Fetch callbacks use boxStore without fetching it
        // again.
        boxStore = ((Application) getApplication()).getBoxStore();
    }

    @Override
    public void onDestroy() {
        // Unregisters before closing Fetch so that no new request event can reach a closed
        // instance.
        EventBus.getDefault().unregister(this);
        if (fetch != null) {
            // Removes the listener before close so that no callback runs against a destroyed
            // service.
            fetch.removeListener(fetchListener);
            fetch.close();
        }
        super.onDestroy();
    }

    /**
     * Entry point for a download request. A parent record with the same parentMediaId means the
     * title was requested before, and the outcome then depends on whether it is single media or an
     * episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadRequestEventPojo downloadRequestEventPojo) {
        // Each request gets a fresh group id from epoch seconds. For example, 1,234,567,890,123 ms
        // gives 1234567890. When that is not newer than the previous id, the previous id plus one
        // is used. The group read and written in startDownload therefore covers only this
        // request.
        int newGroupId = Integer.parseInt(Long.valueOf(System.currentTimeMillis() / 1000).toString());
        groupId = newGroupId > groupId ? newGroupId : groupId + 1;
        // Fetches the store again before querying, as deleteDownloadRecords also does.
        boxStore = ((Application) getApplication()).getBoxStore();
        Box<DownloadChildPojo> childPojoBox = boxStore.boxFor(DownloadChildPojo.class);
        Box<DownloadParentPojo> parentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> downloadParentPojoQueryBuilder = parentPojoBox.query();
        QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = childPojoBox.query();


        downloadParentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadRequestEventPojo.getParentMediaId());
        DownloadParentPojo existingParentBean = downloadParentPojoQueryBuilder.build().findFirst();
        // No parent record yet: full download including the parent posters (isSub false).
        if (existingParentBean == null) {
            startDownload(downloadRequestEventPojo, false);

        } else {
            // A single-media title that already has a parent record is reported as downloaded,
            // without checking any episode.
            if (downloadRequestEventPojo.isSingleMedia()) {
                Toast.makeText(this, getString(R.string.video_already_downloaded), Toast.LENGTH_SHORT).show();
            } else {

                // For a series, the lookup matches on episodeId alone. An episode stored already
                // is refused; otherwise only that episode's own three files are fetched (isSub
                // true), because the parent posters were requested with an earlier episode.
                downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadRequestEventPojo.getEpisodeId());
                DownloadChildPojo existingChildPojo = downloadChildPojoQueryBuilder.build().findFirst();
                if (existingChildPojo == null) {
                    startDownload(downloadRequestEventPojo, true);
                } else {
                    Toast.makeText(this, getString(R.string.video_already_downloaded), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Either reuses the open Fetch instance or builds a new one, and in both cases resumes the
     * group held in groupId.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Fetchdownloader", "Service ready");
        // Already open: resuming the current group is enough, and no second instance or second
        // listener is created.
        if (fetch != null && !fetch.isClosed()) {
            fetch.resumeGroup(groupId);
            return START_STICKY;
        }

        // Both read and connect timeouts are 20,000 ms (20 s) for every file the downloader
        // fetches.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20000, TimeUnit.MILLISECONDS).connectTimeout(20000, TimeUnit.MILLISECONDS).build();
        DownloadNotificationManager downloadNotificationManager = new DownloadNotificationManager(this);
        FetchConfiguration.Builder configBuilder = new FetchConfiguration.Builder(this);
        // Up to 10 files download at once, so a five-request series download runs fully in
        // parallel.
        configBuilder.setDownloadConcurrentLimit(10);
        // Downloads paused by a lost connection restart on their own when the network returns.
        configBuilder.enableRetryOnNetworkGain(true);
        configBuilder.enableLogging(true);
        // Progress is reported every 500 ms, which paces onProgress and its even-percentage
        // filter.
        configBuilder.setProgressReportingInterval(500L);
        configBuilder.setGlobalNetworkType(NetworkType.ALL);
        configBuilder.setHttpDownloader(new com.tonyodev.fetch2okhttp.OkHttpDownloader(okHttpClient, com.tonyodev.fetch2core.Downloader.FileDownloaderType.PARALLEL));
        // The namespace keys Fetch's download records to this class name, so a newly built
        // instance sees the same stored downloads.
        configBuilder.setNamespace(DownloadBackgroundServiceAdvanced.class.getName());
        configBuilder.setNotificationManager(downloadNotificationManager);
        FetchConfiguration fetchConfiguration = configBuilder.build();
        // Assigning the static field here is what lets later calls take the early-return branch
        // above.
        fetch = Fetch.Impl.getInstance(fetchConfiguration);


        // The listener is added only on this creation path, so it is attached once per instance.
        fetch.addListener(fetchListener);
        fetch.resumeGroup(groupId);
        return START_STICKY;

    }

    /**
     * Scans Fetch for failed downloads and retries those that qualify. It does nothing while Fetch
     * is absent or closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadRetry downloadRetry) {
        if (fetch != null && !fetch.isClosed()) {
            fetch.getDownloadsWithStatus(Status.FAILED, failedDownloads -> {
                for (Download download : failedDownloads) {
                    long downloadTime = download.getCreated();
                    // retry only failures from the last six hours
                    if (System.currentTimeMillis() - downloadTime < 21600000L && download.getDownloaded() > 1000000L) {
                        fetch.retry(download.getId());
                    }
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Appends three requests for one episode (landscape poster, portrait poster, video) to
     * requests and returns the video request, so that the caller can look up its content length.
     */
    private Request buildEpisodeRequests(
            String episodeId,
            DownloadRequestEventPojo eventPojo,
            List<Request> requests,
            boolean singleMedia
    ) {
        File dir = getApplicationContext().getFilesDir();

        // Poster files sit in the app's internal files directory and are named after their poster
        // ids.
        String landscapePath =
                dir.getPath() + "/" + eventPojo.getLandScapePosterId();
        String portraitPath =
                dir.getPath() + "/" + eventPojo.getPortraitPosterId();

        // For episodeId "e7", the video is saved as <filesDir>/video_e7.mp4, so different episodes
        // never share a path.
        String videoPath =
                dir.getPath() + "/video_"
                        + episodeId
                        + ".mp4";

        // ---------- LANDSCAPE ----------
        Request landscape =
                new Request(
                        ApiUrls.imagesDownloadUrl
                                + eventPojo.getLandScapePosterId(),
                        landscapePath
                );
        // Reads the groupId field, which startDownload has set to this request's own group before
        // calling.
        landscape.setGroupId(groupId);
        MutableExtras lExtras =
                new MutableExtras();
        lExtras.putString("downloaded_file_path", landscapePath);
        lExtras.putBoolean("is_single_file", eventPojo.isSingleMedia());
        lExtras.putString("download_event_pojo",
                new Gson().toJson(eventPojo));
        // Episode files are never flagged as parent media or as a first parent attempt, so
        // onCompleted routes them to the episode branch of saveDownloadResult unless
        // is_single_file is true.
        lExtras.putBoolean("is_parent_first_time_attempt", false);
        lExtras.putString("download_media_type",
                "download_landscape_type");
        lExtras.putBoolean("is_parent_media", false);
        landscape.setExtras(lExtras);
        requests.add(landscape);

        // ---------- PORTRAIT ----------
        Request portrait =
                new Request(
                        ApiUrls.imagesDownloadUrl
                                + eventPojo.getPortraitPosterId(),
                        portraitPath
                );
        portrait.setGroupId(groupId);
        MutableExtras pExtras =
                new MutableExtras();
        pExtras.putString("downloaded_file_path", portraitPath);
        pExtras.putBoolean("is_single_file", eventPojo.isSingleMedia());
        pExtras.putString("download_event_pojo",
                new Gson().toJson(eventPojo));
        pExtras.putBoolean("is_parent_first_time_attempt", false);
        pExtras.putString("download_media_type",
                "download_portrait_type");
        pExtras.putBoolean("is_parent_media", false);
        portrait.setExtras(pExtras);
        requests.add(portrait);

        // ---------- VIDEO ----------
        Request video =
                new Request(eventPojo.getMediaFileDownloadUrl(), videoPath);

        video.setGroupId(groupId);
        // HIGH priority lets Fetch start the video ahead of the two posters.
        video.setPriority(com.tonyodev.fetch2.Priority.HIGH);

        MutableExtras vExtras =
                new MutableExtras();
        vExtras.putString("downloaded_file_path", videoPath);
        vExtras.putBoolean("is_single_file", eventPojo.isSingleMedia());
        vExtras.putString("download_event_pojo",
                new Gson().toJson(eventPojo));
        vExtras.putBoolean("is_parent_first_time_attempt", false);
        vExtras.putString("download_media_type",
                "download_video_type");
        vExtras.putBoolean("is_parent_media", false);
        video.setExtras(vExtras);
        requests.add(video);

        // The returned request is the same object already added to requests.
        return video;
    }

    /**
     * Collects all requests for one download and enqueues them. isSub true means the parent
     * posters exist already and only the episode's files are needed.
     */
    private void startDownload(DownloadRequestEventPojo eventPojo, boolean isSub) {
        Log.e("Download Url", eventPojo.getMediaFileDownloadUrl());

        // Active states of the group (added, downloading, none, queued), passed to the group
        // lookup that starts the build.
        List<Status> statuses = new ArrayList();
        statuses.add(Status.ADDED);
        statuses.add(Status.DOWNLOADING);
        statuses.add(Status.NONE);
        statuses.add(Status.QUEUED);
        // Snapshot of this request's group id, since onEvent may change groupId again before the
        // asynchronous callback runs.
        final int requestGroupId = groupId;
        fetch.getDownloadsInGroupWithStatus(groupId, statuses, fetchDownloads -> {
            // While the requests are built, groupId briefly holds this request's id so that
            // buildEpisodeRequests, which reads the field, tags them correctly. The newer value is
            // put back once enqueueing has started.
            int latestGroupId = groupId;
            groupId = requestGroupId;

            List<Request> requests = new ArrayList();
            Request primaryVideoRequest = null;
            Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();
            File dir = this.getApplicationContext().getFilesDir();
            String parentMediaId = eventPojo.getParentMediaId();
            String episodeId = eventPojo.getEpisodeId();
            // One serialized copy of the request is shared by every parent-level request built
            // below.
            String metaJson = new Gson().toJson(eventPojo);

            // ================= EPISODES =================
            if (isSub) {
                // Episode only: three requests (landscape, portrait, video) in this request's
                // group.
                primaryVideoRequest =
                        buildEpisodeRequests(
                                eventPojo.getEpisodeId(),
                                eventPojo,
                                requests,
                                isSub
                        );
            } else {
                // Parent posters are built here; each file is named after the poster id it
                // fetches, and both requests carry is_parent_media and
                // is_parent_first_time_attempt true.
                String landscapeFilePathParent = dir.getPath() + "/" + eventPojo.getParentPortraitPosterId();
                String portraitFilePathParent = dir.getPath() + "/" + eventPojo.getParentLandScapePosterId();
                Request DownloadLandscapeRequestParent = new Request(ApiUrls.imagesDownloadUrl + eventPojo.getParentLandScapePosterId(), portraitFilePathParent);
                DownloadLandscapeRequestParent.setGroupId(groupId);
                MutableExtras landscapeBundle = new MutableExtras();
                landscapeBundle.putString("downloaded_file_path", portraitFilePathParent);
                landscapeBundle.putBoolean("is_single_file", eventPojo.isSingleMedia());
                landscapeBundle.putString("download_event_pojo", metaJson);
                landscapeBundle.putBoolean("is_parent_first_time_attempt", true);
                landscapeBundle.putString("download_media_type", "download_landscape_type");
                landscapeBundle.putBoolean("is_parent_media", true);
                DownloadLandscapeRequestParent.setExtras(landscapeBundle);
                requests.add(DownloadLandscapeRequestParent);


                Request DownloadPortraitRequestParent = new Request(ApiUrls.imagesDownloadUrl + eventPojo.getParentPortraitPosterId(), landscapeFilePathParent);
                DownloadPortraitRequestParent.setGroupId(groupId);
                MutableExtras portraitBundle = new MutableExtras();
                portraitBundle.putString("downloaded_file_path", landscapeFilePathParent);
                portraitBundle.putBoolean("is_single_file", eventPojo.isSingleMedia());
                portraitBundle.putString("download_event_pojo", metaJson);
                portraitBundle.putBoolean("is_parent_first_time_attempt", true);
                portraitBundle.putString("download_media_type", "download_portrait_type");
                portraitBundle.putBoolean("is_parent_media", true);
                DownloadPortraitRequestParent.setExtras(portraitBundle);
                requests.add(DownloadPortraitRequestParent);

                // Single media: the video is named after parentMediaId, so id "m5" saves to
                // <filesDir>/video_m5.mp4.
                if (eventPojo.isSingleMedia()) {
                    String certificateFilePath = dir.getPath() + "/" + "video_" + eventPojo.getParentMediaId() + ".mp4";
                    primaryVideoRequest = new Request(eventPojo.getMediaFileDownloadUrl(), certificateFilePath);
                    primaryVideoRequest.setGroupId(groupId);
                    primaryVideoRequest.setPriority(com.tonyodev.fetch2.Priority.HIGH);
                    MutableExtras bundle = new MutableExtras();
                    bundle.putString("downloaded_file_path", certificateFilePath);
                    bundle.putBoolean("is_single_file", eventPojo.isSingleMedia());
                    bundle.putString("download_event_pojo", metaJson);
                    bundle.putBoolean("is_parent_first_time_attempt", true);
                    bundle.putString("download_media_type", "download_video_type");
                    bundle.putBoolean("is_parent_media", true);
                    primaryVideoRequest.setExtras(bundle);
                    requests.add(primaryVideoRequest);
                } else {
                    // The first episode of a series gets the two parent posters plus its own three
                    // files, five requests in all.
                    primaryVideoRequest = buildEpisodeRequests(episodeId, eventPojo, requests, isSub);
                }
            }
            // ================= ENQUEUE =================

            fetch.enqueue(requests, responses -> {
                responses.size();
            });

            // Asks for the primary video's content length; the result goes to the two listeners
            // built with this service.
            fetch.getContentLengthForRequest(primaryVideoRequest,true,new AdvancedSpaceListener(this),new AdvancedDownloadListener(this));
            // Restores the newest id so that a request that arrived meanwhile keeps its group.
            groupId = latestGroupId;


        });
    }


    /**
     * Undoes a failed download: removes the whole Fetch group, then the matching ObjectBox
     * records, chosen by the request's single-file flag.
     */
    private void deleteDownloadRecords(int downloadId, Download download) {
        // Cancels before removing, so that running files stop before their entries are dropped
        // from Fetch.
        fetch.cancelGroup(downloadId);
        fetch.removeGroup(downloadId);
        Box<DownloadParentPojo> parentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> deleteDownloadParentVideos = parentPojoBox.query();
        Box<DownloadChildPojo> childPojoBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder<DownloadChildPojo> deleteVideos = childPojoBox.query();
        DownloadRequestEventPojo eventPojo = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEventPojo.class);
        //not used
        boolean isParentFirstEntryOfStarted = download.getExtras().getBoolean("is_parent_first_time_attempt", false);
        String downloadFilePath = download.getExtras().getString("downloaded_file_path", "");
        boolean isSinleFile = download.getExtras().getBoolean("is_single_file", false);
        String type = download.getExtras().getString("download_media_type", "");
        boolean isParentMedia = download.getExtras().getBoolean("is_parent_media", false);
        boxStore = ((Application) getApplication()).getBoxStore();
        // Single media has only a parent record, found by parentMediaId.
        if (isSinleFile) {
            deleteDownloadParentVideos.equal(DownloadParentPojo_.parentMediaId, eventPojo.getParentMediaId());
            DownloadParentPojo deleteRecord = deleteDownloadParentVideos.build().findFirst();
            if (deleteRecord != null) {
                parentPojoBox.remove(deleteRecord);
            }

        } else {
            deleteVideos.equal(DownloadChildPojo_.parentMediaId, eventPojo.getParentMediaId());
            List<DownloadChildPojo> existingChildList = deleteVideos.build().find();

            // With several episodes stored, only the failing episode is removed. For example, if
            // episodes 3 and 4 exist and 4 fails, episode 3 and the parent stay.
            if (existingChildList.size() > 1) {
                QueryBuilder<DownloadChildPojo> episodeQuery = childPojoBox.query();
                episodeQuery.equal(DownloadChildPojo_.parentMediaId, eventPojo.getParentMediaId());
                episodeQuery.and();

                episodeQuery.equal(DownloadChildPojo_.episodeId, eventPojo.getEpisodeId());
                DownloadChildPojo deleteRecord = episodeQuery.build().findFirst();
                if (deleteRecord != null) {
                    childPojoBox.remove(deleteRecord);
                }
            } else {
                // With zero or one episode stored, the parent record is removed together with the
                // first episode found for it, so no empty series entry is left behind.
                deleteDownloadParentVideos.equal(DownloadParentPojo_.parentMediaId, eventPojo.getParentMediaId());
                DownloadParentPojo deleteRecord = deleteDownloadParentVideos.build().findFirst();
                if (deleteRecord != null) {
                    parentPojoBox.remove(deleteRecord);
                }

                QueryBuilder<DownloadChildPojo> childQuery = childPojoBox.query();
                childQuery.equal(DownloadChildPojo_.parentMediaId, eventPojo.getParentMediaId());
                DownloadChildPojo deleteVideosRecord = childQuery.build().findFirst();
                if (deleteVideosRecord != null) {
                    childPojoBox.remove(deleteVideosRecord);
                }
            }

        }
    }

    /**
     * Cancels the notification with notificationId only when the download carries a true
     * "isVideoFile" extra; a missing extra reads as false and leaves the notification in place.
     * Exceptions are only printed.
     */
    private void cancelNotification(Download download) {
        try {
            boolean isVideoFile = download.getExtras().getBoolean("isVideoFile", false);
            if (isVideoFile) {
                NotificationManagerCompat
                        .from(this)
                        .cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a title or episode complete once every path slot is non-empty, and then posts a sticky
     * DownloadPageRefreshEvent. Otherwise it saves the record as incomplete. It is called after
     * each file, so only the last of the three files flips the flag.
     */
    private void updateDownloadStatus(DownloadParentPojo parentBean, DownloadChildPojo childPojo, boolean isParentMediafile, Box<DownloadParentPojo> parentPojoBox,
                                      Box<DownloadChildPojo> childPojoBox, String filePath) {
        if (isParentMediafile) {
            // Single media needs all three parent slots: landscape poster, portrait poster and
            // video.
            if ((parentBean.getParentLandscapePosterUrl() != null) && !parentBean.getParentLandscapePosterUrl().equalsIgnoreCase("") &&
                    (parentBean.getParentPortraitPosterUrl() != null) && !parentBean.getParentPortraitPosterUrl().equalsIgnoreCase("") &&
                    (parentBean.getMediaFileUrl() != null) && !parentBean.getMediaFileUrl().equalsIgnoreCase("")) {

                parentBean.setDownloadCompleted(true);
                parentPojoBox.put(parentBean);
                // The event is sticky, so a download screen that subscribes later still receives
                // the newest completion.
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parentBean.getParentMediaId(), filePath, true));

            } else {
                parentBean.setDownloadCompleted(false);
                parentPojoBox.put(parentBean);

            }

        } else {

            // An episode needs the two parent poster slots and its own three slots, five paths in
            // all. An episode that finishes before the parent posters stays incomplete.
            if ((parentBean.getParentLandscapePosterUrl() != null) && !parentBean.getParentLandscapePosterUrl().equalsIgnoreCase("") &&
                    (parentBean.getParentPortraitPosterUrl() != null) && !parentBean.getParentPortraitPosterUrl().equalsIgnoreCase("") &&
                    (childPojo.getLandScapeImageUrl() != null) && !childPojo.getLandScapeImageUrl().equalsIgnoreCase("") &&
                    (childPojo.getPortraitPosterUrl() != null) && !childPojo.getPortraitPosterUrl().equalsIgnoreCase("") &&
                    (childPojo.getEpisodMediaUrl() != null) && !childPojo.getEpisodMediaUrl().equalsIgnoreCase("")) {

                QueryBuilder<DownloadChildPojo> builder = childPojoBox.query();
                builder.equal(DownloadChildPojo_.parentMediaId, parentBean.getParentMediaId());

                List<DownloadChildPojo> childPojoList = builder.build().find();
                // The episode count is recomputed from the stored episodes of this parent, so
                // three records give "3".
                parentBean.setEpisodeCount((childPojoList.size()) + "");
                parentBean.setDownloadCompleted(true);
                parentPojoBox.put(parentBean);
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parentBean.getParentMediaId(), filePath, true));

            } else {
                parentBean.setDownloadCompleted(false);
                parentPojoBox.put(parentBean);
            }

        }
    }

    /**
     * On Android 8.0 (API 26) and above, creates a high-importance channel with no sound; creating
     * a channel id that already exists adds no second channel. It then builds a PendingIntent that
     * opens SplashScreenActivity in a fresh task.
     */
    private void showDownloadNotification(String title) {
        String CHANNEL_ID = "LANSAVAN_DOWNLOADER_NOTIFICATION";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Exampleflix Downloader",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setSound(null, null);
            channel.setDescription("Exampleflix Downloader");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent, AppUtils.withMutableFlag(0)
        );
    }

    /**
     * Free space in the data partition, in bytes: available blocks times block size.
     */
    public static long getAvailableStorageBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The block size is widened to long before the multiply, so large volumes do not overflow.
        // For example, 1,000,000 blocks of 4,096 bytes give 4,096,000,000.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Merges one completed file's path into its record. The parent record is looked up or created
     * by parentMediaId, and the branch is chosen first by isSingleFile, then by isparentMediaFile,
     * else the episode record.
     */
    private void saveDownloadResult(boolean isParentFirstEntryOfStarted, boolean isSingleFile, boolean isparentMediaFile, String downloadFilePath, DownloadRequestEventPojo eventPojo, String type) {


        Box<DownloadParentPojo> parentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
        Box<DownloadChildPojo> childPojoBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder<DownloadParentPojo> parentQuery = parentPojoBox.query();
        QueryBuilder<DownloadChildPojo> childQuery = childPojoBox.query();

        parentQuery.equal(DownloadParentPojo_.parentMediaId, eventPojo.getParentMediaId());


        DownloadParentPojo parentBean = parentQuery.build().findFirst();
        // First file of a title: a new parent is filled from the request, and its genre list is
        // stored as JSON.
        if (parentBean == null) {
            parentBean = new DownloadParentPojo();
            parentBean.setParentMediaTitle(eventPojo.getParentMediaTitle());
            parentBean.setParentMediaId(eventPojo.getParentMediaId());
            parentBean.setSingleMedia(isSingleFile);
            parentBean.setGenresList(new Gson().toJson(eventPojo.getGenreList()));
            if (isSingleFile) {
                parentBean.setDuration(eventPojo.getDuration());
            }
        }
        String value1 = "";
        String value2 = "";
        String value3 = "";


        // Each slot takes the new path if this file is of that type, else keeps its stored
        // non-empty value. For a new single title, a completed portrait gives landscape "",
        // portrait = path and video "". After the other two complete, all three slots are set.
        if (isSingleFile) {
            if (type.equalsIgnoreCase("download_landscape_type")) {
                value1 = downloadFilePath;
            } else {
                if (parentBean.getParentLandscapePosterUrl() != null && !parentBean.getParentLandscapePosterUrl().equalsIgnoreCase("")) {
                    value1 = parentBean.getParentLandscapePosterUrl();
                }
            }
            parentBean.setParentLandscapePosterUrl(value1);
            if (type.equalsIgnoreCase("download_portrait_type")) {
                value2 = downloadFilePath;
            } else {
                if (parentBean.getParentPortraitPosterUrl() != null && !parentBean.getParentPortraitPosterUrl().equalsIgnoreCase("")) {
                    value2 = parentBean.getParentPortraitPosterUrl();
                }
            }
            parentBean.setParentPortraitPosterUrl(value2);

            if (type.equalsIgnoreCase("download_video_type")) {
                value3 = downloadFilePath;
            } else {
                if (parentBean.getMediaFileUrl() != null && !parentBean.getMediaFileUrl().equalsIgnoreCase("")) {
                    value3 = parentBean.getMediaFileUrl();
                }
            }
            parentBean.setMediaFileUrl(value3);

            parentPojoBox.put(parentBean);
            DownloadChildPojo childPojo = new DownloadChildPojo();
            // A blank episode object is passed only to satisfy the signature; the parent branch of
            // updateDownloadStatus ignores it.
            updateDownloadStatus(parentBean, childPojo, true, parentPojoBox, childPojoBox, downloadFilePath);

        } else if (isparentMediaFile) {
            // Parent posters of a series fill only the two poster slots; the parent's video slot
            // is not used here.
            if (type.equalsIgnoreCase("download_landscape_type")) {
                value1 = downloadFilePath;
            } else {
                if (parentBean.getParentLandscapePosterUrl() != null && !parentBean.getParentLandscapePosterUrl().equalsIgnoreCase("")) {
                    value1 = parentBean.getParentLandscapePosterUrl();
                }
            }
            parentBean.setParentLandscapePosterUrl(value1);

            if (type.equalsIgnoreCase("download_portrait_type")) {
                value2 = downloadFilePath;
            } else {
                if (parentBean.getParentPortraitPosterUrl() != null && !parentBean.getParentPortraitPosterUrl().equalsIgnoreCase("")) {
                    value2 = parentBean.getParentPortraitPosterUrl();
                }
            }
            parentBean.setParentPortraitPosterUrl(value2);

            // Stored without a completion check; completion is judged when an episode file
            // finishes.
            parentPojoBox.put(parentBean);

        } else {
            // The episode is found by episodeId alone; a new one is created with its parent id,
            // title, season and episode number.
            childQuery.equal(DownloadChildPojo_.episodeId, eventPojo.getEpisodeId());
            DownloadChildPojo childPojo = childQuery.build().findFirst();
            if (childPojo == null) {
                childPojo = new DownloadChildPojo();
                childPojo.setParentMediaId(eventPojo.getParentMediaId());
                childPojo.setEpisodeId(eventPojo.getEpisodeId());
                childPojo.setEpisodeTitle(eventPojo.getEpisodTitle());
                childPojo.setSeasonNumber(eventPojo.getSeasonNumber() + "");
                childPojo.setEpisodeNumber(eventPojo.getEpidodeNumber());
            }
            String landscapeImagePath = "";
            String portraitPosterPath = "";
            String episodeMediaPath = "";

            // Same slot merge as for single media: one slot takes this file's path, and the others
            // keep their stored values.
            if (type.equalsIgnoreCase("download_landscape_type")) {
                landscapeImagePath = downloadFilePath;
            } else {
                if (childPojo.getLandScapeImageUrl() != null && !childPojo.getLandScapeImageUrl().equalsIgnoreCase("")) {
                    landscapeImagePath = childPojo.getLandScapeImageUrl();
                }
            }
            childPojo.setLandScapeImageUrl(landscapeImagePath);
            if (type.equalsIgnoreCase("download_portrait_type")) {
                portraitPosterPath = downloadFilePath;
            } else {
                if (childPojo.getPortraitPosterUrl() != null && !childPojo.getPortraitPosterUrl().equalsIgnoreCase("")) {
                    portraitPosterPath = childPojo.getPortraitPosterUrl();
                }
            }
            childPojo.setPortraitPosterUrl(portraitPosterPath);
            if (type.equalsIgnoreCase("download_video_type")) {
                episodeMediaPath = downloadFilePath;
            } else {
                if (childPojo.getEpisodMediaUrl() != null && !childPojo.getEpisodMediaUrl().equalsIgnoreCase("")) {
                    episodeMediaPath = childPojo.getEpisodMediaUrl();
                }
            }
            childPojo.setEpisodMediaUrl(episodeMediaPath);

            // The episode is saved before updateDownloadStatus, so the episode count queried there
            // includes it.
            childPojoBox.put(childPojo);
            updateDownloadStatus(parentBean, childPojo, false, parentPojoBox, childPojoBox, downloadFilePath);
        }
    }
}
