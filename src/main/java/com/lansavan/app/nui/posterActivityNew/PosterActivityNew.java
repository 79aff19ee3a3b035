/*
 * Shows the detail page for one media title and plays its trailer, movie or episodes in an
 * embedded ExoPlayer, with Chromecast handoff, IMA ads and periodic playback analytics. onCreate
 * parses the summary JSON from the mediaContentSummary extra and fetches the full content by id.
 * populateMediaContent then fills the header, mini header, genres, episode rows and a
 * more-like-this grid. A play request goes through checkPlaybackAllowed, whose server verdict
 * either runs startHlsPlayback and initPlayer or opens a warning or subscription screen. Fields
 * such as mediaUrl, videoId, subtitles and languages carry the current video between these steps,
 * and EventBus events received between onStart and onStop drive restarts, releases, downloads and
 * QoS refreshes.
 */
package com.lansavan.app.nui.posterActivityNew;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.backgroundServices.DownloadBackgroundServiceFinal;
import com.lansavan.app.backgroundServices.pojos.MediaFileToBeDownloaded;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.CommonEnums;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.eventBusEvents.LoginSuccessEvent;
import com.lansavan.app.commonUtils.imageUtils.RoundedCornersTransform;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.media.Episode;
import com.lansavan.app.nui.commonPojos.media.Genre;
import com.lansavan.app.nui.commonPojos.media.MediaContent;
import com.lansavan.app.nui.commonPojos.media.MultiLanguage;
import com.lansavan.app.nui.commonPojos.media.Season;
import com.lansavan.app.nui.commonPojos.media.Subtitle;
import com.lansavan.app.nui.commonPojos.media.Video;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.posterActivityNew.pojos.AnalyticsPojo;
import com.lansavan.app.nui.posterActivityNew.pojos.GlobalAdsPojo;
import com.lansavan.app.nui.posterActivityNew.pojos.QOSParamsUpdateEvent;
import com.lansavan.app.nui.posterActivityNew.pojos.ReleasePlayerEvent;
import com.lansavan.app.nui.posterActivityNew.pojos.RestartPlayerEvent;
import com.lansavan.app.nui.subscriptionScreen.SubscriptionScreenActivityNew;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionStatus;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;
import com.lansavan.app.nui.viewMoreScreen.pojos.ViewMorePojo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SessionAvailabilityListener so the CastPlayer created in initCast can call back when
 * a cast session starts or ends. Those callbacks move playback between the local player and the
 * cast device.
 */
public class PosterActivityNew extends AppCompatActivity implements SessionAvailabilityListener {

    //Butter Knife View Bindings Started
    // Holds Temprory view
    @BindView(R.id.WarningincMiniWindow)
    View warningIncMiniWindow;

    // Holds Small header window
    @BindView(R.id.incMiniWindow)
    View incMiniWindow;
    /**
     * These mini-header views live inside the included incMiniWindow layout and are looked up in
     * onCreate through incMiniWindow.findViewById. They stay null until then, so any code touching
     * them must run after onCreate.
     */
    TextView miniTitle;
    TextView miniCensorRating;
    TextView miniTime;
    LinearLayout miniGenres;
    ImageView miniPoster;
    LinearLayout miniTimeLayout;
    LinearLayout miniTrailerPlay;
    Button miniSeasonButton;
    RelativeLayout miniSeasonSelector;

    @BindView(R.id.llepisodes)
    LinearLayout llepisodes;
    @BindView(R.id.imgBackButton)
    ImageView imgBackButton;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.imgPosterImage)
    ImageView imgPosterImage;
    @BindView(R.id.llTrailerPlay)
    LinearLayout llTrailerPlay;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llStoryLineCOntainer)
    LinearLayout llStoryLineCOntainer;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvcensorRating)
    TextView tvCensorRating;
    @BindView(R.id.tvStoryLine)
    TextView tvStoryLine;
    @BindView(R.id.llMoreLikeThis)
    LinearLayout llMoreLikeThis;
    @BindView(R.id.llEpisodesMoreListSection)
    LinearLayout llEpisodesMoreListSection;
    @BindView(R.id.exoplayer)
    PlayerView mExoPlayerView;
    /**
     * Found inside the player controller in setupPlayerControls; its drawable switches between the
     * expand and shrink icons as fullscreen is entered and left.
     */
    private ImageView fullscreenIcon;
    @BindView(R.id.llTab2View)
    LinearLayout llTab2View;
    @BindView(R.id.geners)
    LinearLayout llMainLayoutGenres;
    @BindView(R.id.imgDownload)
    ImageView imgDownloadMovie;
    @BindView(R.id.tvYearOfRls)
    TextView tvYearOfRls;
    @BindView(R.id.svMainContainer)
    ScrollView svMainContainer;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.media_route_button)
    MediaRouteButton mediaRouteButton;
    @BindView(R.id.mainImageDescp)
    FrameLayout mainImageDescp;
    @BindView(R.id.tvCast)
    TextView tvCast;
    @BindView(R.id.tvViewCount)
    TextView tvViewCount;
    @BindView(R.id.llgeners)
    RelativeLayout llgeners;
    @BindView(R.id.imgLanguageSelector)
    ImageView imgLanguageSelector;
    @BindView(R.id.exo_player_progress)
    SpinKitView progressBar;
    @BindView(R.id.tvDirector)
    TextView tvDirector;
    @BindView(R.id.btnSeasonSelector)
    Button btnSeasonSelector;
    @BindView(R.id.rlSeasonSelector)
    RelativeLayout rlSeasonSelector;
    @BindView(R.id.rlTablayoutContainer)
    RelativeLayout rlTablayoutContainer;
    @BindView(R.id.rlMovieImageContainer)
    RelativeLayout rlMovieImageContainer;
    @BindView(R.id.rlProgressBar)
    RelativeLayout contentProgressBar;
    //Butter Knife View Bindings Complete

    private static final CookieManager cookieManager = new CookieManager();

    static {
        // The shared CookieManager accepts all cookies. onCreate installs it as the process-wide
        // default CookieHandler, which HttpURLConnection-based connections such as ExoPlayer's
        // DefaultHttpDataSource consult, so cookies set by one response are sent with later
        // requests.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Derived from whether OAuthUtils returns a token; loadUserInfo refreshes it in onCreate and
     * after a LoginSuccessEvent. When it is false, playMovie and the download handler send the
     * user to the login screen.
     */
    boolean isLoggedIn = false;
    private UserInfo userInfo;
    /**
     * One meter is passed to both the HTTP data source factory and the adaptive track selection
     * factory, so bandwidth measured while loading segments feeds the quality chosen for later
     * segments.
     */
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * Stays null until fetchMediaContent gets a response. downloadSingleMovie checks for that, but
     * playMovie, sharing and cast item building read it directly, so they depend on the fetch
     * having completed.
     */
    MediaContent mediaContent = null;

    /**
     * Tracks whether the PlayerView currently sits in the fullscreen dialog; the fullscreen button
     * and the dialog's back press both read it.
     */
    private boolean isFullscreen = false;
    /**
     * Becomes true in startHlsPlayback once any subtitle source is merged in, and tells
     * resetTrackOverrides to act on each timeline change.
     */
    private boolean hasSubtitleSources = false;
    /**
     * Summary parsed from the launch intent; only its id is used here, to fetch the full content.
     */
    private MediaContentPojo mediaContentPojo = null;
    /**
     * Built once in createFullscreenDialog and reused each time the player enters fullscreen.
     */
    private Dialog fullscreenDialog;
    /**
     * Subtitles and language choices for the video currently shown. updateMediaSources, applyVideo
     * and populateMediaContent replace them, and clearTrackLists empties them for trailers.
     * startHlsPlayback reads subtitles and showLanguageDialog reads languages.
     */
    private List<Subtitle> subtitles = new ArrayList<>();
    private List<MultiLanguage> languages = new ArrayList<>();


    /**
     * Last HTTP status seen by the playback permission request. Its parseNetworkResponse or
     * parseNetworkError writes the value, with 400 recorded when the error carries no response.
     * Its error listener reads it and shows a toast only for 500.
     */
    private int playbackStatusCode = 0;
    /**
     * Status codes of the category request and the ad configuration request, recorded the same way
     * as playbackStatusCode, with 400 when the error carries no network response.
     */
    private int volleyStatusCode;
    private int adsStatusCode;
    /**
     * Stream URLs for the page. trailerUrl comes from the content's trailer file; mediaUrl comes
     * from the movie file, the selected episode or the chosen language. An empty mediaUrl makes
     * playMovie fall back to the trailer.
     */
    private String trailerUrl = "";
    private String mediaUrl = "";
    /**
     * mediaContentId is copied from the loaded content in populateDetails and sent with every
     * permission check. videoId is empty for single-file titles and otherwise holds the episode
     * video's id, which non-trailer permission checks include.
     */
    private String mediaContentId = "";
    private String videoId = "";

    /**
     * Language name sent with each analytics heartbeat; it starts as HINDI and changes only when
     * the user picks an entry in showLanguageDialog.
     */
    private String selectedLanguage = "HINDI";
    /**
     * Position of the chosen language in languages. It is reset to 0 whenever the list is rebuilt,
     * so the dialog preselects the first entry.
     */
    private int selectedLanguageIndex = 0;
    /**
     * selectedSeasonIndex is the zero-based dialog position; it preselects the season dialog and
     * is reported as the season in analytics. selectedEpisodeNumber is the episode number of the
     * last tapped row.
     */
    private int selectedSeasonIndex = 0;
    private int selectedEpisodeNumber = 0;

    /**
     * True while a movie or episode stream is requested and false for trailers. Ads wrap the
     * source only when it is true, and RestartPlayerEvent carries it so a language change restarts
     * only movie playback.
     */
    private boolean isPlayingMovie = true;


    // Screen height, used to size the episode posters
    private int screenHeight;
    /**
     * Scroll offset in pixels past which the mini header slides in; computed once in onCreate from
     * measured view heights.
     */
    private int miniWindowScrollThreshold = 0;

    // Chromecast
    private com.google.android.gms.cast.framework.CastContext castContext;
    /**
     * Recreated by each initCast call; it stays null when the cast context could not be obtained.
     */
    private CastPlayer castPlayer;

    /**
     * Filled asynchronously by fetchAdConfig. A stream started before that response arrives plays
     * without ads because adsEnabled is still false.
     */
    private boolean adsEnabled = false;
    private String adsVastUrl = "";

    /**
     * Pipeline rebuilt for each stream: hlsSource and the subtitle sources are merged into
     * mediaSource, adsMediaSource may wrap it, and player is prepared with one of the two.
     * trackSelector is replaced on every initPlayer call.
     */
    private HlsMediaSource hlsSource;
    private MergingMediaSource mediaSource;
    private SimpleExoPlayer player;
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private com.google.android.exoplayer2.ext.ima.ImaAdsLoader adsLoader;
    private com.google.android.exoplayer2.source.ads.AdsMediaSource adsMediaSource;


    /**
     * Firebase instance used by logViewItem and logSelectContent for view_item and select_content
     * events.
     */
    private FirebaseAnalytics analytics;
    /**
     * Set by refreshSessionId before each heartbeat timer starts: a millisecond timestamp and the
     * user id joined by #, or anonymous when there is no user.
     */
    private String sessionId = "anonymous";
    /**
     * The single timer for playback heartbeats. startAnalyticsTimer cancels the previous one
     * before creating a new one, and onDestroy cancels it.
     */
    private Timer analyticsTimer;

    // Analytics Meta
    private String streamUrl = "";
    /**
     * Quality-of-service values sent with each heartbeat. PlaybackInfoTask fills hostName,
     * streamVersion and networkType from its background thread, using the streamUrl that
     * startHlsPlayback set.
     */
    private String hostName = "";
    private String streamVersion = "";
    private String networkType = "";
    /**
     * Position in milliseconds last sampled by the heartbeat timer.
     */
    private long lastPlaybackPosition = 0;

    /**
     * Downloads a single-file title and does nothing until the content is loaded. The language
     * dialog opens with no episode, so it lists the title-level languages. The chosen language is
     * packed into a MediaContentPojo and posted on EventBus, where onMessage(MediaContentPojo)
     * applies the login and subscription checks.
     */
    @OnClick(R.id.imgDownload)
    public void downloadSingleMovie() {
        if (mediaContent == null) return;

        showDownloadDialog(new DownloadChoiceListener() {
            @Override
            public void onLanguageChosen(String language) {
                // The season and episode slots are null here because the whole title is one file;
                // the episode download fills them with season and episode ids and numbers.
                MediaContentPojo _mediaContentPojo = new MediaContentPojo(
                        mediaContentId,
                        null, null,
                        mediaContent.getTitle(),
                        mediaContent.getPortraitPosterId(),
                        mediaContent.getLandscapePosterId(),
                        null, null,
                        false,
                        "",
                        language, ""
                );
                _mediaContentPojo.setDuration(mediaContent.getDurationMinutes());
                _mediaContentPojo.setCensorRating(mediaContent.getCensorRating());
                EventBus.getDefault().post(_mediaContentPojo);
            }
        }, null);
    }

    /**
     * Lists language names in the order of languages, with the current index preselected. A choice
     * updates selectedLanguageIndex, selectedLanguage and mediaUrl, then posts RestartPlayerEvent.
     * onMessage(RestartPlayerEvent) calls playMovie only for a movie flag, so choosing a language
     * during a trailer changes mediaUrl without restarting playback.
     */
    private void showLanguageDialog() {
        // Compose an array of language names
        String[] languageNames = new String[languages.size()];
        int i = 0;
        for (MultiLanguage language : languages) {
            languageNames[i] = language.getLanguageName();
            i++;
        }

        // Prepare an alert dialog to choose languages from
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a language");
        builder.setSingleChoiceItems(languageNames, selectedLanguageIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set the current language
                selectedLanguageIndex = which;
                selectedLanguage = languages.get(which).getLanguageName();

                // Set the current stream url
                mediaUrl = languages.get(which).getMediaFileUrl();

                // Close the dialog
                dialog.dismiss();

                // Restart the player with the chosen stream
                EventBus.getDefault().post(new RestartPlayerEvent(isPlayingMovie));
            }
        });
        builder.create().show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // ContextUtils wraps the base context first and ViewPump wraps the result, so ViewPump's
        // inflation interception sits outermost.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(base)));
    }


    /**
     * Order matters here. setContentView must come before ButterKnife.bind, and binding must come
     * before the height measurements and the mini-view lookups. The content fetch and the ad
     * config fetch are asynchronous, so their results arrive after onCreate returns and the views
     * are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize google cast framework for this activity
        try {
            // Any exception from obtaining the cast context leaves castContext null, which
            // initCast checks, and it also skips installing the cookie handler. The handler is set
            // only when it is not already the default.
            castContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(this);
            if (CookieHandler.getDefault() != cookieManager) {
                CookieHandler.setDefault(cookieManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        analytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_poster_new);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // The threshold is the summed natural heights of the story line, genres, header frame and
        // tab container, plus the action bar height, minus the mini header height. For example 300
        // + 80 + 600 + 48 + 56 - 120 gives 964 px. The views are measured as inflated, before any
        // fetched text is set.
        miniWindowScrollThreshold = measureViewHeight(llStoryLineCOntainer) +
                measureViewHeight(llgeners) +
                measureViewHeight(mainImageDescp) +
                getActionBarHeight() +
                measureViewHeight(rlTablayoutContainer) -
                measureViewHeight(incMiniWindow);

        // Gives the header frame one third of the screen height; a 1920 px tall screen gives 640
        // px.
        setMainImageHeight();

        // Get Screen dimensions
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // screenHeight later sizes the episode posters in populateEpisodes.
        screenHeight = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        miniTitle = incMiniWindow.findViewById(R.id.tvMiniTitle);
        TextView miniReleaseYear = incMiniWindow.findViewById(R.id.tvReleseYear);
        miniCensorRating = incMiniWindow.findViewById(R.id.tvMiniCensorRating);
        miniTime = incMiniWindow.findViewById(R.id.tvMiniTime);
        miniGenres = incMiniWindow.findViewById(R.id.geners);
        miniPoster = incMiniWindow.findViewById(R.id.imgMiniPosterImage);
        miniTimeLayout = incMiniWindow.findViewById(R.id.llMinitime);
        miniSeasonButton = incMiniWindow.findViewById(R.id.btnSeasonSelectorMini);
        miniSeasonSelector = incMiniWindow.findViewById(R.id.rlSeasonSelectorMini);
        miniTrailerPlay = incMiniWindow.findViewById(R.id.llTrailerPlayMini);
        // The trailer buttons, language selector and season selectors start hidden.
        // populateMediaContent and the source updates reveal the ones that apply to the loaded
        // content.
        miniTrailerPlay.setVisibility(View.GONE);
        llTrailerPlay.setVisibility(View.GONE);
        imgLanguageSelector.setVisibility(View.GONE);
        rlSeasonSelector.setVisibility(View.GONE);
        miniSeasonSelector.setVisibility(View.GONE);
        // Without the summary extra, no content is fetched and the page keeps its empty layout.
        if (getIntent().getStringExtra("mediaContentSummary") != null) {
            mediaContentPojo = new Gson().fromJson(getIntent().getStringExtra("mediaContentSummary"), MediaContentPojo.class);
            fetchMediaContent(mediaContentPojo.getId());
        }
        // Controls and the fullscreen dialog are set up before any playback, because
        // enterFullscreen and the controller buttons rely on them.
        setupPlayerControls();
        createFullscreenDialog();
        loadUserInfo();
        fetchAdConfig();
        setupPlaceholder();

        try {
            // Starts the download service if it is not already running; any failure is printed and
            // otherwise ignored.
            if (!AppUtils.isServiceRunning(DownloadBackgroundServiceFinal.class, getApplicationContext())) {
                Intent downloadBackgroundService = new Intent(getApplicationContext(), DownloadBackgroundServiceFinal.class);
                startService(downloadBackgroundService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Runtime.getRuntime().gc();
    }

    /**
     * The ads loader and the cast player are created only during startHlsPlayback and initPlayer,
     * so they exist only once player does and are released inside the player check. The heartbeat
     * timer is cancelled because it runs on its own thread and would keep firing.
     */
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            if (adsLoader != null) {
                adsLoader.release();
            }
            endCastSession();
        }
        if (analyticsTimer != null) analyticsTimer.cancel();
        super.onDestroy();
    }

    /**
     * Restarts movie playback from the current mediaUrl after a language change; a trailer flag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RestartPlayerEvent event) {
        if (event.playMovieUrl) {
            playMovie();
        }
    }

    /**
     * Pausing keeps the prepared player and its position.
     */
    @Override
    protected void onPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    /**
     * EventBus registration spans onStart to onStop. Events posted while the activity is stopped,
     * including those it posted itself, are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * stop drops the player's loaded media. The instance remains, but nothing prepares it again
     * until a new stream is started.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
        super.onStop();
    }

    /**
     * When mediaUrl is set, a logged-in user gets the player view and a permission check, and
     * anyone else is sent to login while this screen closes. Without a movie stream, a trailer
     * view is logged and the trailer plays. Both paths read mediaContent, so they assume the
     * content has loaded.
     */
    @OnClick(R.id.rlPlayButton)
    public void playMovie() {
        if (mediaUrl.length() > 0) {
            if (isLoggedIn) {
                isPlayingMovie = true;
                rlMovieImageContainer.setVisibility(View.GONE);
                mExoPlayerView.setVisibility(View.VISIBLE);
                checkPlaybackAllowed(mediaUrl, false);
                // In this analytics bundle the item name is the content title, the group id is the
                // content id and the item id is the current videoId. The variant is the title
                // currently displayed, which may be an episode title.
                logViewItem(mediaContent.getTitle(), mediaContent.getId(), videoId, tvTitle.getText().toString(), "MOVIE");
            } else {
                Intent login = new Intent(this, LoginOrRegistrationActivityNew.class);
                login.putExtra("fromScreen", CommonEnums.POSTERSCREEN.toString());
                startActivity(login);
                this.finish();
            }

        } else {
            // No movie stream, fall back to the trailer
            logViewItem(mediaContent.getTitle(), mediaContent.getId(), "", tvTitle.getText().toString(), "TRAILER");
            playTrailer();
        }
    }

    /**
     * Subtitles and languages are cleared before the check, so the trailer plays with no
     * side-loaded subtitles or language choices. The scroll then returns to the top, where the
     * player sits.
     */
    @OnClick({R.id.llTrailerPlay, R.id.llTrailerPlayMini})
    public void playTrailer() {
        isPlayingMovie = false;
        rlMovieImageContainer.setVisibility(View.GONE);
        mExoPlayerView.setVisibility(View.VISIBLE);
        clearTrackLists();
        checkPlaybackAllowed(trailerUrl, true);
        svMainContainer.setScrollY(0);
    }

    /**
     * Shares a plain-text message built from the title through the system chooser; mediaContent
     * must be loaded.
     */
    @OnClick(R.id.imgShare)
    public void sharebtnCLicked() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String Url = "Download Streamly and Watch ( " + mediaContent.getTitle() + " )  " + "http://link.example/streamly-android";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Streamly");
        sendIntent.putExtra(Intent.EXTRA_TEXT, Url);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @OnClick(R.id.imgBackButton)
    public void backtohome() {
        onBackPressed();
    }

    /**
     * The default back handling finishes the activity. The player and the cast player are then
     * released and the exit animation is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (player != null) {
            player.release();
        }
        endCastSession();
        overridePendingTransition(R.anim.fade_in, R.anim.move_left);
    }

    /* ----------------------- Cast Events Started -----------------------------*/

    @Override
    public void onCastSessionAvailable() {
        // Hands playback to the cast device when a session connects. If no stream has started, the
        // cast player is stopped and released instead. Otherwise the controller switches to
        // castPlayer, a one-item queue for streamUrl loads at the local player's position, and the
        // local player pauses.
        Log.e("CAST", "CONNETED");
        if (streamUrl.isEmpty()) {
            releaseCastPlayer();
            endCastSession();
            return;
        }
        PlaybackControlView playbackControlView = mExoPlayerView.findViewById(R.id.exo_controller);
        playbackControlView.setPlayer(castPlayer);
        // Start index 0 and repeat mode 0, which is Player.REPEAT_MODE_OFF, for the one-item
        // queue.
        castPlayer.loadItems(
                buildCastMediaItems(), /* startIndex= */
                0,
                /* startPositionMs= */ player.getCurrentPosition(),
       /* repeatMode= */
                0);
        player.setPlayWhenReady(false);
    }

    /**
     * Reverses the handoff. The controller goes back to the local player, which resumes at the
     * cast player's last position, and then remote playback is stopped.
     */
    @Override
    public void onCastSessionUnavailable() {
        Log.e("CAST", "DISCONNECTED");

        PlaybackControlView playbackControlView = mExoPlayerView.findViewById(R.id.exo_controller);
        playbackControlView.setPlayer(player);
        player.setPlayWhenReady(true);
        player.seekTo(castPlayer.getCurrentPosition());
        releaseCastPlayer();

    }

    /* ----------------------- Cast Events Complete -----------------------------*/

    // Local Helper Methods Started
    void showContentLoading(int delay) {
        // Shows the content progress overlay for delay milliseconds; showSeasonDialog passes 200
        // to cover rebuilding the episode list.
        contentProgressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentProgressBar.setVisibility(View.GONE);
            }
        }, delay);
    }

    /**
     * Creates a fresh CastPlayer with this activity as session listener, wires the media route
     * button with a white tint, and shows the button unless no cast devices are available. When
     * the cast context is missing it returns early and leaves castPlayer as it was.
     */
    private void initCast() {
        if (castContext == null) {
            return;
        }
        castPlayer = new CastPlayer(castContext);
        castPlayer.setSessionAvailabilityListener(this);

        // Setup the MediaRouteButton.
        com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(
                getApplicationContext(), mediaRouteButton);
        tintCastButton(Color.WHITE);

        // Cast state 1 means no cast devices are available.
        if (castContext.getCastState() != 1) {
            mediaRouteButton.setVisibility(View.VISIBLE);
        } else {
            mediaRouteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the cast player if one exists; initCast puts a new instance in place for the next
     * stream.
     */
    private void endCastSession() {
        if (castPlayer != null) {
            castPlayer.release();
        }
    }

    /**
     * Stops remote playback only while a cast session is available. Exceptions are printed so
     * callers can go on with local cleanup.
     */
    private void releaseCastPlayer() {
        try {
            if (castPlayer != null && castPlayer.isCastSessionAvailable()) {
                castPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the media route drawable obtained from AppUtils and installs it on the button; a
     * failure leaves the default indicator.
     */
    private void tintCastButton(int color) {
        try {
            Drawable drawable = AppUtils.getMediaRouteDrawable(this);
            DrawableCompat.setTint(drawable, color);
            mediaRouteButton.setRemoteIndicatorDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presence of an OAuth token decides the logged-in state. The stored user details JSON is
     * parsed into userInfo, which refreshSessionId and the download handler read.
     */
    private void loadUserInfo() {
        if (OAuthUtils.getToken(this) != null) {
            String userdata = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this);
            userInfo = new Gson().fromJson(userdata, UserInfo.class);
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }

    }

    /**
     * Logs a view_item event, renews the session id and restarts the heartbeat timer with the same
     * bundle. Every 30-second report then carries these ids until the next view is logged.
     * Exceptions are printed and ignored.
     */
    private void logViewItem(String title, String movieTitle, String videoId, String tileText, String itemvarient) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", movieTitle);  //MovieId
            bundle.putString("item_id", videoId); // VideoId
            bundle.putString("item_name", title); // Current Video or Trailer Title
            bundle.putString("item_variant", tileText); //Movie Name
            bundle.putString("content_type", itemvarient);
            analytics.logEvent("view_item", bundle);
            refreshSessionId();
            startAnalyticsTimer(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same bundle keys without content_type and logs select_content when an episode row
     * is tapped; it leaves the timer and the session id alone.
     */
    private void logSelectContent(String title, String movieTitle, String videoId, String tileText) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", movieTitle);  //MovieId
            bundle.putString("item_id", videoId); // VideoId
            bundle.putString("item_name", title); // Current Video or Trailer Title
            bundle.putString("item_variant", tileText); //Movie Name
            analytics.logEvent("select_content", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For user id u7 at time 5000 ms the id becomes 5000#u7. Without user info or a user id it
     * falls back to anonymous.
     */
    private void refreshSessionId() {
        if (userInfo != null && userInfo.getId() != null) {
            String uId = userInfo.getId();
            long time = System.currentTimeMillis();
            sessionId = time + "#" + uId;
        } else {
            sessionId = "anonymous";
        }
    }

    /**
     * The header frame height is a third of the display height, so 2400 px gives 800 px.
     */
    private void setMainImageHeight() {
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int height = displaymetrics.heightPixels;
        int paramHeight = height / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, paramHeight);
        mainImageDescp.setLayoutParams(params);
    }

    /**
     * Takes the first episode of the first season as the default video. Its non-empty stream URL
     * and video id replace mediaUrl and videoId, and its subtitles and languages replace the
     * lists. A missing season, episode or video returns early and leaves earlier values untouched;
     * exceptions are printed and ignored.
     */
    private void updateMediaSources(MediaContent mediaContent) {
        try {
            List<Season> seasonList = mediaContent.getSeasons();
            if (seasonList == null || seasonList.size() == 0) {
                return;
            }
            Season season = seasonList.get(0);
            List<Episode> episodeList = season.getEpisodeList();
            if (episodeList == null || episodeList.size() == 0) {
                return;
            }
            Episode episode = episodeList.get(0);
            Video video = episode.getVideo();
            if (video == null) {
                return;
            }
            if (video.getMediaFileUrl() != null && video.getMediaFileUrl().length() > 0) {
                mediaUrl = video.getMediaFileUrl();
                videoId = video.getVideoId();
            }
            subtitles.clear();

            if (video.getSubtitles() != null) {
                subtitles.addAll(video.getSubtitles());
            }
            languages.clear();
            selectedLanguageIndex = 0;
            // Here one language is enough to show the selector, whereas populateMediaContent needs
            // more than one for single-file titles.
            if (video.getMultiLanguage() != null && video.getMultiLanguage().size() > 0) {
                languages.addAll(video.getMultiLanguage());
                imgLanguageSelector.setVisibility(View.VISIBLE);
            } else {
                imgLanguageSelector.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires two behaviours once the content arrives. A scroll listener slides the mini header in
     * or out around miniWindowScrollThreshold. Listeners on the main and mini tab rows mirror each
     * other's selection and switch between the episode list and the more-like-this grid.
     */
    private void setupTabListeners() {
        final Animation slideDown = AnimationUtils.loadAnimation(PosterActivityNew.this, R.anim.view_show_animation);
        final Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.view_hide_animation);
        svMainContainer.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = svMainContainer.getScrollY(); // For ScrollView
                Log.e("TOtal height", miniWindowScrollThreshold + "");
                Log.e("SCY", scrollY + "");
                // Show the mini header window once the details section is scrolled past
                if (scrollY >= miniWindowScrollThreshold) {
                    // The visibility checks make each animation run once per threshold crossing
                    // rather than on every scroll event.
                    if (incMiniWindow.getVisibility() == View.GONE) {
                        incMiniWindow.startAnimation(slideDown);
                        incMiniWindow.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (incMiniWindow.getVisibility() == View.VISIBLE) {
                        incMiniWindow.startAnimation(slideUp);
                        incMiniWindow.setVisibility(View.GONE);
                    }

                }
                Log.e("SC Y", scrollY + "");
            }
        });

        TabLayout tabs2 = incMiniWindow.findViewById(R.id.tabs2);
        tabs2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are identified by their label text, so a tab whose label no longer matches
                // stops switching the panels.
                String tabName = tab.getText().toString();
                // Selecting the same position on the main row fires its listener, which selects
                // this row's tab again. TabLayout reports that as a reselection, so the mirroring
                // stops after one round.
                tabs.getTabAt(tab.getPosition()).select();
                if (tabName.equalsIgnoreCase(PosterActivityNew.this.getString(R.string.movie_landing_episodes_tab))) {
                    // Episodes is selected
                    llepisodes.setVisibility(View.VISIBLE);
                    llMoreLikeThis.setVisibility(View.GONE);
                }

                if (tabName.equalsIgnoreCase(PosterActivityNew.this.getString(R.string.movie_landing_more_tab))) {
                    // More like this is selected
                    llMoreLikeThis.setVisibility(View.VISIBLE);
                    llepisodes.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors the choice onto the mini header's row at the same position, which relies
                // on both rows holding the same tabs in the same order. populateMediaContent
                // removes the first tab from both rows together to keep that true.
                TabLayout tabs2 = incMiniWindow.findViewById(R.id.tabs2);
                tabs2.getTabAt(tab.getPosition()).select();

                String tabName = tab.getText().toString();
                if (tabName.equalsIgnoreCase("EPISODES")) {
                    // Episodes is selected
                    llepisodes.setVisibility(View.VISIBLE);
                    llMoreLikeThis.setVisibility(View.GONE);
                }

                if (tabName.equalsIgnoreCase("MORE LIKE THIS")) {
                    // More like this is selected
                    llMoreLikeThis.setVisibility(View.VISIBLE);
                    llepisodes.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Records streamUrl and posts a QoS update, so host, latency and network type are refreshed in
     * the background. It then builds the HLS source with 8000 ms connect and read timeouts and
     * with cross-protocol redirects allowed.
     */
    void startHlsPlayback(String fileUrl) {
        streamUrl = fileUrl;
        EventBus.getDefault().post(new QOSParamsUpdateEvent());
        String userAgent = Util.getUserAgent(this, getApplicationContext().getApplicationInfo().packageName);
        com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpDataSourceFactory);
        Uri movieUrl = Uri.parse(fileUrl);
        hlsSource = new HlsMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(movieUrl, new Handler(), null);
        ArrayList<com.google.android.exoplayer2.source.MediaSource> mediaSources = new ArrayList<>();
        mediaSources.add(hlsSource);
        // Each subtitle that has both a label and a file id becomes a side-loaded WebVTT source
        // fetched from the file download URL plus that id; entries missing either are skipped.
        if (subtitles != null && subtitles.size() > 0)
            for (Subtitle subtitle : subtitles) {
                if (subtitle != null) {
                    String label = subtitle.getLanguageLabel();
                    String fileId = subtitle.getSubtitleFileId();
                    if (label != null && fileId != null && label.length() > 0 && fileId.length() > 0) {
                        Format subtitleFormat = Format.createTextSampleFormat(null, "text/vtt", 0, label);
                        mediaSources.add(new SingleSampleMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(ApiUrls.fileDownloadUrl + fileId), subtitleFormat, C.TIME_UNSET)
                        );
                        // Subtitle Track Available
                        hasSubtitleSources = true;
                    }
                }
            }
        // Merging plays the HLS stream and the subtitle files as one source; with no subtitles the
        // array holds just the HLS source.
        mediaSource = new MergingMediaSource(mediaSources.toArray(new com.google.android.exoplayer2.source.MediaSource[mediaSources.size()]));
        // Any ads loader from the previous stream is released before a new one may be created.
        if (adsLoader != null)

            adsLoader.release();

        // Ads apply only to movie or episode playback, and only when the configuration enabled
        // them; the VAST tag URL comes from fetchAdConfig.
        if (adsEnabled && isPlayingMovie) {
            adsLoader = new com.google.android.exoplayer2.ext.ima.ImaAdsLoader(this, Uri.parse(adsVastUrl));
            adsMediaSource = new com.google.android.exoplayer2.source.ads.AdsMediaSource(mediaSource, defaultDataSourceFactory, adsLoader, mExoPlayerView);
        }

        initPlayer();

    }

    /**
     * Builds a new adaptive track selector, then either creates the player or stops and releases
     * the existing one, resets the cast player and swaps a fresh instance into the view. It
     * attaches listeners for controller visibility, timeline changes, errors, buffering state and
     * ID3 metadata. Finally it prepares the ad-wrapped or plain source and starts playback at
     * once.
     */
    private void initPlayer() {
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);
        com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();

        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            mExoPlayerView.setPlayer(player);
            // initCast runs after the player exists, because the cast callbacks read the local
            // player's position.
            initCast();

        } else {
            player.stop();
            player.release();
            // The old CastPlayer is stopped and released here before initCast replaces it.
            releaseCastPlayer();
            endCastSession();
            initCast();
            mExoPlayerView.setPlayer(null);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            mExoPlayerView.setPlayer(player);
        }
        // The action bar follows the playback controller's visibility.
        mExoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    setActionBarVisible(true);
                } else
                    setActionBarVisible(false);
            }

        });
        player.addVideoListener(new com.google.android.exoplayer2.video.VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                com.google.android.exoplayer2.video.VideoListener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });
        // Streaming

        player.addListener(new com.google.android.exoplayer2.Player.DefaultEventListener() {

            // Reapplies resetTrackOverrides on each timeline change; exceptions are printed.
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {
                try {
                    resetTrackOverrides();
                    if (manifest instanceof HlsManifest) {
                        HlsManifest hlsManifest = (HlsManifest) manifest;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only HTTP response-code failures from the source are handled. 403 opens the
            // subscription screen for logged-in users, 451 shows the country warning, and 452
            // opens the continue-watching subscription screen. Each handled case releases the
            // player and the cast player and brings the poster back; other errors get no handling
            // here.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Type 0 is a source error
                if (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) {
                    com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException sourceException = (com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) error.getSourceException();
                    if (sourceException.responseCode == 403) {
                        if (isLoggedIn) {
                            openSubscriptionScreen(CommonEnums.SKIP_FINISHED.toString());
                            player.release();
                            endCastSession();
                            progressBar.setVisibility(View.GONE);
                            mExoPlayerView.setVisibility(View.GONE);
                            rlMovieImageContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    if (sourceException.responseCode == 451) {
                        showWarningMessage("Sorry, this content is not available in your country");
                        player.release();
                        endCastSession();
                        progressBar.setVisibility(View.GONE);
                        mExoPlayerView.setVisibility(View.GONE);
                        rlMovieImageContainer.setVisibility(View.VISIBLE);
                    }
                    if (sourceException.responseCode == 452) {
                        String maxLimit = "";
                        String currentCount = "";
                        // The max-count and user-current-count headers are read only when they are
                        // present with at least one value; otherwise the strings stay empty.
                        if (sourceException.headerFields != null && sourceException.headerFields.get("max-count") != null && sourceException.headerFields.get("max-count").size() > 0) {
                            maxLimit = sourceException.headerFields.get("max-count").get(0);
                        }
                        if (sourceException.headerFields != null && sourceException.headerFields.get("user-current-count") != null && sourceException.headerFields.get("user-current-count").size() > 0) {
                            currentCount = sourceException.headerFields.get("user-current-count").get(0);
                        }
                        openSubscriptionScreen(CommonEnums.CONTINUE_WATCHING_SUBS.toString());
                        player.release();
                        endCastSession();
                        progressBar.setVisibility(View.GONE);
                        mExoPlayerView.setVisibility(View.GONE);
                        rlMovieImageContainer.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                super.onPlayerStateChanged(playWhenReady, playbackState);

                // Shows the spinner while buffering and hides it once ready; the ended and idle
                // states leave it as it is.
                switch (playbackState) {
                    case Player.STATE_ENDED:
                        break;
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        progressBar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }
        });
        // Logs the text and URL values of ID3 frames in the stream's timed metadata; other entry
        // types are ignored.
        player.addMetadataOutput(new com.google.android.exoplayer2.metadata.MetadataOutput() {

            @Override
            public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
                for (int i = 0; i < metadata.length(); i++) {
                    com.google.android.exoplayer2.metadata.Metadata.Entry entry = metadata.get(i);
                    if (entry instanceof com.google.android.exoplayer2.metadata.id3.TextInformationFrame) {
                        com.google.android.exoplayer2.metadata.id3.TextInformationFrame textFrame = (com.google.android.exoplayer2.metadata.id3.TextInformationFrame) entry;
                        Log.e("TextInformationFrame", textFrame.value);
                    }

                    if (entry instanceof com.google.android.exoplayer2.metadata.id3.UrlLinkFrame) {
                        com.google.android.exoplayer2.metadata.id3.UrlLinkFrame textFrame = (com.google.android.exoplayer2.metadata.id3.UrlLinkFrame) entry;
                        Log.e("TextInformationFrame", textFrame.url);
                    }
                }
            }
        });
        // Uses the same ads condition as startHlsPlayback, because adsMediaSource is built only
        // when that condition holds.
        if (adsEnabled && isPlayingMovie) {
            player.prepare(adsMediaSource);
        } else {
            player.prepare(mediaSource);
        }

        player.setPlayWhenReady(true);
    }

    /**
     * Resets the track state for playback that has no tracks of its own, such as trailers.
     */
    private void clearTrackLists() {
        subtitles.clear();
        languages.clear();
        selectedLanguageIndex = 0;
        imgLanguageSelector.setVisibility(View.GONE);
    }

    private void setActionBarVisible(boolean shouldShow) {
        rlActionBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a one-item cast queue whose content id is streamUrl, typed as HLS
     * (application/x-mpegURL), with the content title as metadata. It reads mediaContent, so the
     * content must be loaded.
     */
    private MediaQueueItem[] buildCastMediaItems() {
        MediaMetadata movieMetadata = new MediaMetadata(1);
        movieMetadata.putString("com.google.android.gms.cast.metadata.TITLE", mediaContent.getTitle());

// Create a media item.
        MediaInfo.Builder builder = new MediaInfo.Builder(streamUrl);
        builder.setStreamType(1);
        builder.setContentType("application/x-mpegURL");
        builder.setMetadata(movieMetadata);
        MediaInfo mediaInfo = builder.build();
// Build a media queue item.
        MediaQueueItem.Builder queueItemBuilder = new MediaQueueItem.Builder(mediaInfo);
        MediaQueueItem mediaQueueItem = queueItemBuilder.build();
// Build an array of queue items.
        MediaQueueItem[] mediaQueueItems = {mediaQueueItem};
        return mediaQueueItems;
    }

    /**
     * Looks up custom views inside the player's controller layout, so that layout must provide the
     * fullscreen icon, subtitles, settings and fullscreen button ids. The fullscreen button
     * toggles on isFullscreen.
     */
    private void setupPlayerControls() {

        PlaybackControlView controlView = mExoPlayerView.findViewById(R.id.exo_controller);
        fullscreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        View subtitlesButton = controlView.findViewById(R.id.exo_subtitles_button);
        View settingsButton = controlView.findViewById(R.id.exo_settings_button);
        subtitlesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubtitleClicked(v);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClicked(v);
            }
        });
        FrameLayout mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFullscreen) {
                    enterFullscreen();
                } else {
                    exitFullscreen();
                }
            }
        });
    }

    /**
     * The subtitle and settings buttons only query the mapped track info. trackSelector is
     * assigned in initPlayer, so these depend on playback having started.
     */
    private void onSubtitleClicked(View view) {
        trackSelector.getCurrentMappedTrackInfo();
    }

    private void onSettingsClicked(View view) {
        trackSelector.getCurrentMappedTrackInfo();
    }

    /**
     * Moves the PlayerView out of its layout parent into the fullscreen dialog, so the same player
     * keeps playing without being prepared again. It then switches the icon and forces sensor
     * landscape. An exception is printed, and if it happens before the flag is set, isFullscreen
     * stays false.
     */
    private void enterFullscreen() {
        try {
            ViewGroup mContentView = (ViewGroup) mExoPlayerView.getParent();
            mContentView.removeView(mExoPlayerView);
            fullscreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_skrink));
            isFullscreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            fullscreenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces portrait, then moves the PlayerView out of the dialog into the header frame
     * mainImageDescp, filling it. The action bar is raised within its parent's drawing order so it
     * stays above the player.
     */
    private void exitFullscreen() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup mContentView = (ViewGroup) mExoPlayerView.getParent();
            mContentView.removeView(mExoPlayerView);

            int pixels = 250;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, dm);
            FrameLayout mMainImage = findViewById(R.id.mainImageDescp);
            mMainImage.addView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            rlActionBar.bringToFront();
            isFullscreen = false;
            fullscreenDialog.dismiss();
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_expand));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A fullscreen dialog without a title bar. Its back press first moves the player back into the
     * page and then runs the dialog's default back handling.
     */
    private void createFullscreenDialog() {

        fullscreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (isFullscreen)
                    exitFullscreen();
                super.onBackPressed();
            }
        };
    }

    /**
     * Disables the renderer at index 2 on the current track selector whenever subtitle sources
     * were merged. Because it runs on each timeline change, it reaches the selector of whichever
     * player is current.
     */
    private void resetTrackOverrides() {
        if (hasSubtitleSources) {
            trackSelector.setRendererDisabled(2, true);
        }
    }

    /**
     * Loads the full content by id with the app's retry policy and empty headers. On success it
     * hides the progress overlay and populates the page; any error closes the screen.
     */
    private void fetchMediaContent(String mediaContentId) {
        contentProgressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.mediaByIdUrl + mediaContentId;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        contentProgressBar.setVisibility(View.GONE);
                        mediaContent = new Gson().fromJson(response, MediaContent.class);
                        populateMediaContent(mediaContent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
                // A failed fetch closes the screen, as the title page does.
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_MEDIA_CONTENT");
    }

    /**
     * Every playback request passes through here. The stream URL must contain a smil:...smil
     * segment. The captured name is sent to the permission endpoint with the content id, the video
     * id for non-trailers, and the access token or the text null. For a URL containing
     * smil:film_720.smil/playlist.m3u8, group 1 is film_720.
     */
    private void checkPlaybackAllowed(String mediaFileUrl, boolean isTrailer) {
        String pattern = "smil:(.*).smil";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(mediaFileUrl);

        if (m.find()) {
            String url = ApiUrls.isTokenAllowedUrl + "?mediaContentId=" + mediaContentId;
            if (!isTrailer)
                url += "&videoId=" + videoId;
            String token = "";
            if (OAuthUtils.getToken(getApplicationContext()) != null && OAuthUtils.getToken(getApplicationContext()).getAccessToken() != null)
                token = url + "&token=" + OAuthUtils.getToken(getApplicationContext()).getAccessToken();
            else
                token = url + "&token=null";
            // The group is greedy, so a URL with two smil suffixes makes it run to the last one.
            String toSend = token + "&streamUrl=" + m.group(1);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, toSend, null, new Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(org.json.JSONObject response) {

                    // The response is checked in order. If allowed, the returned fileURL plays
                    // rather than the requested URL. Otherwise countryBlocked, then
                    // alreadyWatched, then the logged-in state choose a warning or subscription
                    // screen. A logged-out user refused for another reason sees no change, and a
                    // missing field throws a JSONException that is printed.
                    try {
                        boolean allowed = response.getBoolean("message");
                        boolean countryNotAllowed = response.getBoolean("countryBlocked");
                        boolean alreadyWatched = response.getBoolean("alreadyWatched");
                        String url = response.getString("fileURL");
                        if (allowed) {
                            startHlsPlayback(url);
                        } else if (countryNotAllowed) {
                            String msg = "Sorry, this content is not available in your country";
                            showWarningMessage(msg);
                            progressBar.setVisibility(View.GONE);
                            mExoPlayerView.setVisibility(View.GONE);
                            rlMovieImageContainer.setVisibility(View.VISIBLE);
                        } else if (alreadyWatched) {
                            openSubscriptionScreen(CommonEnums.CONTINUE_WATCHING_SUBS.toString());
                            progressBar.setVisibility(View.GONE);
                            mExoPlayerView.setVisibility(View.GONE);
                            rlMovieImageContainer.setVisibility(View.VISIBLE);
                        } else if (isLoggedIn) {
                            openSubscriptionScreen(CommonEnums.SKIP_FINISHED.toString());
                            progressBar.setVisibility(View.GONE);
                            mExoPlayerView.setVisibility(View.GONE);
                            rlMovieImageContainer.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Network failures show a toast only when the recorded status is 500; other
                // failures are silent.
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (playbackStatusCode == 500) {
                            Toast.makeText(PosterActivityNew.this, "There was an error loading the video", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                // Records the HTTP status for the error listener. Timeouts and connection failures
                // carry no network response, so the lookup throws and 400 is recorded.
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    try {
                        playbackStatusCode = volleyError.networkResponse.statusCode;
                    } catch (Exception e) {
                        playbackStatusCode = 400;
                    }
                    super.parseNetworkError(volleyError);
                    return volleyError;
                }

                @Override
                protected Response<org.json.JSONObject> parseNetworkResponse(NetworkResponse response) {
                    playbackStatusCode = response.statusCode;
                    return super.parseNetworkResponse(response);
                }

                // When available, the access token also travels as a bearer authorization header.
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    if (OAuthUtils.getToken(PosterActivityNew.this) != null && OAuthUtils.getToken(PosterActivityNew.this).getAccessToken() != null)
                        headers.put("authorization", "bearer " + OAuthUtils.getToken(PosterActivityNew.this).getAccessToken());

                    return headers;
                }
            };

            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } else {
            // A URL without a smil segment, including an empty trailerUrl, is rejected locally
            // with a toast and no request is made.
            Toast.makeText(this, getString(R.string.the_video_URL_is_not_valid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the subscription screen with the reason in the warningMessageForType extra; this
     * activity stays open beneath it.
     */
    private void openSubscriptionScreen(String stringExtra) {
        Intent subscriptionActivity = new Intent(PosterActivityNew.this, SubscriptionScreenActivityNew.class);
        subscriptionActivity.putExtra("warningMessageForType", stringExtra);
        startActivity(subscriptionActivity);
    }

    /**
     * Slides the warning banner in with the given text and slides it out after 4000 ms. A second
     * call within that time replaces the text and schedules a second hide.
     */
    private void showWarningMessage(String msg) {
        TextView tvMsg = warningIncMiniWindow.findViewById(R.id.ivInfoText);
        tvMsg.setText(msg);
        final Animation slideDown = AnimationUtils.loadAnimation(PosterActivityNew.this, R.anim.view_show_animation);
        final Animation slideUp = AnimationUtils.loadAnimation(PosterActivityNew.this, R.anim.view_hide_animation);
        warningIncMiniWindow.startAnimation(slideDown);
        warningIncMiniWindow.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                warningIncMiniWindow.startAnimation(slideUp);
                warningIncMiniWindow.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * Reads the theme's actionBarSize in pixels and returns -1 if the theme does not define it;
     * the typed array is recycled after the read.
     */
    public int getActionBarHeight() {
        int[] abSzAttr = new int[]{R.attr.actionBarSize};
        TypedArray typedArray = obtainStyledAttributes(abSzAttr);
        int actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();
        return actionBarHeight;
    }

    /**
     * Measures a view's natural height with the width capped at the display width and the height
     * unbounded, without laying it out. onCreate sums these results into the scroll threshold.
     */
    public int measureViewHeight(View view) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        // Display.getSize exists only from API 13, so older versions read the deprecated width
        // getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            //noinspection deprecation
            width = display.getWidth();
        } else {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Stops and releases the local player and shows the poster area again, then stops and releases
     * the cast player. Episode rows post this before applyVideo, so tapping an episode loads its
     * details and waits for the play button instead of continuing the previous stream.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReleasePlayerEvent event) {
        if (player != null) {
            player.stop();
            player.release();
            mExoPlayerView.setPlayer(null);
            // Show movie thumbnail and description in play state
            rlMovieImageContainer.setVisibility(View.VISIBLE);
            mExoPlayerView.setVisibility(View.GONE);
        }
        releaseCastPlayer();
        endCastSession();
    }

    /**
     * Handles download requests posted by the language dialogs. A logged-in user with a
     * non-expired subscription starts the download only when it is ACTIVE; other non-expired
     * statuses do nothing. A missing or expired subscription opens the download subscription
     * screen. A logged-out user goes to login and this screen closes. userInfo must be non-null
     * whenever isLoggedIn is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MediaContentPojo _mediaContentPojo) {
        // This is called with regard to Download Media Content click.

        if (isLoggedIn) {
            if (userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus() != SubscriptionStatus.EXPIRED) {
                if (userInfo.getConsumerSubscription().getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                    // Start the download process
                    startDownload(_mediaContentPojo);
                }
            } else {
                openSubscriptionScreen(CommonEnums.DOWNLOAD_SUBS.toString());
            }
        } else {
            Intent login = new Intent(this, LoginOrRegistrationActivityNew.class);
            login.putExtra("fromScreen", CommonEnums.POSTERSCREEN.toString());
            startActivity(login);
            this.finish();
        }
    }

    /**
     * Reloads the login state and user details after a login elsewhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        loadUserInfo();
    }

    /**
     * Runs PlaybackInfoTask on the thread pool executor so it does not wait behind other
     * AsyncTasks on the serial executor. This event is posted when a stream starts and after each
     * successful heartbeat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(QOSParamsUpdateEvent event) {
        new PlaybackInfoTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * ApiUrls.downloadMediaUrl is formatted with seven values: the content id, episode id and
     * language twice, then the access token.
     */
    private void startDownload(MediaContentPojo _mediaContentPojo) {
        // Post the file to be downloaded together with its download url
        String downloadUrl = String.format(ApiUrls.downloadMediaUrl, _mediaContentPojo.getId(), _mediaContentPojo.getEpisodeId(), _mediaContentPojo.getLanguage(),
                _mediaContentPojo.getId(), _mediaContentPojo.getEpisodeId(), _mediaContentPojo.getLanguage(), OAuthUtils.getToken(PosterActivityNew.this).getAccessToken());
        Gson gson = new Gson();
        // A Gson round trip turns the pojo into a MediaFileToBeDownloaded by copying fields whose
        // JSON names match. The result, carrying the download URL, is posted on EventBus.
        MediaFileToBeDownloaded mediaFileToBeDownloaded = gson.fromJson(gson.toJson(_mediaContentPojo), MediaFileToBeDownloaded.class);
        mediaFileToBeDownloaded.setDownloadFileUrl(downloadUrl);
        EventBus.getDefault().post(mediaFileToBeDownloaded);
    }


    /**
     * The unencoded format is kept if URL encoding fails. Normally the category is encoded as
     * UTF-8, so Web Series becomes Web+Series.
     */
    private void fetchMediaByCategory(String mediaCategory) {
        String url = String.format(ApiUrls.mediaByCategoryUrl, mediaCategory);
        try {
            url = String.format(ApiUrls.mediaByCategoryUrl, URLEncoder.encode(mediaCategory, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                try {
                    // The grid is built only from a non-empty content list; parse failures are
                    // printed and leave the section empty.
                    ViewMorePojo viewMoreMedias = new Gson().fromJson(response.toString(), ViewMorePojo.class);
                    List<Content> contentList = viewMoreMedias.getContent();
                    if (contentList != null && contentList.size() > 0) {
                        populateMoreLikeThis(contentList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERROR", error.toString());
            }
        }) {
            // Records the status like the other requests, with 400 when no network response
            // exists.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    volleyStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    volleyStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_MEDIA_BY_CATAGORY");
    }

    /**
     * Chooses the page layout from the content. Single-file titles get trailer buttons, their own
     * subtitles and languages, and lose the first tab. Series get an episode list, a season
     * selector unless the only season is numbered 0, and no title-level download button. Both
     * branches end with populateDetails, whose updateMediaSources may replace mediaUrl with the
     * first episode's stream.
     */
    private void populateMediaContent(MediaContent mediaContent) {
        if (mediaContent == null) return;
        setupTabListeners();
        imgLanguageSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });
        fetchMediaByCategory(mediaContent.getMediaContentType().getTitle());
        if (mediaContent.getSingleFile()) {
            miniTrailerPlay.setVisibility(View.VISIBLE);
            llTrailerPlay.setVisibility(View.VISIBLE);
            subtitles.clear();
            if (mediaContent.getSubtitles() != null) {
                subtitles.addAll(mediaContent.getSubtitles());
            }
            languages.clear();
            selectedLanguageIndex = 0;
            // Single-file titles show the language selector only when there are two or more
            // languages.
            if (mediaContent.getMultiLanguage() != null && mediaContent.getMultiLanguage().size() > 1) {
                languages.addAll(mediaContent.getMultiLanguage());
                imgLanguageSelector.setVisibility(View.VISIBLE);
            } else {
                imgLanguageSelector.setVisibility(View.GONE);
            }
            TabLayout tabs2 = incMiniWindow.findViewById(R.id.tabs2);
            // The first tab is removed from both rows together, so positions stay aligned for the
            // tab mirroring listeners.
            tabs2.removeTabAt(0);
            tabs.removeTabAt(0);
            llEpisodesMoreListSection.setVisibility(View.VISIBLE);
            populateDetails(mediaContent);
        } else if (!mediaContent.getSingleFile()) {
            if (mediaContent.getSeasons() != null && mediaContent.getSeasons().size() != 0) {
                // A lone season numbered 0 is shown without a selector, and its rows are labelled
                // Part N instead of Season and Episode.
                if (mediaContent.getSeasons().size() == 1 && mediaContent.getSeasons().get(0).getSeasonNumber() == 0) {
                    miniSeasonSelector.setVisibility(View.GONE);
                    rlSeasonSelector.setVisibility(View.GONE);
                    populateEpisodes(mediaContent.getSeasons().get(0), false);
                } else {
                    miniSeasonSelector.setVisibility(View.VISIBLE);
                    rlSeasonSelector.setVisibility(View.VISIBLE);
                    populateEpisodes(mediaContent.getSeasons().get(0), true);
                    miniSeasonButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSeasonDialog(mediaContent.getSeasons());
                        }
                    });
                    btnSeasonSelector.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSeasonDialog(mediaContent.getSeasons());
                        }
                    });
                }
            } else {
                TabLayout tabs2 = incMiniWindow.findViewById(R.id.tabs2);
                tabs2.removeTabAt(0);
                tabs.removeTabAt(0);
            }

            llEpisodesMoreListSection.setVisibility(View.VISIBLE);
            imgDownloadMovie.setVisibility(View.GONE);
            miniTrailerPlay.setVisibility(View.VISIBLE);
            llTrailerPlay.setVisibility(View.VISIBLE);
            populateDetails(mediaContent);
        }
    }

    /**
     * Accepts a MediaContent or a Video and ignores anything else. The content branch also records
     * mediaContentId and keeps the previous trailerUrl unless a new one is present. It sets
     * mediaUrl from the content file with an empty videoId, or empties mediaUrl when there is
     * none, then adds genre rows and applies the first episode's sources. The video branch updates
     * the visible details and, when present, mediaUrl and videoId. Exceptions are printed and may
     * leave the page partly filled.
     */
    private void populateDetails(Object content) {
        try {

            if (content instanceof MediaContent) {
                MediaContent mediaContent = (MediaContent) content;
                if (mediaContent.getMediaStatistics() != null) {
                    // The view count is shown through AppUtils.formatCompactNumber only when
                    // statistics are present.
                    tvViewCount.setText(AppUtils.formatCompactNumber(mediaContent.getMediaStatistics().getViewCount().longValue()));
                }
                tvCast.setText(mediaContent.getCast());
                tvCensorRating.setText("" + mediaContent.getCensorRating());
                tvDirector.setText(mediaContent.getDirector());
                tvStoryLine.setText(mediaContent.getDescription());
                if (mediaContent.getDurationMinutes() != null) {
                    llTime.setVisibility(View.VISIBLE);
                    tvTime.setText(mediaContent.getDurationMinutes().intValue() + " min");
                } else {
                    llTime.setVisibility(View.GONE);
                }

                tvTitle.setText(mediaContent.getTitle());
                // The landscape poster fills the header image and the portrait poster fills the
                // mini header, each with a placeholder until it loads.
                com.bumptech.glide.DrawableTypeRequest _glideRequest = Glide
                        .with(this)
                        .load(ApiUrls.imagesDownloadUrl + mediaContent.getLandscapePosterId());
                _glideRequest.placeholder(R.drawable.slider_placeholder);
                _glideRequest.into(imgPosterImage);

                //Populating custom view
                miniTitle.setText(mediaContent.getTitle());
                miniCensorRating.setText("" + mediaContent.getCensorRating());
                if (mediaContent.getDurationMinutes() != null) {
                    miniTimeLayout.setVisibility(View.VISIBLE);
                    miniTime.setText(mediaContent.getDurationMinutes().intValue() + " min");
                } else {
                    miniTimeLayout.setVisibility(View.GONE);
                }
                com.bumptech.glide.DrawableTypeRequest posterRequest = Glide
                        .with(this)
                        .load(ApiUrls.imagesDownloadUrl + mediaContent.getPortraitPosterId());
                posterRequest.placeholder(R.drawable.default_poster);
                posterRequest.into(miniPoster);

                mediaContentId = mediaContent.getId();

                if (mediaContent.getTrailerFileUrl() != null && mediaContent.getTrailerFileUrl().length() > 0) {
                    trailerUrl = mediaContent.getTrailerFileUrl();
                }

                if (mediaContent.getMediaFileUrl() != null && mediaContent.getMediaFileUrl().length() > 0) {
                    mediaUrl = mediaContent.getMediaFileUrl();
                    videoId = "";
                } else {
                    mediaUrl = ""; // Ensuring that mediaUrl is empty
                }

                if (mediaContent.getGenres() != null && mediaContent.getGenres().size() > 0) {
                    populateGenres(mediaContent.getGenres());
                }
                updateMediaSources(mediaContent);
            }
            if (content instanceof Video) {
                Video video = (Video) content;
                tvCast.setText(video.getCast());
                tvCensorRating.setText("" + video.getCensorRating());
                tvDirector.setText(video.getDirector());
                tvStoryLine.setText(video.getDescription());
                if (video.getDurationMinutes() != null) {
                    llTime.setVisibility(View.VISIBLE);
                    tvTime.setText(video.getDurationMinutes().intValue() + " min");
                } else {
                    llTime.setVisibility(View.GONE);
                }
                tvTitle.setText(video.getTitle());
                com.bumptech.glide.DrawableTypeRequest _glideRequest = Glide
                        .with(this)
                        .load(ApiUrls.imagesDownloadUrl + video.getLandscapePosterId());
                _glideRequest.placeholder(R.drawable.slider_placeholder);
                _glideRequest.into(imgPosterImage);

                //Populating custom view
                miniTitle.setText(video.getTitle());
                miniCensorRating.setText("" + video.getCensorRating());
                if (video.getDurationMinutes() != null) {
                    miniTimeLayout.setVisibility(View.VISIBLE);
                    miniTime.setText(video.getDurationMinutes().intValue() + " min");
                } else {
                    miniTimeLayout.setVisibility(View.GONE);
                }
                com.bumptech.glide.DrawableTypeRequest posterRequest = Glide
                        .with(this)
                        .load(ApiUrls.imagesDownloadUrl + video.getPortraitPosterId());
                posterRequest.placeholder(R.drawable.default_poster);
                posterRequest.into(miniPoster);

                if (video.getMediaFileUrl() != null && video.getMediaFileUrl().length() > 0) {
                    mediaUrl = video.getMediaFileUrl();
                    videoId = video.getVideoId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the episode list for one season. Each row gets a sized poster, a title, a
     * Season/Episode or Part label, a download button that opens the episode's language dialog,
     * and a tap handler that loads that episode's video details.
     */
    private void populateEpisodes(Season season, boolean shouldShowSeason) {
        LayoutInflater vi;
        llepisodes.removeAllViews();
        for (Episode episode : season.getEpisodeList()) {
            vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.row_episodes_custom_layout, null);
            ImageView img = v.findViewById(R.id.imgPosterLand);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvEpisode = v.findViewById(R.id.tvPartNumber);
            ImageView download = v.findViewById(R.id.imgDownload);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showDownloadDialog(new DownloadChoiceListener() {
                        @Override
                        public void onLanguageChosen(String language) {
                            // Unlike the single-file download, this pojo carries the season id,
                            // episode id, season number and episode number, plus the episode's
                            // title.
                            MediaContentPojo _mediaContentPojo = new MediaContentPojo(
                                    mediaContentId,
                                    season.getSeasonId(),
                                    episode.getEpisodeId(),
                                    mediaContent.getTitle(),
                                    episode.getVideo().getPortraitPosterId(),
                                    episode.getVideo().getLandscapePosterId(),
                                    season.getSeasonNumber(),
                                    episode.getEpisodeNumber(),
                                    false,
                                    "",
                                    language, episode.getVideo().getTitle()
                            );
                            _mediaContentPojo.setCensorRating(episode.getVideo().getCensorRating());
                            _mediaContentPojo.setDuration(episode.getVideo().getDurationMinutes());
                            EventBus.getDefault().post(_mediaContentPojo);
                        }
                    }, episode);
                }
            });
            // Poster height scales with the screen class. With screenHeight 1920, tablets get 640
            // px, tall screens 492 px and other screens 581 px, because the int casts truncate.
            if (AppUtils.isTablet(PosterActivityNew.this)) {
                img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (screenHeight / 3)));
            } else if (AppUtils.isTallScreen(PosterActivityNew.this)) {
                img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (screenHeight / 3.9)));
            } else {
                img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (screenHeight / 3.3)));
            }
            tvTitle.setText(episode.getVideo().getTitle());
            if (shouldShowSeason) {
                tvEpisode.setText("Season " + season.getSeasonNumber() + " | Episode " + episode.getEpisodeNumber());
            } else {
                tvEpisode.setText("Part " + episode.getEpisodeNumber());
            }

            try {
                com.bumptech.glide.DrawableTypeRequest _glideRequest = Glide
                        .with(this)
                        .load(ApiUrls.imagesDownloadUrl + episode.getVideo().getLandscapePosterId());
                _glideRequest.placeholder(R.drawable.slider_placeholder);
                // Posters are rounded on all corners by RoundedCornersTransform; a load failure is
                // printed and leaves the placeholder in place.
                _glideRequest.transform(new RoundedCornersTransform(PosterActivityNew.this,
                        20, 0, RoundedCornersTransform.CornerType.ALL));
                _glideRequest.into(img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tapping a row stops the current stream and logs the selection. It then loads the
            // episode's video details and tracks, scrolls up to the player area and records the
            // episode number for analytics.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ReleasePlayerEvent());
                    logSelectContent(mediaContent.getTitle(), mediaContent.getId(), episode.getVideo().getVideoId(), episode.getVideo().getTitle());
                    applyVideo(episode.getVideo());
                    // Scrolling scroll view to top to show the player
                    svMainContainer.scrollTo(0, 0);
                    selectedEpisodeNumber = episode.getEpisodeNumber();
                }
            });
            llepisodes.addView(v);
        }
    }

    /**
     * Lists the whole title's languages when episode is null and the episode video's languages
     * otherwise. A missing list opens no dialog, while an empty list opens an empty one. Nothing
     * is preselected, and tapping a name passes it to the listener before the dialog closes.
     */
    private void showDownloadDialog(final DownloadChoiceListener listener, final Episode episode) {

        List<MultiLanguage> multiLanguageList;
        if (episode == null) {
            multiLanguageList = mediaContent.getMultiLanguage();
        } else {
            multiLanguageList = episode.getVideo().getMultiLanguage();
        }
        // Without a language list there is nothing to offer, so no dialog opens.
        if (multiLanguageList == null) return;
        // Compose an array of language names
        String[] languageNames = new String[multiLanguageList.size()];
        int i = 0;
        for (MultiLanguage language : multiLanguageList) {
            languageNames[i] = language.getLanguageName();
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Download Video in");
        builder.setSingleChoiceItems(languageNames, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Notify the listener of the chosen language and close the dialog
                listener.onLanguageChosen(multiLanguageList.get(which).getLanguageName());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Adds one row per genre to both the main and the mini genre containers; rows already present
     * are not cleared first.
     */
    private void populateGenres(List<Genre> genres) {

        for (Genre g : genres) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View genreRow = inflater.inflate(R.layout.row_geners_textview_latout, null);
            TextView tvGeners = genreRow.findViewById(R.id.tvGeners);
            tvGeners.setText(g.getTitle());
            llMainLayoutGenres.addView(genreRow);

            View miniGenreRow = inflater.inflate(R.layout.row_geners_mini_window, null);
            TextView miniGenreText = miniGenreRow.findViewById(R.id.tvGeners);
            miniGenreText.setText(g.getTitle());
            miniGenres.addView(miniGenreRow);

        }
    }

    /**
     * Lays out related titles three per row. A new horizontal row starts and is attached at once
     * whenever index % 3 is 0, and the next two items join it. Seven items give rows of 3, 3 and
     * 1.
     */
    private void populateMoreLikeThis(List<Content> contentList) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;

        LinearLayout ll = new LinearLayout(this);
        int index = 0;
        for (final Content c : contentList) {
            // Three posters per row; a new row starts at every third item
            int column = index % 3;
            if (column == 0) {
                ll = new LinearLayout(this);
            }
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setWeightSum(3.0f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            params.setMargins(7, 20, 7, 0);

            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.row_custom_layout_more_like_this, null);
            v.setLayoutParams(params);
            ImageView iv = v.findViewById(R.id.imgPoster);
            TextView tvTitle = v.findViewById(R.id.tvMovieTitle);

            // Image width is a third of the display width, and height depends on the screen class.
            // For a 1920 px tall display the heights are 518 px on tablets, 408 px on tall screens
            // and 457 px otherwise.
            LinearLayout.LayoutParams layoutImageParam = null;
            if (AppUtils.isTablet(PosterActivityNew.this)) {
                layoutImageParam = new LinearLayout.LayoutParams(w / 3, (int) (h / 3.7));
            } else if (AppUtils.isTallScreen(PosterActivityNew.this)) {
                layoutImageParam = new LinearLayout.LayoutParams(w / 3, (int) (h / 4.7));
            } else {
                layoutImageParam = new LinearLayout.LayoutParams(w / 3, (int) (h / 4.2));
            }

            com.bumptech.glide.DrawableTypeRequest _glideRequest = Glide
                    .with(this)
                    .load(ApiUrls.imagesDownloadUrl + c.getPortraitPosterId());
            _glideRequest.placeholder(R.drawable.default_poster);
            _glideRequest.transform(new RoundedCornersTransform(this, 7, 0, RoundedCornersTransform.CornerType.ALL));

            _glideRequest.into(iv);
            iv.setLayoutParams(layoutImageParam);
            tvTitle.setText(c.getTitle());

            // Opening a related title restarts this activity. It finishes, then relaunches its own
            // intent with the item's JSON as the new mediaContentSummary, with both transitions
            // disabled.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PosterActivityNew.this.finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent().putExtra("mediaContentSummary", new Gson().toJson(c)));
                    overridePendingTransition(0, 0);

                }
            });

            ll.addView(v);
            if (column == 0) llMoreLikeThis.addView(ll);
            index++;
        }
    }

    /**
     * Switches the page to one episode video and ignores null. It replaces subtitles and
     * languages, shows the language selector when there is at least one language, and fills the
     * details. That also sets mediaUrl and videoId when the video has a stream.
     */
    private void applyVideo(Video video) {

        if (video == null) return;
        subtitles.clear();

        if (video.getSubtitles() != null) {
            subtitles.addAll(video.getSubtitles());
        }
        languages.clear();
        selectedLanguageIndex = 0;
        if (video.getMultiLanguage() != null && video.getMultiLanguage().size() > 0) {
            languages.addAll(video.getMultiLanguage());
            imgLanguageSelector.setVisibility(View.VISIBLE);
        } else {
            imgLanguageSelector.setVisibility(View.GONE);
        }
        populateDetails(video);
    }

    /**
     * Offers seasons labelled by their season numbers, with the current index preselected. A
     * choice rebuilds the episode list for that season and labels both selector buttons with the
     * position plus one, so index 2 shows Season 3.
     */
    private void showSeasonDialog(List<Season> seasons) {
        String[] seasonNames = new String[seasons.size()];
        int i = 0;
        for (Season season : seasons) {
            seasonNames[i] = "Season " + season.getSeasonNumber();
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Season");
        builder.setSingleChoiceItems(seasonNames, selectedSeasonIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedSeasonIndex = which;
                populateEpisodes(seasons.get(which), true);
                miniSeasonButton.setText("Season " + (which + 1));
                btnSeasonSelector.setText("Season " + (which + 1));
                // Show a content loading progress bar
                showContentLoading(200);

                // Close the dialog
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    /**
     * Callback for the download language dialog; it receives the chosen language name.
     */
    interface DownloadChoiceListener {
        void onLanguageChosen(String language);
    }

    /**
     * Ads turn on only when the configuration parses, the VAST server is enabled, and both the
     * base URL and the zone id are present. The tag URL is their plain concatenation, so base B
     * and zone 7 give B7. Request errors leave the previous state, which starts disabled.
     */
    private void fetchAdConfig() {
        String url = ApiUrls.vastPropertiesUrl;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                try {
                    GlobalAdsPojo globalAdsPojo = new Gson().fromJson(response.toString(), GlobalAdsPojo.class);
                    if (globalAdsPojo == null || !globalAdsPojo.getVastServerEnabled() || globalAdsPojo.getDefaultZoneId() == null || globalAdsPojo.getVastBaseURL() == null) {
                        adsEnabled = false;
                        adsVastUrl = "";
                    } else {
                        adsEnabled = true;
                        adsVastUrl = globalAdsPojo.getVastBaseURL() + globalAdsPojo.getDefaultZoneId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERROR", error.toString());
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    adsStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    adsStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_ADS");
    }

    /**
     * Sends one playback heartbeat as JSON. User details are read fresh from preferences, and
     * nothing is sent without a stored user id. The event type is PLAY, and the position goes out
     * in whole seconds, so 95500 ms becomes 95. A successful send posts a QoS update so the next
     * heartbeat carries fresh host, latency and network values.
     */
    public void sendPlaybackAnalytics(long position, Bundle bundle) {
        String groupId = bundle.getString("group_id");
        String itemName = bundle.getString("item_name");
        String itemId = bundle.getString("item_id");
        String itemVariant = bundle.getString("item_variant");
        String contentType = bundle.getString("content_type");

        String userData = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this);
        if (userData.length() == 0) return;
        UserInfo u = new Gson().fromJson(userData, UserInfo.class);
        if (u == null || u.getId() == null) return;
        AnalyticsPojo pojo = new AnalyticsPojo();
        pojo.setUn(u.getUsername());
        pojo.setHt(hostName);
        pojo.setLt(streamVersion);
        pojo.setNt(networkType);
        pojo.setUi(u.getId());
        pojo.setFn(u.getFullName());
        pojo.setMi(groupId);
        pojo.setVi(itemId);
        pojo.setLa(selectedLanguage);
        pojo.setEt("PLAY");
        pojo.setSt((position / 1000) + "");
        pojo.setSi(sessionId);
        pojo.setPl("ANDROID");
        pojo.setMt(itemName);
        pojo.setVt(itemVariant);
        pojo.setVt(itemVariant);
        pojo.setSn(selectedSeasonIndex + "");
        pojo.setEn(selectedEpisodeNumber + "");
        // The trailer flag is true when content_type equals TRAILER, ignoring case; a bundle
        // without content_type counts as non-trailer.
        if(contentType != null)
        pojo.setIt(contentType.equalsIgnoreCase("TRAILER"));
        else
            pojo.setIt(false);
        String jsonBody = new Gson().toJson(pojo);
        String url = ApiUrls.addNewEventUrl;
        final String payload = jsonBody;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("StreamlyAnalytics", "SENT");
                        EventBus.getDefault().post(new QOSParamsUpdateEvent());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("StreamlyAnalytics", error.toString());
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                Log.e("VOLLY ERROR", volleyError.toString());
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            // The JSON payload is sent as the body in UTF-8, matching the content type declared
            // below.
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                try {
                    return payload == null ? null : payload.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };

        // Access the RequestQueue through your singleton class.
        VolleySingleton.getInstance(this).addToRequestQueue(request, "ADD_RECENTLY_WATCHED");
    }

    /**
     * Collects the stream host, ping latency and network type off the main thread. It holds the
     * activity only weakly and copies streamUrl when created, so a later stream change does not
     * affect a running task. Each write first checks that the activity still exists and is not
     * finishing.
     */
    private static class PlaybackInfoTask extends AsyncTask<String, String, String> {
        private WeakReference<PosterActivityNew> activityRef;
        String streamUrl;

        private PlaybackInfoTask(PosterActivityNew activityRef) {
            this.streamUrl = activityRef.streamUrl;
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        protected String doInBackground(String... params) {
            org.json.JSONObject jsonResult = new org.json.JSONObject();
            String streamNode = "";
            try {
                // Group 2 is the first segment ending in a slash after an optional http or https
                // scheme. media-host/hls/a.m3u8 gives media-host/, and then media-host once the
                // slash is removed. If no activity is available, streamNode stays empty.
                java.util.regex.Pattern r = Pattern.compile("(http[s]?:\\/\\/)?([^\\/\\s]+\\/)(.*)");
                java.util.regex.Matcher m = r.matcher(streamUrl);
                PosterActivityNew activity = resolveActivity(activityRef);
                if (activity != null) {
                    streamNode = "";
                    while (m.find()) {
                        activity.hostName = m.group(2);
                        activity.hostName = activity.hostName.replace("/", "");
                        streamNode = activity.hostName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PosterActivityNew activity = resolveActivity(activityRef);
                if (activity != null) {
                    activity.hostName = "unknown";
                }
            }

            try {
                // For a result such as x = 1.0/2.5/3.0 ms, the parsing keeps the text from the =,
                // drops everything up to the first slash and stops at the next one, yielding 2.5.
                // parseDouble only checks that the value is numeric, and any failure records -1.
                String pingString = AppUtils.pingLatency(streamNode, "3");
                pingString = pingString.substring(pingString.indexOf('='), pingString.length()).trim();
                pingString = pingString.substring(pingString.indexOf('/') + 1, pingString.length()).trim();
                String version = pingString.substring(0, pingString.indexOf('/'));
                double valversion = Double.parseDouble(version);
                PosterActivityNew activity = resolveActivity(activityRef);
                if (activity != null) {
                    activity.streamVersion = version;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PosterActivityNew activity = resolveActivity(activityRef);
                if (activity != null) {
                    activity.streamVersion = "-1";
                }
            }

            // The network type comes from AppUtils, and unknown is recorded if that lookup fails.
            try {
                PosterActivityNew activity = resolveActivity(activityRef);
                if (activity != null) {
                    String type = AppUtils.getNetworkType(activity);
                    activity.networkType = type;
                }
            } catch (Exception e) {
                PosterActivityNew activity = resolveActivity(activityRef);
                if (activity != null) {
                    activity.networkType = "unknown";
                }
                e.printStackTrace();
            }

            // The returned empty JSON text goes unused, because the results reach the activity
            // through its fields.
            return jsonResult.toString();


        }

        @Override
        protected void onPostExecute(String result) {

        }

        /**
         * Returns null once the activity has been collected or is finishing, which stops the task
         * from writing to a closing screen.
         */
        public <T> PosterActivityNew resolveActivity(WeakReference<PosterActivityNew> activityRef) {
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing())
                return null;

            return activityRef.get();
        }
    }

    private void setupPlaceholder() {
    }

    /**
     * Replaces any previous heartbeat timer with one that first fires after 1 ms and then every
     * 30000 ms on the timer's own thread. Each tick reports the local player if it is ready and
     * set to play, and checks the cast player the same way. The cast handoff pauses the local
     * player, so usually only one of them reports.
     */
    private void startAnalyticsTimer(Bundle bundle) {
        if (analyticsTimer != null)
            analyticsTimer.cancel();

        analyticsTimer = new Timer();
        analyticsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (player != null) {
                        if (player.getPlayWhenReady()) {
                            if (player.getPlaybackState() == Player.STATE_READY) {
                                lastPlaybackPosition = player.getCurrentPosition();
                                sendPlaybackAnalytics(lastPlaybackPosition, bundle);
                            }
                        }
                    }

                    if (castPlayer != null) {
                        if (castPlayer.getPlayWhenReady()) {
                            if (castPlayer.getPlaybackState() == Player.STATE_READY) {
                                lastPlaybackPosition = castPlayer.getCurrentPosition();
                                sendPlaybackAnalytics(lastPlaybackPosition, bundle);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1, 30 * 1_000);
    }
}
