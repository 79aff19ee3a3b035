/*
 * Runs a Fetch download manager inside a started Android service and drives it from EventBus
 * posts, downloading one title at a time as a video plus landscape and portrait poster images in
 * group 1. A MediaFileToBeDownloaded event checks ObjectBox for a finished record and Fetch for
 * busy entries in the group before enqueuing the three requests, and a DownloadRetry event retries
 * recent failures. The single fetchListener turns each completion into an ObjectBox
 * DownloadedVideosPojo keyed by episode id or else id, so the poster and video completions merge
 * into one record. onStartCommand creates the static downloader, so it has to run before either
 * event handler reaches Fetch.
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
import com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage.DownloadedVideosPojo;
import com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage.DownloadedVideosPojo_;
import com.lansavan.app.backgroundServices.pojos.MediaFileToBeDownloaded;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.splashScreen.Activities.SplashScreenActivity;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.RequestInfo;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Func;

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

public class DownloadBackgroundServiceNew extends Service {
    /**
     * Static Fetch instance built in each onStartCommand and closed in onDestroy; removeDownloads,
     * the listener and both event handlers all go through it.
     */
    private static Fetch downloader;
    /**
     * Id of the notification that cancelNotification cancels when a video download fails.
     */
    private static int notificationId = 9988;
    /**
     * Every request enqueued here carries this group id, and the cancel, remove, resume and
     * busy-status calls all target the same group, so one title's three files are handled as a
     * unit.
     */
    int downloadGroupId = 1;
    int downloadState;

    /**
     * Stops every download in the group, then takes the group out of Fetch's list;
     * NewServiceSpaceListener calls it when the video will not fit. Cancelling first halts
     * transfers that are still running before their entries are removed.
     */
    final void removeDownloads() {
        downloader.cancelGroup(downloadGroupId);
        downloader.removeGroup(downloadGroupId);
    }

    /**
     * Runs from onError; poster failures leave the notification alone because only extras with
     * isVideoFile true reach the cancel, and any exception while reading the extras is printed
     * rather than thrown into Fetch's callback.
     */
    private void cancelNotification(Download download) {
        try {
            boolean videoFile = download.getExtras().getBoolean("isVideoFile", false);
            if (videoFile) {
                NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);
                mNotifyMgr.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onQueued for every queued request, so it runs up to three times per title; on
     * API 26 and later it registers a high-importance channel, and re-creating a channel with an
     * existing id does not make a second one. It then builds a PendingIntent that opens
     * SplashScreenActivity.
     */
    private void createDownloadNotification(String title) {
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "LANSAVAN_DOWNLOADER_NOTIFICATION";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Acme Downloader", NotificationManager.IMPORTANCE_HIGH);
            // A null sound keeps notifications on this channel silent despite the high importance.
            channel.setSound(null, null);
            channel.setDescription("Acme Downloader");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
        // These flags start the splash activity in a new task and clear any task the app already
        // had.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent.getActivity(this, 0, notificationIntent,
                AppUtils.withMutableFlag(0));

    }

    /**
     * Free bytes on the data partition, computed as block size times available blocks;
     * NewServiceSpaceListener compares this against the video's content length.
     */
    public static long getAvailableSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both int results are widened to long before multiplying: with 4096-byte blocks and
        // 1,000,000 free blocks the product is 4,096,000,000, which would overflow an int whose
        // maximum is 2,147,483,647.
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        return bytesAvailable;
    }

    /**
     * One listener object shared by every Fetch instance this service creates; it is added in
     * onStartCommand and removed in onDestroy, and its callbacks rely on the extras that the
     * MediaFileToBeDownloaded handler attaches to each request.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onAdded(Download download) {
            // Posters carry isVideoFile false, so only the video's addition is logged.
            boolean isVideoFile = download.getExtras().getBoolean("isVideoFile", false);
            if (isVideoFile) {
                Log.d("FetchDownloader", "onAdded:" + download.getId());
            }
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            Log.d("FetchDownloader", "onQueued:" + download.getId());
            try {
                // A missing title falls back to an empty string; this runs for each queued
                // request, poster or video.
                String title = download.getExtras().getString("title", "");
                createDownloadNotification(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPaused(Download download) {
            Log.d("FetchDownloader", "onPaused:" + download.getId());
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
        public void onResumed(Download download) {
            Log.d("FetchDownloader", "onResumed:" + download.getId());
        }

        @Override
        public void onCancelled(Download download) {
            Log.d("FetchDownloader", "onCancelled:" + download.getId());
        }

        @Override
        public void onCompleted(Download download) {
            // Each completed file updates the DownloadedVideosPojo for its title: the video marks
            // the record as downloaded and the posters set image paths, creating the record if no
            // earlier completion did. Two nested catches print any failure so it never propagates
            // into Fetch's callback.
            try {
                Log.d("FetchDownloader", "onCompleted:" + download.getId());
                try {
                    android.content.Context appContext = getApplicationContext();
                    File directory;
                    directory = appContext.getFilesDir();
                    // With no mediaContentPojo extra the default is an empty string, for which
                    // Gson returns null, so the following getEpisodeId call throws and the inner
                    // catch skips the whole update.
                    String mediaContentPojo = download.getExtras().getString("mediaContentPojo", "");
                    Gson gson = new Gson();
                    MediaFileToBeDownloaded mediaContent = gson.fromJson(mediaContentPojo, MediaFileToBeDownloaded.class);
                    String tempMovieId;
                    // Key rule: a non-empty episode id wins, otherwise the content id. For content
                    // id 42 with episode id 7 the key is 7; with a null or empty episode id it is
                    // 42. The MediaFileToBeDownloaded handler uses the same rule, so its lookups
                    // find records written here.
                    if (mediaContent.getEpisodeId() != null && mediaContent.getEpisodeId().length() != 0) {
                        tempMovieId = mediaContent.getEpisodeId();
                    } else {
                        tempMovieId = mediaContent.getId();
                    }

                    Box<DownloadedVideosPojo> downloadedVideosPojoBox = ((Application) getApplication()).getBoxStore().boxFor(DownloadedVideosPojo.class);
                    QueryBuilder<DownloadedVideosPojo> downloadedVideosQueryBuilder = downloadedVideosPojoBox.query();

                    // The query matches on movieId only, so findFirst returns the record that
                    // holds this title's key, if any.
                    downloadedVideosQueryBuilder.equal(DownloadedVideosPojo_.movieId,tempMovieId);
                    boolean isVideoFile = download.getExtras().getBoolean("isVideoFile", false);
                    if (isVideoFile) {
                        Toast.makeText(DownloadBackgroundServiceNew.this, getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                        downloadState = 0;

                        // A poster that finished earlier may already have created the record;
                        // reusing it keeps its image path, and only a fresh record gets the movie
                        // details, censor rating and duration.
                        DownloadedVideosPojo downloadedVideosPojo = downloadedVideosQueryBuilder.build().findFirst();
                        if (downloadedVideosPojo == null) {
                            downloadedVideosPojo = new DownloadedVideosPojo();
                            downloadedVideosPojo.setMovieDetails(new Gson().toJson(mediaContent));
                            downloadedVideosPojo.setMovieId(tempMovieId);
                            downloadedVideosPojo.setCensorRating(mediaContent.getCensorRating());
                            downloadedVideosPojo.setDuration(mediaContent.getDuration());
                        }
                        // Built the same way as imageFileVid in the MediaFileToBeDownloaded
                        // handler, which is where Fetch wrote the video.
                        downloadedVideosPojo.setDownloadedVideoUrl(directory.getPath() + "/" + "video_" + tempMovieId + ".mp4");
                        // isDownloadedDone true is what the MediaFileToBeDownloaded handler checks
                        // before reporting the title as already downloaded.
                        downloadedVideosPojo.setIsDownloadedDone(true);
                        downloadedVideosPojoBox.put(downloadedVideosPojo);

                        // Drops every entry of the group from Fetch once the video is stored, so a
                        // later busy check finds nothing ADDED, QUEUED, NONE or DOWNLOADING and
                        // the next title can start.
                        downloader.removeGroup(downloadGroupId);
                    } else {
                        // Poster completion: without a record, a new one gets the matching image
                        // path plus the title details; with one, only the matching image path is
                        // overwritten.
                        DownloadedVideosPojo downloadedVideosPojo = downloadedVideosQueryBuilder.build().findFirst();
                        if (downloadedVideosPojo == null) {
                              downloadedVideosPojo = new DownloadedVideosPojo();
                            // The default posterType matches neither case, so a non-video request
                            // without this extra stores nothing.
                            String posterType = download.getExtras().getString("posterType", "posterType");
                            switch (posterType) {
                                case "POT": {
                                    // POT is the portrait poster; the path repeats the
                                    // imageFilePort path the handler gave Fetch.
                                    downloadedVideosPojo.setPotraitImageUrl(directory.getPath() + "/" + mediaContent.getPortraitPosterId());
                                    downloadedVideosPojo.setMovieDetails(new Gson().toJson(mediaContent));
                                    downloadedVideosPojo.setMovieId(tempMovieId);
                                    downloadedVideosPojo.setCensorRating(mediaContent.getCensorRating());
                                    downloadedVideosPojo.setDuration(mediaContent.getDuration());
                                    downloadedVideosPojoBox.put(downloadedVideosPojo);
                                    break;
                                }
                                case "LAND": {
                                    // LAND is the landscape poster, stored at the imageFileLand
                                    // path.
                                    downloadedVideosPojo.setLandScapeImageUrl(directory.getPath() + "/" + mediaContent.getLandscapePosterId());
                                    downloadedVideosPojo.setMovieDetails(new Gson().toJson(mediaContent));
                                    downloadedVideosPojo.setMovieId(tempMovieId);
                                    downloadedVideosPojo.setCensorRating(mediaContent.getCensorRating());
                                    downloadedVideosPojo.setDuration(mediaContent.getDuration());
                                    downloadedVideosPojoBox.put(downloadedVideosPojo);

                                    break;
                                }
                            }
                        } else {
                            // Existing record, possibly from the video or the other poster: set
                            // only this poster's path and save, leaving the other fields as they
                            // were.
                            String posterType = download.getExtras().getString("posterType", "posterType");
                            switch (posterType) {
                                case "POT": {
                                    downloadedVideosPojo.setPotraitImageUrl(directory.getPath() + "/" + mediaContent.getPortraitPosterId());
                                    downloadedVideosPojoBox.put(downloadedVideosPojo);
                                    break;
                                }
                                case "LAND": {
                                    downloadedVideosPojo.setLandScapeImageUrl(directory.getPath() + "/" + mediaContent.getLandscapePosterId());
                                    downloadedVideosPojoBox.put(downloadedVideosPojo);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception itemObj1) {
                    itemObj1.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgress(Download download, long etaMillis, long bytesPerSecond) {

            // Progress arrives about every 500 ms, the reporting interval set in onStartCommand.
            Log.d("FetchDownloader", "onProgress:" + download.getProgress());

            if (download.getProgress() % 2 == 0) {
                download.getProgress();
            }
        }

        @Override
        public void onError(Download download, Error error, Throwable e) {
            // Hides the video notification, tells the user the download failed and logs the Fetch
            // error; the entry stays in Fetch with status FAILED, where a DownloadRetry event can
            // pick it up.
            cancelNotification(download);
            Toast.makeText(DownloadBackgroundServiceNew.this, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            Log.d("FetchDownloader", "onError:" + download.getId() + " error:" + error.toString());
            super.onError(download, error, e);
        }
    };


    @Override
    public void onCreate() {
        // Registration lets the two @Subscribe handlers receive posts on the main thread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(final android.content.Intent intent,
                              int flags, int startId) {
        // Builds a Fetch instance on every start command. OkHttp read and connect timeouts are
        // 20,000 ms (20 s), up to 10 downloads run at once, the PARALLEL downloader fetches each
        // file in parts, retry on network gain restarts waiting downloads when connectivity
        // returns, and NetworkType.ALL allows any connection.
        Log.d("Fetchdownloader", "Service ready");
        OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        final DownloadNotificationManager downloadNotificationManager = new DownloadNotificationManager(
                this);
        FetchConfiguration.Builder fetchConfigurationBuilder = new FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(10)
                .enableRetryOnNetworkGain(true)
                .enableLogging(true)
                .setProgressReportingInterval(500L)
                .setGlobalNetworkType(NetworkType.ALL)
                .setHttpDownloader(new com.tonyodev.fetch2okhttp.OkHttpDownloader(httpClient, com.tonyodev.fetch2core.Downloader.FileDownloaderType.PARALLEL))
                .setNamespace(DownloadBackgroundServiceNew.class.getName())
                .setNotificationManager(downloadNotificationManager);

        FetchConfiguration fetchConfiguration = fetchConfigurationBuilder.build();
        // Reassigns the static field, so the listener and handlers use the newest instance.
        downloader = Fetch.Impl.getInstance(fetchConfiguration);
        downloader.addListener(fetchListener);
        // Resumes anything in the group left paused from an earlier run.
        downloader.resumeGroup(downloadGroupId);
        // START_STICKY asks Android to recreate the service after it is killed, which calls
        // onStartCommand again and rebuilds the downloader.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops EventBus posts from reaching a closed downloader; the null
        // check covers a service destroyed before any start command.
        EventBus.getDefault().unregister(this);
        if (downloader != null) {
            downloader.removeListener(fetchListener);
            downloader.close();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.lansavan.app.backgroundServices.DownloadRetry retry) {

        // Retries failed downloads across the whole namespace, not only this group, when a
        // DownloadRetry is posted; it does nothing if onStartCommand has not built the downloader
        // or onDestroy has closed it.
        if (downloader != null && !downloader.isClosed()) {
            downloader.getDownloadsWithStatus(Status.FAILED, new Func<List<? extends Download>>() {
                @Override
                public void call(List<? extends Download> result) {
                    for (Download download : result) {
                        long created = download.getCreated(); //returns the time of job creation in milliseconds.
                        // Six hours is 6 × 60 × 60 × 1000 = 21,600,000 ms, within int range. A
                        // failure created 2 hours ago with 3,000,000 bytes downloaded is retried;
                        // one from 7 hours ago, or one that got only 500,000 bytes, stays failed.
                        boolean isValidTime = (System.currentTimeMillis() - created) < 6 * 60 * 60 * 1000;

                        if (isValidTime) {
                            if (download.getDownloaded() > 1000000L) {

                                downloader.retry(download.getId());
                                //this will retry the download if it valid period and has downloaded more than 1 mb
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound: returning null means clients cannot bind to this service.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaFileToBeDownloaded mediaFileToBeDownloaded) {
        // Starts a title unless ObjectBox already marks it downloaded, and only when the group has
        // no active entry; it needs the downloader that onStartCommand builds.
        Box<DownloadedVideosPojo> downloadedVideosPojoBox = ((Application) getApplication()).getBoxStore().boxFor(DownloadedVideosPojo.class);
        QueryBuilder<DownloadedVideosPojo> downloadedVideosQueryBuilder = downloadedVideosPojoBox.query();
        // The key must match the one chosen in onCompleted.
        if (mediaFileToBeDownloaded.getEpisodeId() != null && mediaFileToBeDownloaded.getEpisodeId().length() > 0) {
            downloadedVideosQueryBuilder.equal(DownloadedVideosPojo_.movieId,mediaFileToBeDownloaded.getEpisodeId());
        } else {
            downloadedVideosQueryBuilder.equal(DownloadedVideosPojo_.movieId,mediaFileToBeDownloaded.getId());
        }
        DownloadedVideosPojo downloadedVideosPojo = downloadedVideosQueryBuilder.build().findFirst();

        // A record is created as soon as the first poster completes, so only a record whose video
        // has finished counts as downloaded here.
        if (downloadedVideosPojo == null || !Boolean.TRUE.equals(downloadedVideosPojo.getIsDownloadedDone())) {
            // Busy statuses are ADDED, DOWNLOADING, NONE and QUEUED. PAUSED, FAILED and COMPLETED
            // entries in the group do not block a new title.
            List<Status> statuses = new ArrayList<>();
            statuses.add(Status.ADDED);
            statuses.add(Status.DOWNLOADING);
            statuses.add(Status.NONE);
            statuses.add(Status.QUEUED);
            downloader.getDownloadsInGroupWithStatus(downloadGroupId, statuses, new Func<List<? extends Download>>() {
                @Override
                public void call(List<? extends Download> result) {
                    // Any busy entry in the group rejects the request with a toast and nothing is
                    // enqueued; the user has to ask again after the current title finishes.
                    if (result.size() > 0) {
                        Toast.makeText(DownloadBackgroundServiceNew.this,"Another download is in progress. Please wait.",Toast.LENGTH_SHORT).show();
                        //another download is in progress
                    } else {
                        Toast.makeText(DownloadBackgroundServiceNew.this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();
                        String tempMovieId;
                        android.content.Context appContext = getApplicationContext();
                        File directory;
                        directory = appContext.getFilesDir();
                        if (mediaFileToBeDownloaded.getEpisodeId() != null && mediaFileToBeDownloaded.getEpisodeId().length() != 0) {
                            tempMovieId = mediaFileToBeDownloaded.getEpisodeId();
                        } else {
                            tempMovieId = mediaFileToBeDownloaded.getId();
                        }
                        // we stored images and posters in files directory
                        String imageFilePort = directory.getPath() + "/" + mediaFileToBeDownloaded.getPortraitPosterId();
                        String imageFileLand = directory.getPath() + "/" + mediaFileToBeDownloaded.getLandscapePosterId();
                        // The video file name is video_ plus the key, the same path onCompleted
                        // writes into downloadedVideoUrl.
                        String imageFileVid = directory.getPath() + "/" + "video_" + tempMovieId + ".mp4";

                        List optionsList = new ArrayList<>();
                        // Poster URLs append each poster id to ApiUrls.imagesDownloadUrl, and the
                        // files are saved under the same id in the files directory.
                        String portraitImageUrl = ApiUrls.imagesDownloadUrl + mediaFileToBeDownloaded.getPortraitPosterId();
                        String landscapeImageUrl = ApiUrls.imagesDownloadUrl + mediaFileToBeDownloaded.getLandscapePosterId();
                        // The video is queued at HIGH priority. isVideoFile=true and
                        // mediaContentPojo are read back in onCompleted.
                        Request videoRequest = new Request(mediaFileToBeDownloaded.getDownloadFileUrl(), imageFileVid);
                        videoRequest.setGroupId(downloadGroupId);
                        videoRequest.setPriority(Priority.HIGH);
                        com.tonyodev.fetch2core.MutableExtras videoExtras = new com.tonyodev.fetch2core.MutableExtras();
                        videoExtras.putBoolean("isVideoFile", true);
                        videoExtras.putString("title", mediaFileToBeDownloaded.getTitle());
                        Gson gson = new Gson();
                        videoExtras.putString("mediaContentPojo", gson.toJson(mediaFileToBeDownloaded));
                        videoExtras.putString("movieId", tempMovieId);
                        videoRequest.setExtras(videoExtras);
                        optionsList.add(videoRequest);

                        // The posters keep Fetch's default priority, so the HIGH-priority video is
                        // scheduled ahead of them.
                        RequestInfo landscapeRequest = new Request(landscapeImageUrl, imageFileLand);
                        landscapeRequest.setGroupId(downloadGroupId);
                        com.tonyodev.fetch2core.MutableExtras landscapeExtras = new com.tonyodev.fetch2core.MutableExtras();
                        landscapeExtras.putString("mediaContentPojo", gson.toJson(mediaFileToBeDownloaded));
                        landscapeExtras.putBoolean("isVideoFile", false);
                        landscapeExtras.putString("title", mediaFileToBeDownloaded.getTitle());
                        // posterType selects which image path onCompleted stores when this request
                        // completes.
                        landscapeExtras.putString("posterType", "LAND");
                        landscapeRequest.setExtras(landscapeExtras);
                        optionsList.add(landscapeRequest);

                        RequestInfo portraitRequest = new Request(portraitImageUrl, imageFilePort);
                        portraitRequest.setGroupId(downloadGroupId);
                        com.tonyodev.fetch2core.MutableExtras portraitExtras = new com.tonyodev.fetch2core.MutableExtras();
                        portraitExtras.putString("mediaContentPojo", gson.toJson(mediaFileToBeDownloaded));
                        portraitExtras.putBoolean("isVideoFile", false);
                        portraitExtras.putString("title", mediaFileToBeDownloaded.getTitle());
                        portraitExtras.putString("posterType", "POT");
                        portraitRequest.setExtras(portraitExtras);

                        optionsList.add(portraitRequest);
                        // All three requests go to Fetch in one enqueue call.
                        downloader.enqueue(optionsList, t -> t.size());

                        // After enqueuing, asks the server for the video's content length;
                        // NewServiceSpaceListener compares it with getAvailableSpace and cancels
                        // and removes the whole group if it will not fit, while lookup errors go
                        // to NewServiceDownloadListener.
                        downloader.getContentLengthForRequest(videoRequest, true, new NewServiceSpaceListener(DownloadBackgroundServiceNew.this), new NewServiceDownloadListener(DownloadBackgroundServiceNew.this));
                    }
                }
            });

        } else {
            // Reached only when the record exists with isDownloadedDone true.
            Toast.makeText(DownloadBackgroundServiceNew.this, getString(R.string.video_already_downloaded), Toast.LENGTH_SHORT).show();
        }
    }

}
