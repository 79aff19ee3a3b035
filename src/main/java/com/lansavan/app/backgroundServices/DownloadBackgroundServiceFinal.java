/*
 * Runs the app's media downloads as a started Android service, driven by EventBus events and one
 * shared Fetch download engine, with download state kept in ObjectBox rows. A download request
 * writes parent and child rows, hands the poster images straight to Fetch, and parks the video in
 * a queue box. A 3-second poll on the main thread then starts the queued videos one at a time,
 * gated by the Is_any_download_in_progress preference. The Fetch listener reads each download's
 * extras to find its request, counts finished files per title or episode, and posts progress and
 * refresh events for the download screens. onStartCommand must run before the first request event,
 * because it creates the box store, the notification builder and the Fetch instance that the event
 * handlers use.
 */
package com.lansavan.app.backgroundServices;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.application.Application;
import com.lansavan.app.backgroundServices.downloadManagerNotificationManager.DownloadNotificationManager;
import com.lansavan.app.backgroundServices.pojos.DownloadCancelRequestEvent;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.eventBusEvents.DownloadStartEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadEpisodePageRefreshEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadPageRefreshEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.EpisodeProgressPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.ProgressPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadQueuePojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadQueuePojo_;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.MutableExtras;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import io.objectbox.Box;
import io.objectbox.BoxStore;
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
 * A started service only: onBind returns null, so work arrives through onStartCommand and through
 * the EventBus subscribers registered in onCreate.
 */
public class DownloadBackgroundServiceFinal extends Service {

    /**
     * Static so one Fetch instance is shared however many times the service is started.
     * onStartCommand makes it only when there is none or it was closed.
     */
    private static Fetch fetchInstance;
    /**
     * Shared by every callback below. Each callback rebuilds its request from the JSON under the
     * extras key download_event_pojo, which enqueueParentDownload, enqueueEpisodeDownloads and
     * startQueuedDownload write. onStartCommand adds this listener only when it creates a Fetch
     * instance, and onDestroy removes it.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onCompleted(final Download download) {
            Log.e("download data 1234", download.getExtras().getString("download_event_pojo",""));
            try {
                Log.d("FetchDownloader", "onCompleted:" + download.getId());
                try{
                    Gson gson = new Gson();
                    // If the extra is missing, Gson returns null for the empty-string default, and
                    // the later calls on it throw into the catch below.
                    DownloadRequestEventPojo downloadRequestEventPojo = gson.fromJson(download.getExtras().getString("download_event_pojo", ""),DownloadRequestEventPojo.class);
                    boolean isFirstTimeAttempt = download.getExtras().getBoolean("is_parent_first_time_attempt",false);
                    String downloadedFilePath    = download.getExtras().getString("downloaded_file_path","");
                    boolean isSingleMedia = download.getExtras().getBoolean("is_single_file",false);
                    String downloadMediaType = download.getExtras().getString("download_media_type","");
                    boolean is_parent_media = download.getExtras().getBoolean("is_parent_media",false);
                    // Only video requests carry DataID, which startQueuedDownload sets to the
                    // queue row id. So only a video's completion frees the queue: it deletes its
                    // row, clears the flag so the poll can start the next video, and removes the
                    // download from Fetch.
                    if(downloadMediaType.equalsIgnoreCase("download_video_type"))
                    {
                        Box<DownloadQueuePojo> downloadQueuePojoBox = boxStore.boxFor(DownloadQueuePojo.class);
                        downloadQueuePojoBox.remove(download.getExtras().getLong("DataID", 0L));
                        AppUtils.savePreference("Is_any_download_in_progress","false", getApplicationContext());
                        fetchInstance.remove(download.getId());

                    }
                    // Runs for posters and videos alike. Each call adds one finished file to the
                    // counter of its title or episode.
                    updateCompletionStatus(isFirstTimeAttempt,
                                            isSingleMedia, is_parent_media, downloadedFilePath,
                                            downloadRequestEventPojo,downloadMediaType,download);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            try {
                download.getExtras().getString("title", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdded(Download download) {
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            // Fetch calls this about every 500 ms, the reporting interval set in onStartCommand.
            Log.d("FetchDownloader", "onProgress:" + download.getProgress());
            download.getExtras().getBoolean("is_parent_media",false);
            boolean isVideo = download.getExtras().getString("download_media_type","").equalsIgnoreCase("download_video_type");
            Gson gson = new Gson();
            DownloadRequestEventPojo downloadRequestEventPojo =  gson.fromJson(download.getExtras().getString("download_event_pojo",""),DownloadRequestEventPojo.class);
            // Only the video drives the foreground notification. It uses id 1, the same id
            // startForeground uses, so this updates that notification rather than adding a second
            // one.
            if(isVideo) {
                notificationBuilder.setProgress(100, download.getProgress(), false);
                notificationManager.notify(1, notificationBuilder.build());
            }
            // Posts only on even percentages below 100 (0, 2, 4 … 98), which halves the event
            // stream; completion is reported through updateCompletionStatus instead. Single titles
            // and episodes use separate event types, so each screen can filter for its own.
            if(download.getProgress() %2 ==0 && download.getProgress() != 100) {
                if (downloadRequestEventPojo.isSingleMedia()) {
                    EventBus.getDefault().post(new ProgressPojo(download.getProgress(), downloadRequestEventPojo,isVideo));
                } else {
                    EventBus.getDefault().post(new EpisodeProgressPojo(download.getProgress(), downloadRequestEventPojo,isVideo));
                }
            }

        }

        @Override
        public void onPaused(Download download) {
            Log.d("FetchDownloader", "onPaused:" + download.getId());
        }

        @Override
        public void onResumed(Download download) {
            Log.d("FetchDownloader", "onResumed:" + download.getId());
        }

        @Override
        public void onCancelled(Download download) {
            Log.d("FetchDownloader", "onCancelled:" + download.getId());
            // A cancelled video clears the flag so the queue poll can go on to the next video.
            if (download.getExtras().getString("download_media_type","").equalsIgnoreCase("download_video_type")) {
                AppUtils.savePreference("Is_any_download_in_progress","false",getApplicationContext());
            }
            // Shown for every cancelled download in a group, posters included.
            Toast.makeText(DownloadBackgroundServiceFinal.this,getString(R.string.download_has_been_cancelled),Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onRemoved(Download download) {
            Log.d("FetchDownloader", "onRemoved:" + download.getId());
        }

        @Override
        public void onDeleted(Download download) {
            Log.d("FetchDownloader", "onDeleted:" + download.getId());
        }

        @Override
        public void onError(Download download, Error error, Throwable throwable) {
            // A failed video clears the flag first so the poll does not stall if a later step throws.
            if (download.getExtras().getString("download_media_type", "").equalsIgnoreCase("download_video_type")) {
                AppUtils.savePreference("Is_any_download_in_progress", "false", getApplicationContext());
            }
            Gson gson = new Gson();
            DownloadRequestEventPojo downloadRequestEventPojo = gson.fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEventPojo.class);
            // Cancels the whole Fetch group, so the sibling poster or video downloads of the same
            // request stop as well. It also drops the request's queue row, so the poll will not
            // restart the video.
            cancelDownloads(download.getGroup(), downloadRequestEventPojo,false);
            // Deletes any files already written and the matching parent or child row. Once those
            // rows are gone, the duplicate check in onEvent no longer blocks a new request for the
            // same title or episode.
            deleteDownloadedFiles(downloadRequestEventPojo);
            Toast.makeText(DownloadBackgroundServiceFinal.this, getString(R.string.your_download_has_failed_due_to_an_error), Toast.LENGTH_SHORT).show();
            Log.d("FetchDownloader", "onError:" + download.getId() + " error:" + error.toString());
            super.onError(download, error, throwable);
        }
    };
    /**
     * Obtained from the Application in onStartCommand, and again on every request event.
     */
    BoxStore boxStore;
    /**
     * Fetch group id of the request currently being built. It starts at 1, which is what
     * onStartCommand resumes on the first start, and each request event replaces it with the
     * current epoch seconds.
     */
    int groupId = 1;
    private Notification notification;
    /**
     * Created in onStartCommand. Used for notification id 1 by both the poll loop and onProgress.
     */
    private NotificationManager notificationManager;
    /**
     * Built once in onStartCommand and then mutated and rebuilt for every update, so title, text
     * and progress carry over between updates.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Files that must finish before a title or episode counts as done. Each unit enqueues exactly
     * three: landscape poster, portrait poster and video.
     */
    private int expectedMediaCount = 3;
    /**
     * True while the queue poll runs, so a request never starts a second poll loop.
     */
    private boolean isQueuePolling = false;
    /**
     * Held so onDestroy can cancel the pending poll run.
     */
    private Handler queueHandler;

    /**
     * Adds the episode's two poster requests to requestList for the caller to enqueue. The video
     * is not sent to Fetch here: it is stored as a DownloadQueuePojo row, so the poll loop starts
     * it later. The method also writes the DownloadChildPojo row that completion counting and the
     * duplicate check look up by episodeId. It reads the groupId field, so the caller must have
     * set the field to this request's id first.
     */
    private void enqueueEpisodeDownloads(String parentID, DownloadRequestEventPojo downloadRequestEventPojo, List<Request> requestList, boolean isEpisod) {
        Box<DownloadChildPojo> downloadChildBox = boxStore.boxFor(DownloadChildPojo.class);

        // Everything goes into the app's internal files directory. Posters are named by their id;
        // the video is named video_<id>.mp4, so episode id 42 gives video_42.mp4.
        File directory = getApplicationContext().getFilesDir();

        String portraitPosterPath = directory.getPath() + "/" + downloadRequestEventPojo.getPortraitPosterId();
        String landScapePosterPath = directory.getPath() + "/" + downloadRequestEventPojo.getLandScapePosterId();
        String episodFilePath = directory.getPath() + "/video_" + parentID + ".mp4";

        // The download URL is the image base URL plus the poster id; the same id names the local
        // file.
        Request landScapeRequest = new Request(ApiUrls.imagesDownloadUrl + downloadRequestEventPojo.getLandScapePosterId(), landScapePosterPath);
        landScapeRequest.setGroupId(groupId);
        MutableExtras landScapeExtras = new MutableExtras();
        landScapeExtras.putString("downloaded_file_path", landScapePosterPath);
        landScapeExtras.putBoolean("is_single_file", downloadRequestEventPojo.isSingleMedia());
        landScapeExtras.putString("download_event_pojo", new Gson().toJson(downloadRequestEventPojo));
        // Episode posters are marked as non-parent media, so updateCompletionStatus counts them on
        // the episode's child row.
        landScapeExtras.putBoolean("is_parent_first_time_attempt", false);
        landScapeExtras.putString("download_media_type", "download_landscape_type");
        landScapeExtras.putBoolean("is_parent_media", false);
        landScapeRequest.setExtras(landScapeExtras);
        requestList.add(landScapeRequest);

        Request portraitRequest = new Request(ApiUrls.imagesDownloadUrl + downloadRequestEventPojo.getPortraitPosterId(), portraitPosterPath);
        portraitRequest.setGroupId(groupId);
        MutableExtras portraitExtras = new MutableExtras();
        portraitExtras.putString("downloaded_file_path", portraitPosterPath);
        portraitExtras.putBoolean("is_single_file", downloadRequestEventPojo.isSingleMedia());
        portraitExtras.putString("download_event_pojo", new Gson().toJson(downloadRequestEventPojo));
        portraitExtras.putBoolean("is_parent_first_time_attempt", false);
        portraitExtras.putString("download_media_type", "download_portrait_type");
        portraitExtras.putBoolean("is_parent_media", false);
        portraitRequest.setExtras(portraitExtras);
        requestList.add(portraitRequest);

        // The queue row holds everything startQueuedDownload needs to rebuild the Fetch request
        // later, including the serialized request, the target path and the group id.
        Box<DownloadQueuePojo> downloadQueuePojoBox = boxStore.boxFor(DownloadQueuePojo.class);
        DownloadQueuePojo currentDownloadQueuePojo = new DownloadQueuePojo();
        currentDownloadQueuePojo.setGroup_ID(groupId);
        currentDownloadQueuePojo.setDownload_media_type("download_video_type");
        currentDownloadQueuePojo.setDownloadEventPojo(new Gson().toJson(downloadRequestEventPojo));
        currentDownloadQueuePojo.setDownloadFilePath(episodFilePath);
        currentDownloadQueuePojo.setIs_parent_first_attempt(false);
        currentDownloadQueuePojo.setIs_parent_media(false);
        currentDownloadQueuePojo.setIs_single_media(downloadRequestEventPojo.isSingleMedia());
        currentDownloadQueuePojo.setEpisodId(parentID);
        currentDownloadQueuePojo.setParentMediaId(downloadRequestEventPojo.getParentMediaId());
        currentDownloadQueuePojo.setDownloadUrl(downloadRequestEventPojo.getMediaFileDownloadUrl());
        // ObjectBox assigns the row its id on put; startQueuedDownload later passes that id to
        // Fetch as DataID.
        downloadQueuePojoBox.put(currentDownloadQueuePojo);

        DownloadChildPojo downloadChildPojo = new DownloadChildPojo();
        downloadChildPojo.setParentMediaId(downloadRequestEventPojo.getParentMediaId());
        downloadChildPojo.setEpisodeId(downloadRequestEventPojo.getEpisodeId());
        downloadChildPojo.setEpisodeTitle(downloadRequestEventPojo.getEpisodTitle());
        // The season number is stored as a String.
        downloadChildPojo.setSeasonNumber(downloadRequestEventPojo.getSeasonNumber() + "");
        downloadChildPojo.setEpisodeNumber(downloadRequestEventPojo.getEpidodeNumber());
        downloadChildPojo.setLandScapeImageUrl(landScapePosterPath);
        downloadChildPojo.setGroupId(groupId);
        downloadChildPojo.setDownloadRequestEventPojo(new Gson().toJson(downloadRequestEventPojo));
        downloadChildPojo.setPortraitPosterUrl(portraitPosterPath);
        downloadChildPojo.setEpisodMediaUrl(episodFilePath);
        downloadChildPojo.setParentMediaTitle(downloadRequestEventPojo.getParentMediaTitle());
        downloadChildPojo.setEpisodDuration(downloadRequestEventPojo.getDuration());
        downloadChildBox.put(downloadChildPojo);
    }


    /**
     * Builds the requests for one download request inside the callback of an asynchronous Fetch
     * query on the group. For a title with no parent row (isEpisode false), it writes the
     * DownloadParentPojo row and queues the parent posters. For a new episode of a series that
     * already has a parent row (isEpisode true), it adds only that episode's files.
     */
    private void enqueueParentDownload(DownloadRequestEventPojo downloadRequestEventPojo, boolean isEpisode, Box<DownloadParentPojo> downloadParentBox) {
        Log.e("Download Url", downloadRequestEventPojo.getMediaFileDownloadUrl());
        List<Status> statuses = new ArrayList<>();
        statuses.add(Status.ADDED);
        statuses.add(Status.DOWNLOADING);
        statuses.add(Status.NONE);
        statuses.add(Status.QUEUED);
        // Copied before the asynchronous query, because another request event can overwrite the
        // groupId field before this callback runs.
        final int requestGroupId = groupId;
        fetchInstance.getDownloadsInGroupWithStatus(requestGroupId, statuses, downloads -> {
            // Restores this request's group id, since a later request may have replaced the field.
            groupId = requestGroupId;
            List<Request> requestList = new ArrayList<>();
            // Sticky, so a screen that registers after this point still receives the start notice.
            EventBus.getDefault().postSticky(new DownloadStartEvent());
            File directory = getApplicationContext().getFilesDir();
            downloadRequestEventPojo.getParentMediaId();
            String episodeId = downloadRequestEventPojo.getEpisodeId();
            // Serialized once and reused for both parent poster extras.
            String eventJson = new Gson().toJson(downloadRequestEventPojo);
            if (isEpisode) {
                enqueueEpisodeDownloads(downloadRequestEventPojo.getEpisodeId(), downloadRequestEventPojo, requestList, isEpisode);
            } else {


                DownloadParentPojo downloadParentPojo = new DownloadParentPojo();
                // The parent row records the group id, so this title's downloads can be found as
                // one Fetch group.
                downloadParentPojo.setGroupDownloadId(groupId);
                downloadParentPojo.setDownloadRequestEventPojo(new Gson().toJson(downloadRequestEventPojo));
                downloadParentPojo.setParentMediaTitle(downloadRequestEventPojo.getParentMediaTitle());
                downloadParentPojo.setParentMediaId(downloadRequestEventPojo.getParentMediaId());
                downloadParentPojo.setSingleMedia(downloadRequestEventPojo.isSingleMedia());
                // The genre list is stored as a JSON string.
                downloadParentPojo.setGenresList(new Gson().toJson(downloadRequestEventPojo.getGenreList()));


                String portraitPosterPath = directory.getPath() + "/" + downloadRequestEventPojo.getParentPortraitPosterId();
                String landScapePosterPath = directory.getPath() + "/" + downloadRequestEventPojo.getParentLandScapePosterId();
                downloadParentPojo.setParentLandscapePosterUrl(landScapePosterPath);
                downloadParentPojo.setParentPortraitPosterUrl(portraitPosterPath);


                Request landScapeIdRequest = new Request(ApiUrls.imagesDownloadUrl + downloadRequestEventPojo.getParentLandScapePosterId(), landScapePosterPath);
                landScapeIdRequest.setGroupId(groupId);
                MutableExtras landScapeExtras = new MutableExtras();
                landScapeExtras.putString("downloaded_file_path", landScapePosterPath);
                landScapeExtras.putBoolean("is_single_file", downloadRequestEventPojo.isSingleMedia());
                landScapeExtras.putString("download_event_pojo", eventJson);
                // Parent posters are flagged as parent media. For a series, updateCompletionStatus
                // skips them; for a single title they are counted as two of its three files.
                landScapeExtras.putBoolean("is_parent_first_time_attempt", true);
                landScapeExtras.putString("download_media_type", "download_landscape_type");
                landScapeExtras.putBoolean("is_parent_media", true);
                landScapeIdRequest.setExtras(landScapeExtras);
                requestList.add(landScapeIdRequest);

                Request portraitRequest = new Request(ApiUrls.imagesDownloadUrl + downloadRequestEventPojo.getParentPortraitPosterId(), portraitPosterPath);
                portraitRequest.setGroupId(groupId);
                MutableExtras portraitExtras = new MutableExtras();
                portraitExtras.putString("downloaded_file_path", portraitPosterPath);
                portraitExtras.putBoolean("is_single_file", downloadRequestEventPojo.isSingleMedia());
                portraitExtras.putString("download_event_pojo", eventJson);
                portraitExtras.putBoolean("is_parent_first_time_attempt", true);
                portraitExtras.putString("download_media_type", "download_portrait_type");
                portraitExtras.putBoolean("is_parent_media", true);
                portraitRequest.setExtras(portraitExtras);
                requestList.add(portraitRequest);

                // A single-media title has one video, named after the parent id. Its parent row
                // stores that path and stays incomplete until all three files finish.
                if (downloadRequestEventPojo.isSingleMedia()) {
                    String episodFilePath = directory.getPath() + "/video_" + downloadRequestEventPojo.getParentMediaId() + ".mp4";
                    downloadParentPojo.setMediaFileUrl(episodFilePath);
                    downloadParentPojo.setDuration(downloadRequestEventPojo.getDuration());
                    // The parent row is written before the queue row, so a completion that arrives
                    // early can already find it by parentMediaId.
                    downloadParentBox.put(downloadParentPojo);

                    Box<DownloadQueuePojo> downloadQueuePojoBox = boxStore.boxFor(DownloadQueuePojo.class);
                    DownloadQueuePojo currentDownloadQueuePojo = new DownloadQueuePojo();
                    currentDownloadQueuePojo.setGroup_ID(groupId);
                    currentDownloadQueuePojo.setDownload_media_type("download_video_type");
                    currentDownloadQueuePojo.setDownloadEventPojo(new Gson().toJson(downloadRequestEventPojo));
                    currentDownloadQueuePojo.setDownloadFilePath(episodFilePath);
                    currentDownloadQueuePojo.setIs_parent_first_attempt(true);
                    currentDownloadQueuePojo.setIs_parent_media(true);
                    currentDownloadQueuePojo.setIs_single_media(downloadRequestEventPojo.isSingleMedia());
                    currentDownloadQueuePojo.setParentMediaId(downloadRequestEventPojo.getParentMediaId());
                    currentDownloadQueuePojo.setEpisodId("");
                    currentDownloadQueuePojo.setDownloadUrl(downloadRequestEventPojo.getMediaFileDownloadUrl());
                    downloadQueuePojoBox.put(currentDownloadQueuePojo);
                } else {
                    // A series parent is marked complete at once, because completion is tracked
                    // per episode on child rows. This also keeps series parents out of the logout
                    // cleanup, which deletes only unfinished parents.
                    downloadParentPojo.setDownloadCompleted(true);
                    downloadParentBox.put(downloadParentPojo);
                    enqueueEpisodeDownloads(episodeId, downloadRequestEventPojo, requestList, isEpisode);
                }
            }
            // Only the posters go to Fetch here; the video waits in the queue box for the poll
            // loop.
            fetchInstance.enqueue(requestList, updatedRequests -> {
                updatedRequests.size();
            });
        });
    }

    /**
     * When isFromLogoutEvent is true, it stops every group that has a queued video, empties the
     * queue and ignores its other arguments. Otherwise it stops only the given group and deletes
     * the first queue row that matches the request's parent (single media) or episode.
     */
    private void cancelDownloads(int groupId, DownloadRequestEventPojo downloadRequestEventPojo, boolean isFromLogoutEvent) {
        if (isFromLogoutEvent) {
            // Clearing the flag lets a later poll tick start new videos instead of waiting on one
            // that was stopped.
            AppUtils.savePreference("Is_any_download_in_progress","false",getApplicationContext());
            Box<DownloadQueuePojo> downloadQueuePojoBox = boxStore.boxFor(DownloadQueuePojo.class);
            // Rows are read before removeAll, because their group ids are still needed after the
            // box is emptied.
            List<DownloadQueuePojo> query = downloadQueuePojoBox.getAll();
            downloadQueuePojoBox.removeAll();
            for (int i = 0; i < query.size(); i++) {
                DownloadQueuePojo downloadQueuePojo = query.get(i);
                // cancelGroup stops the group's running downloads, then removeGroup drops them
                // from Fetch's records.
                fetchInstance.cancelGroup(downloadQueuePojo.getGroup_ID());
                fetchInstance.removeGroup(downloadQueuePojo.getGroup_ID());
            }
        } else {
            fetchInstance.cancelGroup(groupId);
            fetchInstance.removeGroup(groupId);
            Box<DownloadQueuePojo> downloadQueuePojoBox = boxStore.boxFor(DownloadQueuePojo.class);
            // The queue is searched by parentMediaId for single titles and by episodId for
            // episodes, the same keys the enqueue methods stored.
            if (downloadRequestEventPojo.isSingleMedia()) {
                QueryBuilder<DownloadQueuePojo> downloadQueuePojoQuery = downloadQueuePojoBox.query();
                downloadQueuePojoQuery.equal(DownloadQueuePojo_.parentMediaId, downloadRequestEventPojo.getParentMediaId());
                DownloadQueuePojo currentDownloadQueuePojo = downloadQueuePojoQuery.build().findFirst();
                // Null when no queue row is left, for example after the video has already
                // completed.
                if (currentDownloadQueuePojo != null) {
                    downloadQueuePojoBox.remove(currentDownloadQueuePojo);
                }
            } else {
                QueryBuilder<DownloadQueuePojo> downloadQueuePojoQuery = downloadQueuePojoBox.query();
                downloadQueuePojoQuery.equal(DownloadQueuePojo_.episodId, downloadRequestEventPojo.getEpisodeId());
                DownloadQueuePojo currentDownloadQueuePojo = downloadQueuePojoQuery.build().findFirst();
                if (currentDownloadQueuePojo != null) {
                    downloadQueuePojoBox.remove(currentDownloadQueuePojo);
                }
            }
        }
    }


    /**
     * Counts finished files and marks the unit done on the third one. For a single title the
     * counter is on the parent row: starting from 0, the first two completions raise it to 1 and
     * then 2, and the third sees 2 == expectedMediaCount - 1, so it sets downloadCompleted instead
     * of incrementing. Episodes do the same with the child row's totalDownloadedMedia. The order
     * in which posters and video finish makes no difference.
     */
    private void updateDownloadCounts(DownloadParentPojo downloadParentPojo, DownloadChildPojo downloadPojo, boolean isSinggle, Box<DownloadParentPojo> downloadParentPojoBox, Box<DownloadChildPojo> downloadBox, String downloadMediaType) {
        if (isSinggle) {
            int totalCount = downloadParentPojo.getTotalDownloadMediaCountSingleMedia();
            if (totalCount == expectedMediaCount - 1) {
                downloadParentPojo.setDownloadCompleted(true);
                downloadParentPojoBox.put(downloadParentPojo);
                // Sticky refresh carrying the parent id and the video path, so the download screen
                // can show the finished title even if it opens later.
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(downloadParentPojo.getParentMediaId(), downloadParentPojo.getMediaFileUrl(), true));
            } else {
                downloadParentPojo.setTotalDownloadMediaCountSingleMedia(downloadParentPojo.getTotalDownloadMediaCountSingleMedia() + 1);
                // Explicitly kept false until the last file arrives.
                downloadParentPojo.setDownloadCompleted(false);
                downloadParentPojoBox.put(downloadParentPojo);
            }

        } else {
            long totalCount = downloadPojo.getTotalDownloadedMedia();
            if (totalCount == expectedMediaCount - 1) {
                QueryBuilder<DownloadChildPojo> downloadPojoQueryBuilder = downloadBox.query();
                downloadPojoQueryBuilder.equal(DownloadChildPojo_.parentMediaId, downloadParentPojo.getParentMediaId());
                // Stores the number of child rows under this parent as the series' episode count,
                // as a String.
                downloadParentPojo.setEpisodeCount(downloadPojoQueryBuilder.build().find().size() + "");
                downloadPojo.setAllDownloadCompleted(true);
                downloadParentPojoBox.put(downloadParentPojo);
                downloadBox.put(downloadPojo);
                // Sticky refresh naming the finished episode and its parent.
                EventBus.getDefault().postSticky(new DownloadEpisodePageRefreshEvent(downloadParentPojo.getParentMediaId(), "", false, downloadPojo.getEpisodeId()));
            } else {
                downloadPojo.setTotalDownloadedMedia(downloadPojo.getTotalDownloadedMedia() + 1);
                downloadBox.put(downloadPojo);
            }
        }
    }

    /**
     * Removes the stored files and the row for one request. For a single title that is the parent
     * row and its video and two posters. For an episode it is the child row and its three files,
     * plus the parent when that was its last episode. Paths that are null or do not exist are
     * skipped, and any exception is printed and ignored, so the failure path in onError still goes
     * on to its toast.
     */
    private void deleteDownloadedFiles(DownloadRequestEventPojo downloadRequestEventPojo) {
        try {
            if (downloadRequestEventPojo.isSingleMedia()) {
                Box<DownloadParentPojo> downloadPojoBox = boxStore.boxFor(DownloadParentPojo.class);
                QueryBuilder<DownloadParentPojo> downloadPojoQueryBuilder = downloadPojoBox.query();
                downloadPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadRequestEventPojo.getParentMediaId());
                DownloadParentPojo downloadParentPojo = downloadPojoQueryBuilder.build().findFirst();
                if (downloadParentPojo != null) {
                    if (downloadParentPojo.getMediaFileUrl() != null) {
                        File mediaFile = new File(downloadParentPojo.getMediaFileUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (downloadParentPojo.getParentPortraitPosterUrl() != null) {
                        File mediaFile = new File(downloadParentPojo.getParentPortraitPosterUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (downloadParentPojo.getParentLandscapePosterUrl() != null) {
                        File mediaFile = new File(downloadParentPojo.getParentLandscapePosterUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    downloadPojoBox.remove(downloadParentPojo);
                }
            } else {
                Box<DownloadChildPojo> downloadChildPojoBox = boxStore.boxFor(DownloadChildPojo.class);
                QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = downloadChildPojoBox.query();
                downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadRequestEventPojo.getEpisodeId());
                DownloadChildPojo downloadChildPojo = downloadChildPojoQueryBuilder.build().findFirst();
                if (downloadChildPojo != null) {
                    if (downloadChildPojo.getEpisodMediaUrl() != null) {
                        File mediaFile = new File(downloadChildPojo.getEpisodMediaUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (downloadChildPojo.getPortraitPosterUrl() != null) {
                        File mediaFile = new File(downloadChildPojo.getPortraitPosterUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (downloadChildPojo.getLandScapeImageUrl() != null) {
                        File mediaFile = new File(downloadChildPojo.getLandScapeImageUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    downloadChildPojoBox.remove(downloadChildPojo);
                    // Runs after the child row is removed, so the count of remaining siblings no
                    // longer includes it.
                    deleteParentIfNoChildren(downloadChildPojoBox, downloadChildPojo);
                }
            }
            // Posted whether or not a matching row was found.
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans up to 50 running services from ActivityManager. It returns true only when one has this
     * class name and runs in the foreground, and false when none matches.
     */
    private boolean isServiceInForeground(String className) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
            Log.e("tttt", service.service.getClassName());
            if (service.service.getClassName().equals(className)) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the Fetch request for one queued video from its queue row and enqueues it at high
     * priority in that row's own group. The row id goes in as DataID, so onCompleted can delete
     * exactly this row. Setting the flag to true keeps the poll from starting another video until
     * completion, cancellation or an error clears it.
     */
    private void startQueuedDownload(DownloadQueuePojo downloadQueuePojo) {
        List<Status> statuses = new ArrayList<>();
        statuses.add(Status.ADDED);
        statuses.add(Status.DOWNLOADING);
        statuses.add(Status.NONE);
        statuses.add(Status.QUEUED);
        fetchInstance.getDownloadsInGroupWithStatus(downloadQueuePojo.getGroup_ID(), statuses, downloads -> {
            List<Request> requestList = new ArrayList<>();
            Request request = new Request(downloadQueuePojo.getDownloadUrl(), downloadQueuePojo.getDownloadFilePath());
            request.setGroupId(downloadQueuePojo.getGroup_ID());
            // High priority puts the video ahead of waiting poster downloads when Fetch's
            // concurrency limit is reached.
            request.setPriority(Priority.HIGH);
            MutableExtras extras = new MutableExtras();
            extras.putString("downloaded_file_path", downloadQueuePojo.getDownloadFilePath());
            extras.putBoolean("is_single_file", downloadQueuePojo.isIs_single_media());
            extras.putString("download_event_pojo", downloadQueuePojo.getDownloadEventPojo());
            extras.putBoolean("is_parent_first_time_attempt", downloadQueuePojo.isIs_parent_first_attempt());
            extras.putString("download_media_type", "download_video_type");
            extras.putBoolean("is_parent_media", downloadQueuePojo.isIs_parent_media());
            extras.putLong("DataID", downloadQueuePojo.getId());
            request.setExtras(extras);
            requestList.add(request);
            fetchInstance.enqueue(requestList, updatedRequests -> {
                updatedRequests.size();
            });
            AppUtils.savePreference("Is_any_download_in_progress","true", getApplicationContext());
            Log.e("DADADA", "Download Start");
        });
    }

    /**
     * Finds the parent row by parentMediaId and passes the right counter to updateDownloadCounts:
     * the parent row for single titles, or the episode's child row for series files. Series parent
     * posters (isParent true) are not counted, because a series unit is the episode. In the single
     * case a new empty child is passed because that branch never reads it. Any exception from a
     * missing row propagates to the catch in onCompleted.
     */
    private void updateCompletionStatus(boolean isFirstTimeAttempt, boolean isSingleMedia,
                                        boolean isParent, String downloadedFilePath, DownloadRequestEventPojo downloadRequestEventPojo, String downloadMediaType, Download download) {
        Box<DownloadParentPojo> downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
        Box<DownloadChildPojo> downloadChildPojoBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder<DownloadParentPojo> downloadParentPojoQueryBuilder = downloadParentPojoBox.query();
        QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = downloadChildPojoBox.query();
        downloadParentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadRequestEventPojo.getParentMediaId());
        DownloadParentPojo downloadParentPojo = downloadParentPojoQueryBuilder.build().findFirst();
        if (isSingleMedia) {
            updateDownloadCounts(downloadParentPojo, new DownloadChildPojo(), true, downloadParentPojoBox, downloadChildPojoBox, downloadedFilePath);
        } else {
            if (!isParent) {
                // Looks up the episode by the episodeId stored in the request JSON, the same key
                // enqueueEpisodeDownloads wrote.
                downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadRequestEventPojo.getEpisodeId());
                DownloadChildPojo downloadChildPojo = downloadChildPojoQueryBuilder.build().findFirst();
                updateDownloadCounts(downloadParentPojo, downloadChildPojo, false, downloadParentPojoBox, downloadChildPojoBox, downloadedFilePath);
            }
        }


    }

    /**
     * Deletes the parent row and its two poster files once no child row with the same
     * parentMediaId remains; a parent with any episode left is kept. Callers must remove the child
     * row before calling. Errors while deleting the files are ignored, and the row is removed
     * anyway.
     */
    private void deleteParentIfNoChildren(Box<DownloadChildPojo> downloadChildPojoBox, DownloadChildPojo downloadChildPojo) {
        QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = downloadChildPojoBox.query();
        downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.parentMediaId, downloadChildPojo.getParentMediaId());
        List<DownloadChildPojo> downloadChildPojoList = downloadChildPojoQueryBuilder.build().find();
        Box<DownloadParentPojo> downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> downloadParentPojoQueryBuilder = downloadParentPojoBox.query();
        if (downloadChildPojoList.size() == 0) {
            downloadParentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadChildPojo.getParentMediaId());
            DownloadParentPojo downloadParentPojo = downloadParentPojoQueryBuilder.build().findFirst();
            if (downloadParentPojo != null) {
                try {
                    if (downloadParentPojo.getParentLandscapePosterUrl() != null) {
                        File mediaFile = new File(downloadParentPojo.getParentLandscapePosterUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (downloadParentPojo.getParentPortraitPosterUrl() != null) {
                        File mediaFile = new File(downloadParentPojo.getParentPortraitPosterUrl());
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                } catch (Exception e) {

                }
                downloadParentPojoBox.remove(downloadParentPojo);
            }
        }
    }

    /**
     * Registers with EventBus when the service is created, so the subscribers below receive events
     * until onDestroy unregisters them.
     */
    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
        // Clears the download notifications when the app is swiped away from the recent apps.
        startService(new Intent(this, OnClearFromRecentService.class));
    }

    /**
     * Unregisters first so no new event runs during shutdown. Then it stops the pending poll run,
     * detaches the listener and closes the shared Fetch. The static field keeps the closed
     * instance, which is why onStartCommand checks isClosed before reusing it.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (queueHandler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the self-rescheduling poll.
            queueHandler.removeCallbacksAndMessages(null);
        }
        if (fetchInstance != null) {
            fetchInstance.removeListener(fetchListener);
            fetchInstance.close();
        }
        super.onDestroy();
    }


    /**
     * Main-thread entry for a new download request. It first starts the foreground notification
     * and the poll loop if they are not running. It then gives the request a fresh group id and
     * checks ObjectBox for duplicates. No parent row means a full new download; an existing single
     * title is refused with a toast. For a series, a missing episode row adds just that episode,
     * and an existing one is refused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadRequestEventPojo downloadRequestEventPojo) {
        // Only one poll loop runs at a time. Without the flag, each request would start another
        // 3-second loop.
        if (!isQueuePolling) {
            isQueuePolling = true;
            // Uses the builder from onStartCommand, so a request event that arrives before any
            // start command would find it null.
            notification = notificationBuilder.build();
            // Id 1 is shared with the later progress and queue updates, so all of them change this
            // one notification.
            startForeground(1, notification);
            Log.e("tttt", "Start");
            // Created on the main thread, because this subscriber runs in ThreadMode.MAIN. The
            // poll therefore also runs on the main looper, in order with the other subscribers.
            final Handler handler = new Handler();
            queueHandler = handler;
            // Every 3 seconds, start the next queued video when no download is in progress
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A missing preference reads as "", which does not equal "true" and so counts
                    // as idle.
                    if (!AppUtils.getPreference("Is_any_download_in_progress", "", getApplicationContext()).equalsIgnoreCase("true")) {
                        Box<DownloadQueuePojo> downloadQueuePojoBox = boxStore.boxFor(DownloadQueuePojo.class);
                        QueryBuilder<DownloadQueuePojo> downloadQueuePojoQueryBuilder = downloadQueuePojoBox.query();
                        List<DownloadQueuePojo> downloadQueuePojoList = downloadQueuePojoBox.getAll();
                        if (downloadQueuePojoList.size() > 0) {
                            // Takes the first row returned by getAll as the next video. The row is
                            // deleted only when the video completes, fails or is cancelled, so the
                            // flag is what stops the poll from starting it twice.
                            DownloadQueuePojo downloadQueuePojo = downloadQueuePojoBox.getAll().get(0);
                            Gson gson = new Gson();
                            DownloadRequestEventPojo downloadRequestEventPojo1 = gson.fromJson(downloadQueuePojo.getDownloadEventPojo(), DownloadRequestEventPojo.class);
                            // With an episode title, the notification reads as the parent title
                            // followed by the episode title in parentheses; otherwise it shows the
                            // parent title alone.
                            if (downloadRequestEventPojo1.getEpisodTitle() != null && !downloadRequestEventPojo1.getEpisodTitle().equalsIgnoreCase("")) {
                                notificationBuilder.setContentTitle(downloadRequestEventPojo1.getParentMediaTitle() + " (" + downloadRequestEventPojo1.getEpisodTitle() + ")");
                            } else {
                                notificationBuilder.setContentTitle(downloadRequestEventPojo1.getParentMediaTitle());
                            }
                            // The count includes the video about to start, so three queue rows
                            // show "3 In Queue".
                            notificationBuilder.setContentText(downloadQueuePojoBox.getAll().size() + " In Queue");
                            // Indeterminate until the video's first progress callback replaces it
                            // with a 0-100 bar.
                            notificationBuilder.setProgress(100, 0, true);
                            notification = notificationBuilder.build();
                            notificationManager.notify(1, notification);
                            startQueuedDownload(downloadQueuePojoBox.getAll().get(0));
                        } else {
                            // Removes the notification when the queue is empty and ends the
                            // loop. The next request starts it again.
                            stopForeground(true);
                            isQueuePolling = false;
                            return;
                        }
                    }
                    // Reschedules itself, so polling continues while the queue has videos.
                    handler.postDelayed(this, 3000);
                }
            }, 3000);
        }
        // Epoch seconds become the group id, so two requests made in the same second share a group
        // and would be cancelled together.
        groupId = Integer.parseInt(System.currentTimeMillis() / 1000 + "");
        // Fetched again here, so the lookups below use the Application's box store.
        boxStore = ((Application) getApplication()).getBoxStore();
        Box<DownloadParentPojo> downloadParentBox = boxStore.boxFor(DownloadParentPojo.class);
        Box<DownloadChildPojo> downloadChildBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder<DownloadParentPojo> downloadParentQueryBuilder = downloadParentBox.query();
        QueryBuilder<DownloadChildPojo> downloadChildQueryBuilder = downloadChildBox.query();

        // The duplicate check is keyed by parentMediaId; a parent row exists for any title that is
        // downloading or downloaded.
        downloadParentQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadRequestEventPojo.getParentMediaId());
        DownloadParentPojo parentDownload = downloadParentQueryBuilder.build().findFirst();
        if (parentDownload == null) {
            enqueueParentDownload(downloadRequestEventPojo, false, downloadParentBox);
        } else {
            if (downloadRequestEventPojo.isSingleMedia()) {
                Toast.makeText(this, getString(R.string.you_have_already_downloaded_this_video), Toast.LENGTH_SHORT).show();
            } else {
                downloadChildQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadRequestEventPojo.getEpisodeId());
                DownloadChildPojo childObject = downloadChildQueryBuilder.build().findFirst();
                if (childObject == null) {
                    // The series parent already exists, so isEpisode true skips writing a second
                    // parent row and its posters.
                    enqueueParentDownload(downloadRequestEventPojo, true, downloadParentBox);
                } else {
                    Toast.makeText(this, getString(R.string.you_have_already_downloaded_this_video), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Runs on every start command and sets up the state that the event handlers rely on: the box
     * store, a fresh notification builder on channel exampleServiceChannel, and a Fetch
     * configuration. The configuration is built every time but used only when a new Fetch instance
     * is needed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Fetchdownloader", "Service ready");
        boxStore = ((Application) getApplication()).getBoxStore();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this, "exampleServiceChannel");
        notificationBuilder.setSmallIcon(R.drawable.lansavan_logo)
                .setContentTitle("Loading...")
                .setContentText("Loading...")
                .setTicker("TICKER");
        // 20-second read and connect timeouts for every file Fetch downloads.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .build();

        // This local shadows the notificationManager field; it is only handed to Fetch, while the
        // field keeps serving the service's own notification.
        final DownloadNotificationManager notificationManager = new DownloadNotificationManager(this);
        final FetchConfiguration.Builder fetchConfiguration = new FetchConfiguration.Builder(this);
        // Up to 10 downloads at once, enough for several requests' posters plus the one running
        // video.
        fetchConfiguration.setDownloadConcurrentLimit(10);
        // Fetch retries downloads on its own when the network comes back.
        fetchConfiguration.enableRetryOnNetworkGain(true);
        fetchConfiguration.enableLogging(true);
        fetchConfiguration.setProgressReportingInterval(500L);
        fetchConfiguration.setGlobalNetworkType(NetworkType.ALL);
        // The parallel downloader type lets Fetch fetch parts of a file at the same time.
        fetchConfiguration.setHttpDownloader(new OkHttpDownloader(okHttpClient, Downloader.FileDownloaderType.PARALLEL));
        // The class name is used as the namespace, so this Fetch instance keeps its own download
        // records.
        fetchConfiguration.setNamespace(DownloadBackgroundServiceFinal.class.getName());
        fetchConfiguration.setNotificationManager(notificationManager);
        final FetchConfiguration fetchConfig = fetchConfiguration.build();
        // Another instance (with the listener added again) would hear every download twice.
        if (fetchInstance == null || fetchInstance.isClosed()) {
            fetchInstance = Fetch.Impl.getInstance(fetchConfig);
            fetchInstance.addListener(fetchListener);
        }
        // Resumes the group held in the groupId field: 1 on the first start, and the latest
        // request's id after that.
        fetchInstance.resumeGroup(groupId);
        // START_STICKY asks Android to recreate the service after it is killed. The intent is not
        // read here, so a restart with a null intent works the same way.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Asks Fetch for every FAILED download asynchronously and retries those that pass the age and
     * size test.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadRetry downloadRetry) {
        // Does nothing when onStartCommand has not created an instance yet or the instance has
        // been closed.
        if (fetchInstance != null && !fetchInstance.isClosed()) {
            fetchInstance.getDownloadsWithStatus(Status.FAILED, downloads -> {
                // Only failed downloads created within the last six hours with more than 1 MB are retried
                for (Download item : downloads) {
                    long createTime = item.getCreated();
                    long currentTime = System.currentTimeMillis();
                    long diff = currentTime - createTime;
                    // Six hours is 21,600,000 ms. A download created 2 hours ago with 5,000,000
                    // bytes received is retried; one with 500,000 bytes received is not.
                    boolean lessThan6Hours = diff < 6 * 60 * 60 * 1000;
                    if (lessThan6Hours && item.getDownloaded() > 1_000_000) {
                        fetchInstance.retry(item.getId());
                    }
                }
            });
        }

    }

    /**
     * On logout it cancels everything and wipes all unfinished titles and episodes from disk and
     * ObjectBox. Otherwise it cancels the one request carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCancelRequestEvent downloadCancelRequestEvent) {
        if (downloadCancelRequestEvent.isFromLogoutEvent()) {
            // The empty request only fills the parameter, because the logout branch of
            // cancelDownloads never reads it.
            cancelDownloads(downloadCancelRequestEvent.getGroupId(), new DownloadRequestEventPojo(), true);
            Box<DownloadParentPojo> parentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
            QueryBuilder<DownloadParentPojo> parentQueryBuilder = parentPojoBox.query();
            // Selects only unfinished parents. Series parents are created already complete, so
            // they go through deleteParentIfNoChildren below once their last unfinished episode is
            // removed.
            parentQueryBuilder.equal(DownloadParentPojo_.isDownloadCompleted, false);
            List<DownloadParentPojo> downloadParentPojoList = parentQueryBuilder.build().find();
            for (int i = 0; i < downloadParentPojoList.size(); i++) {
                DownloadParentPojo downloadParentPojo = downloadParentPojoList.get(i);
                parentPojoBox.remove(downloadParentPojo);
                if (downloadParentPojo.getMediaFileUrl() != null) {
                    File mediaFile = new File(downloadParentPojo.getMediaFileUrl());
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }
                if (downloadParentPojo.getParentPortraitPosterUrl() != null) {
                    File mediaFile = new File(downloadParentPojo.getParentPortraitPosterUrl());
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }
                if (downloadParentPojo.getParentLandscapePosterUrl() != null) {
                    File mediaFile = new File(downloadParentPojo.getParentLandscapePosterUrl());
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }
            }

            Box<DownloadChildPojo> downloadChildPojoBox = boxStore.boxFor(DownloadChildPojo.class);
            QueryBuilder<DownloadChildPojo> childQueryBuilder = downloadChildPojoBox.query();
            // Only episodes whose three files have not all finished are removed; finished episodes
            // and their files stay.
            childQueryBuilder.equal(DownloadChildPojo_.isAllDownloadCompleted, false);
            List<DownloadChildPojo> downloadChildPojoList = childQueryBuilder.build().find();

            for (int i = 0; i < downloadChildPojoList.size(); i++) {
                DownloadChildPojo downloadChildPojo = downloadChildPojoList.get(i);
                downloadChildPojoBox.remove(downloadChildPojo);
                if (downloadChildPojo.getEpisodMediaUrl() != null) {
                    File mediaFile = new File(downloadChildPojo.getEpisodMediaUrl());
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }
                if (downloadChildPojo.getPortraitPosterUrl() != null) {
                    File mediaFile = new File(downloadChildPojo.getPortraitPosterUrl());
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }
                if (downloadChildPojo.getLandScapeImageUrl() != null) {
                    File mediaFile = new File(downloadChildPojo.getLandScapeImageUrl());
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }
                // Removes the parent as well when this was its last child row.
                deleteParentIfNoChildren(downloadChildPojoBox, downloadChildPojo);
            }

        } else {
            Gson gson = new Gson();
            // The event carries the request as JSON, decoded here to find the queue row to drop.
            // Unlike the error path, files and rows are left in place.
            DownloadRequestEventPojo downloadRequestEventPojo = gson.fromJson(downloadCancelRequestEvent.getDownloadRequestEventPojo(), DownloadRequestEventPojo.class);
            cancelDownloads(downloadCancelRequestEvent.getGroupId(), downloadRequestEventPojo,false);
        }
    }
}
