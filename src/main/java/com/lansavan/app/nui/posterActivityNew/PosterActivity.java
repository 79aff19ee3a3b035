/*
 * Shows the detail screen for one media item and plays it in ExoPlayer. onCreate reads the
 * "mediaContentID" extra, and fetchMediaContent loads the item and builds the screen from it.
 * bindMediaData copies the chosen film or episode into posterPojo, which the layout, playback,
 * downloads and analytics all read. Play runs through playMedia and checkPlaybackAllowed; when the
 * server allows it, onStreamResponse merges an HLS source with subtitle sources and calls
 * initPlayer. While playing, a timer sends PLAY analytics every 30 seconds, using host, latency
 * and network values that PosterInfoTask fills after each QOSParamsUpdateEvent. Downloads ask for
 * a language, fetch a file URL and post a DownloadRequestEventPojo on EventBus.
 */
package com.lansavan.app.nui.posterActivityNew;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.backgroundServices.DownloadBackgroundServiceFinal;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.CommonEnums;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.alertDialogAndBottomSheets.ReferAndEarnTermsDialog;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingPosterActivityPojo;
import com.lansavan.app.commonUtils.eventBusEvents.DownloadStartEvent;
import com.lansavan.app.commonUtils.eventBusEvents.NavigateToScreenEvent;
import com.lansavan.app.commonUtils.exoplayerUtils.OrientationListener;
import com.lansavan.app.commonUtils.exoplayerUtils.SubtitlesObject;
import com.lansavan.app.commonUtils.exoplayerUtils.TrackUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.CategoryListBaseBinding;
import com.lansavan.app.databinding.EpisodeItemBinding;
import com.lansavan.app.databinding.PosterListBaseBinding;
import com.lansavan.app.databinding.PosterActivityBinding;
import com.lansavan.app.databinding.TextLabelBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.media.Episode;
import com.lansavan.app.nui.commonPojos.media.Genre;
import com.lansavan.app.nui.commonPojos.media.MediaContent;
import com.lansavan.app.nui.commonPojos.media.MultiLanguage;
import com.lansavan.app.nui.commonPojos.media.Season;
import com.lansavan.app.nui.commonPojos.media.Subtitle;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadRequestPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;
import com.lansavan.app.nui.legalScreen.LegalDetailsViewActivity;
import com.lansavan.app.nui.legalScreen.domains.LegalTypesEnum;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.posterActivityNew.adapters.ContentAdapter;
import com.lansavan.app.nui.posterActivityNew.adapters.EpisodeAdapter;
import com.lansavan.app.nui.posterActivityNew.adapters.TrailerAdapter;
import com.lansavan.app.nui.posterActivityNew.customAlertDialogs.CensorWarningDialog;
import com.lansavan.app.nui.posterActivityNew.pojos.AnalyticsPojo;
import com.lansavan.app.nui.posterActivityNew.pojos.QOSParamsUpdateEvent;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnActivity;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnInstructionActivity;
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
import org.json.JSONException;
import org.json.JSONObject;

public class PosterActivity extends AppCompatActivity implements OrientationListener.OrientationChangeListener {

    /**
     * Set in onCreate from the activity_poster layout. Most view access in this class goes through
     * it, so it must exist before any other method touches a view.
     */
    PosterActivityBinding binding;
    /**
     * The controller found inside playerView by bindPlayerControls. Single taps on the seek areas
     * show or hide it, and the buffering branch of the event listener hides its play and pause
     * buttons.
     */
    PlaybackControlView playerControlView;
    /**
     * Receives the touches of the right-hand touch area; a double tap there jumps 10 seconds
     * ahead.
     */
    GestureDetector forwardGestureDetector;
    /**
     * Receives the touches of the left-hand touch area; a double tap there jumps 10 seconds back.
     */
    GestureDetector rewindGestureDetector;

    /**
     * Holds the selection currently shown: URLs, ids, titles, season and episode numbers,
     * languages and subtitles. It is bound to the layout, and playback, language choice and
     * analytics read it, so bindMediaData must have filled it before play is pressed.
     */
    DataBindingPosterActivityPojo posterPojo = new DataBindingPosterActivityPojo();
    /**
     * Replaced by each successful fetchMediaContent response. It starts as an empty object, so the
     * field itself is never null, though its contents are empty until the first response arrives.
     */
    MediaContent mediaContent = new MediaContent();
    /**
     * At most one timer runs: startProgressTimer cancels the previous one before scheduling a new
     * one, and onDestroy cancels the last one.
     */
    private Timer progressTimer;
    private ImageView fullscreenIcon;
    private TextView titleView;
    /**
     * A full-screen Dialog that hosts playerView while isFullscreen is true; the view is moved
     * into it and back rather than copied.
     */
    private Dialog fullscreenDialog;
    private boolean isFullscreen = false;
    /**
     * Recreated by initPlayer for each stream. bindMediaData, some player errors and the end of
     * playback call release on it but leave the reference set.
     */
    private SimpleExoPlayer player;
    /**
     * The HLS stream merged with its subtitle sources, built in onStreamResponse and prepared by
     * initPlayer.
     */
    private MergingMediaSource mediaSource;
    /**
     * Shared by the adaptive track selection and the data source factories, so bandwidth measured
     * while loading feeds the quality choice.
     */
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * A new instance per initPlayer call. The quality and subtitle dialogs read and override it,
     * so they always act on the player created last.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * The languages listed by showLanguageDialog. It is set from the fetched item (or its first
     * episode), and again from an episode's video when that episode is clicked.
     */
    private List<MultiLanguage> multiLanguages = new ArrayList<>();
    /**
     * Parsed from the stored user JSON by loadUserInfo; it can stay null even while a token
     * exists.
     */
    private UserInfo userInfo;
    /**
     * Follows only whether an OAuth token is stored; shareContent reads it again from AppUtils
     * before using it.
     */
    private boolean isLoggedIn = false;
    /**
     * Created and enabled in onCreate and disabled in onDestroy.
     */
    private OrientationListener orientationListener;

    /**
     * Created in onStreamResponse only when adsEnabled and autoPlayAds are both true; released
     * there before each new stream and in onDestroy.
     */
    private ImaAdsLoader adsLoader;
    private AdsMediaSource adsMediaSource;

    private HlsMediaSource hlsMediaSource;
    /**
     * Set by onStreamResponse once any subtitle source was added; disableSubtitlesByDefault reads
     * it on each timeline change.
     */
    private boolean hasSubtitles = false;
    private boolean adsEnabled = false;
    private boolean autoPlayAds = true;
    private String adTagUrl = "";
    /**
     * The index into multiLanguages that the language dialog preselects; it starts at the first
     * entry and is updated by each choice.
     */
    private int selectedLanguageIndex = 0;

    /**
     * Sent with every analytics event. updateSessionId replaces it on each view_item event;
     * "anonymous" stays when no user id is known.
     */
    private String sessionId = "anonymous";
    /**
     * The fileURL of the latest playback reply. PosterInfoTask copies it when constructed and
     * derives hostName from it.
     */
    private String streamUrl = "";
    /**
     * hostName, videoVersion and networkType are written in the background by PosterInfoTask and
     * read by sendPlayAnalytics. They stay empty until the first task has finished; videoVersion
     * receives the parsed ping value or "-1".
     */
    private String hostName = "";
    private String videoVersion = "";
    private String networkType = "";
    /**
     * Sent as the analytics language. It keeps this starting value until a choice is made in
     * showLanguageDialog.
     */
    private String selectedLanguage = "HINDI";
    /**
     * The last position in milliseconds read by the progress timer while the player was playing.
     */
    private long playbackPosition = 0;
    /**
     * Set on each fetch from the ownership id. Premium hides the season tabs and the related
     * titles, and lists all seasons inline.
     */
    private boolean isPremium = false;

    /**
     * Static, so every instance of this activity shares one cookie store.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * Fetched in onCreate; logViewItemEvent logs view_item events through it.
     */
    private FirebaseAnalytics analytics;

    static {
        // Makes the shared manager accept cookies from any server for every connection that uses
        // it as its cookie handler.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    /**
     * The HTTP status of the latest playback-permission request. Its parse overrides write it
     * before the listeners run, and 400 is stored when an error carries no response.
     */
    private int lastErrorCode = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ContextUtils wraps the incoming context first and ViewPump wraps that result, so the
        // activity's base context is the ViewPump wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster);
        // Exposes this activity to the layout as a binding variable, next to the posterPojo and
        // mediaContent variables set after the fetch.
        binding.setActivity(this);
        AppUtils.setupActivity(this);
        try {
            // Installs the shared manager as the process-wide default CookieHandler, which
            // HttpURLConnection-based requests consult. The identity check skips the call when an
            // earlier instance already installed it.
            if (CookieHandler.getDefault() != cookieManager) {
                CookieHandler.setDefault(cookieManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player area gets its size before content arrives, so the layout does not jump once
        // the poster is bound.
        setPlayerHeight();
        // Must run before updateShareLabel, which reads isLoggedIn.
        loadUserInfo();
        updateShareLabel();
        // Sets titleView and the control listeners. bindMediaData writes to titleView, so this has
        // to run before the first fetch response is handled.
        bindPlayerControls();

        // Without the id extra there is nothing to show, so the activity finishes. finish() does
        // not return from onCreate: the detectors, dialog, orientation listener and service start
        // below still run.
        if (getIntent().getStringExtra("mediaContentID") != null) {
            fetchMediaContent(getIntent().getStringExtra("mediaContentID"));
        } else {
            finish();
        }

        // Listener for the right-hand area. Returning true from onDown keeps the area receiving
        // the rest of the gesture, which double-tap detection needs.
        forwardGestureDetector = new GestureDetector(PosterActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Jumps 10 000 ms ahead; for example, at 65 000 ms it seeks to 75 000 ms.
                player.seekTo(player.getCurrentPosition() + 10 * 1000);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);

            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap is one not followed by a second tap, so it never fires
                // during a double tap. It toggles the controller between visible and gone.
                if (playerControlView.getVisibility() == View.VISIBLE) {
                    playerControlView.setVisibility(View.GONE);

                } else {
                    playerControlView.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });

        // The same handling for the left-hand area, except that the double tap seeks backwards.
        rewindGestureDetector = new GestureDetector(PosterActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Jumps 10 000 ms back; for example, at 65 000 ms it seeks to 55 000 ms.
                player.seekTo(player.getCurrentPosition() - (10 * 1000));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (playerControlView.getVisibility() == View.VISIBLE) {
                    playerControlView.setVisibility(View.GONE);

                } else {
                    playerControlView.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });

        analytics = FirebaseAnalytics.getInstance(this);
        // enterFullscreen adds the player view to this dialog, so the dialog must exist before any
        // fullscreen toggle or orientation callback.
        createFullscreenDialog();
        enableOrientationListener();
        try {
            // Starts the download service only when it is not already running. A failure is logged
            // and the screen still opens.
            if (!AppUtils.isServiceRunning(DownloadBackgroundServiceFinal.class, getApplicationContext()))
                startService(new Intent(getApplicationContext(), DownloadBackgroundServiceFinal.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void enableOrientationListener() {
        // Registers this activity for orientation callbacks; onDestroy disables the listener
        // again.
        orientationListener = new OrientationListener(this);
        orientationListener.setOrientationChangeListener(this);
        orientationListener.enable();
    }

    private void setPlayerHeight() {
        // Sizes the player container to full width and a third of the display height; for example,
        // a 2400 px tall display gives an 800 px container.
        int height = getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height / 3);
        binding.playerContainer.setLayoutParams(layoutParams);
    }

    private void loadUserInfo() {
        // isLoggedIn depends only on whether a token exists. userInfo is parsed only in that case,
        // and it keeps its previous value when there is no token.
        if (OAuthUtils.getToken(this) != null) {
            String userInfoJson = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this);
            // With an empty preference Gson returns null.
            userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }
    }

    /**
     * Reads three string fields from the playback reply and sets them as one Cookie header on
     * every request this factory makes. If a field is missing, getString throws, the exception is
     * logged and no header is set. An empty policy also leaves the header out. For example, the
     * values P, S and K give
     * "CloudFront-Policy=P;CloudFront-Signature=S;CloudFront-Key-Pair-Id=K".
     */
    private void setCloudFrontCookie(DefaultHttpDataSourceFactory httpDataSourceFactory, JSONObject responseObj) {
        try {
            String cookiePolicy = responseObj.getString("cookiePolicy");
            String cookieSignature = responseObj.getString("cookieSignature");
            String cookieKeyPairId = responseObj.getString("cookieKeyPairId");
            if (cookiePolicy != null && cookiePolicy.length() > 0) {
                String cookie = "CloudFront-Policy=" + cookiePolicy + ";" + "CloudFront-Signature=" + cookieSignature + ";" + "CloudFront-Key-Pair-Id=" + cookieKeyPairId;
                httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * GETs mediaByIdUrl plus the id and rebuilds the whole screen from the reply. A network error
     * closes the activity. A parse or binding exception is only logged and can leave the screen
     * partly filled. The related-titles list calls this too, to switch titles in place.
     */
    private void fetchMediaContent(String mediaId) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.mediaByIdUrl + mediaId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The spinner is hidden before parsing, so it also disappears when the parse
                    // fails.
                    binding.loadingProgress.setVisibility(View.GONE);
                    mediaContent = new Gson().fromJson(response, MediaContent.class);
                    // The premium flag comes only from comparing the ownership id with a fixed
                    // value, ignoring case; a missing ownership object throws and lands in the
                    // catch.
                    if (mediaContent.getMediaOwnership().getId().equalsIgnoreCase("lansavan-premium")) {
                        isPremium = true;
                    } else {
                        isPremium = false;
                    }
                    // Single-file media carry their own language list. Series take it from the
                    // first episode of the first season, which must exist.
                    if (mediaContent.getSingleFile()) {
                        multiLanguages = mediaContent.getMultiLanguage();
                    } else {
                        multiLanguages = mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getMultiLanguage();
                    }


                    // bindMediaData fills posterPojo before the pojo and the content are handed to
                    // the binding, so the layout gets the filled values.
                    bindMediaData(mediaContent);
                    binding.setPosterPojo(posterPojo);
                    binding.setMediaContent(mediaContent);
                    showTrailerSection(mediaContent);
                    // Related titles are looked up by the title of the item's content type.
                    fetchMoreLikeThis(mediaContent.getMediaContentType().getTitle());
                    setupContentViews(mediaContent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
                finish();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }


        };

        // Retry behaviour comes from AppUtils. The tag names the request in the shared queue.
        AppUtils.applyRetryPolicy(request);

        VolleySingleton.getInstance(PosterActivity.this).addToRequestQueue(request, "GET_MEDIA_CONTENT");

    }

    /**
     * Chooses the section layout for the fetched item: premium or not, single file or series, flat
     * list or seasons. It then rebinds posterPojo to the item's default selection.
     */
    private void setupContentViews(MediaContent mediaContent) {

        // Premium titles hide the tabs and the related titles. Other titles show both, except that
        // single-file media hide the tabs, having no seasons to switch.
        if (isPremium) {
            binding.seasonTabs.setVisibility(View.GONE);
            binding.moreLikeThisContainer.setVisibility(View.GONE);
        } else {
            binding.seasonTabs.setVisibility(View.VISIBLE);
            binding.moreLikeThisContainer.setVisibility(View.VISIBLE);
            if (mediaContent.getSingleFile())
                binding.seasonTabs.setVisibility(View.GONE);
        }


        // Clears the episode views left from a previously shown title before new ones are added.
        binding.episodesContainer.removeAllViews();
        if (mediaContent == null) return;

        // An empty click listener makes touchBlocker clickable, so it consumes taps instead of
        // passing them to the views beneath it.
        binding.touchBlocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (mediaContent.getSingleFile()) {
            bindMediaData(mediaContent);
        } else if (!mediaContent.getSingleFile()) {
            if (mediaContent.getSeasons() != null && mediaContent.getSeasons().size() != 0) {
                // A series with a single season numbered 0 gets one flat "Episodes" list and no
                // tabs.
                if (mediaContent.getSeasons().size() == 1 && mediaContent.getSeasons().get(0).getSeasonNumber() == 0) {
                    showEpisodeLists(mediaContent.getSeasons(), false);
                } else {
                    // Other premium series list every season inline. Non-premium series get one
                    // tab per season and open on the first.
                    if (isPremium)
                        populateSeasonEpisodes(mediaContent.getSeasons());
                    else {
                        setupSeasonTabs(mediaContent.getSeasons());
                        showSeason(0);
                    }
                }
            }

            // Rebinding resets posterPojo to the first episode of the first season and scrolls
            // back to the top.
            bindMediaData(mediaContent);
        }
    }

    /**
     * Adds one tab per season, in list order, labelled "Season " plus the season's number; for
     * example, seasons 1 and 2 give "Season 1" and "Season 2". A tab's position therefore equals
     * the season's index in the list, which showSeason relies on.
     */
    private void setupSeasonTabs(final List<Season> seasonList) {
        binding.seasonTabs.removeAllTabs();
        for (Season s : seasonList) {
            TabLayout tabLayout = binding.seasonTabs;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(("Season " + s.getSeasonNumber()));
            tabLayout.addTab(tab);
        }

        // Selecting a tab replaces the episode list with that season's episodes. Reselecting the
        // current tab does nothing.
        binding.seasonTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSeason(tab.getPosition());


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Replaces the episode container's content with one list for the season at index pos of
     * mediaContent's seasons. Clicking an episode rebinds the player area to it; the download
     * action goes through prepareEpisodeDownload with this season's number.
     */
    private void showSeason(int pos) {
        binding.episodesContainer.removeAllViews();
        final Season season = mediaContent.getSeasons().get(pos);
        final CategoryListBaseBinding seasonBinding = (CategoryListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_for_title_with_season_or_extras_poster_screen, null, false);
        seasonBinding.recyclerView.setNestedScrollingEnabled(false);
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(season.getEpisodeList(), new EpisodeAdapter.EpisodeClickListener() {
            @Override
            public void onEpisodeClick(Episode episode) {
                // The season number is set here because the episode branch of bindMediaData does
                // not set it.
                posterPojo.setSeasonNumber(season.getSeasonNumber());
                bindMediaData(episode);
            }

            @Override
            public void onEpisodeDownload(Episode episode) {
                prepareEpisodeDownload(episode, mediaContent, season.getSeasonNumber());
            }
        });


        seasonBinding.setTitle(getString(R.string.season) + season.getSeasonNumber());
        binding.seasonTabs.setVisibility(View.VISIBLE);
        // The header is hidden in the tabbed layout; showEpisodeLists shows it in the flat layout.
        seasonBinding.episodesHeader.setVisibility(View.GONE);
        seasonBinding.setAdapter(episodeAdapter);
        seasonBinding.setIsVisible(true);
        binding.episodesContainer.addView(seasonBinding.getRoot());
    }

    /**
     * Builds a separate pojo, so picking a download leaves posterPojo, which describes what the
     * screen shows, untouched. It copies the parent item's fields and the episode's video fields,
     * then opens the download language dialog for it.
     */
    private void prepareEpisodeDownload(Episode episode, MediaContent mediaContent, int seasonNumber) {
        DataBindingPosterActivityPojo posterPojo = new DataBindingPosterActivityPojo();
        posterPojo.setParentMediaTitle(mediaContent.getTitle());
        posterPojo.setTitle(mediaContent.getTitle());
        posterPojo.setGeners(mediaContent.getGenres());
        posterPojo.setStoryLine(mediaContent.getDescription());
        posterPojo.setCast(mediaContent.getCast());
        posterPojo.setYear("2019");
        posterPojo.setDirector(mediaContent.getDirector());
        posterPojo.setCurrentMediaId(mediaContent.getId());
        posterPojo.setParentMediaId(mediaContent.getId());
        posterPojo.setTrailerUrl(mediaContent.getTrailerFileUrl());
        // The episode's own season, as its list passes it.
        posterPojo.setSeasonNumber(seasonNumber);
        posterPojo.setEpisodeTitle(episode.getVideo().getTitle());
        posterPojo.setLandScapePosterId(episode.getVideo().getLandscapePosterId());
        posterPojo.setPortraitPosterId(episode.getVideo().getPortraitPosterId());
        posterPojo.setEpisodId(episode.getEpisodeId());
        posterPojo.setMediaUrl(episode.getVideo().getMediaFileUrl());
        posterPojo.setCurrentVideoId(episode.getVideo().getVideoId());
        posterPojo.setMultiLanguageList(episode.getVideo().getMultiLanguage());
        posterPojo.setDuration(episode.getVideo().getDurationMinutes());
        posterPojo.setEpisodeNumber(episode.getEpisodeNumber());
        if (episode.getVideo().getSubtitles() != null)
            posterPojo.setSubtitleArrayList(episode.getVideo().getSubtitles());
        // The dialog receives this local pojo, so the language list and video id it uses are the
        // episode's.
        showDownloadLanguageDialog(posterPojo,mediaContent);
    }

    /**
     * Used for premium series: one titled block per season, each holding an inline row per episode
     * at half-width padded size. The views are appended, so the caller has to clear
     * episodesContainer first; setupContentViews does.
     */
    private void populateSeasonEpisodes(List<Season> seasonList) {
        for (final Season s : seasonList) {
            final TextLabelBinding seasonBinding = (TextLabelBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_title_with_episodes_linear_layout, null, false);
            seasonBinding.setIsVisible(true);
            seasonBinding.setTitle("Season " + s.getSeasonNumber());

            for (final Episode e : s.getEpisodeList()) {
                final EpisodeItemBinding episodeItemView = (EpisodeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.row_season_rec_view_layout, null, false);
                episodeItemView.itemLayout.setLayoutParams(LayoutParamsHelper.getHalfWidthPaddedParams(this));
                episodeItemView.setEpisode(e);
                episodeItemView.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the season before rebinding, because the episode branch of
                        // bindMediaData leaves the season number as it was.
                        posterPojo.setSeasonNumber(s.getSeasonNumber());
                        bindMediaData(e);
                    }
                });
                seasonBinding.episodesLayout.addView(episodeItemView.getRoot());
            }

            binding.episodesContainer.addView(seasonBinding.getRoot());
        }
    }

    /**
     * Adds one list per season, each titled with R.string.episodes and with its header shown. The
     * code here calls it only for the single season-0 layout, so in practice it adds one list.
     */
    private void showEpisodeLists(List<Season> seasonList, boolean isForExtra) {
        for (final Season s : seasonList) {
            final CategoryListBaseBinding seasonBinding = (CategoryListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_for_title_with_season_or_extras_poster_screen, null, false);
            seasonBinding.recyclerView.setNestedScrollingEnabled(false);
            EpisodeAdapter episodeAdapter = new EpisodeAdapter(s.getEpisodeList(), new EpisodeAdapter.EpisodeClickListener() {

                @Override
                public void onEpisodeClick(Episode episode) {
                    posterPojo.setSeasonNumber(s.getSeasonNumber());
                    bindMediaData(episode);
                }

                @Override
                public void onEpisodeDownload(Episode episode) {
                    prepareEpisodeDownload(episode, mediaContent, s.getSeasonNumber());
                }
            });
            seasonBinding.setTitle(getString(R.string.episodes));
            // A flat episode list has no seasons to switch, so the tabs are hidden.
            binding.seasonTabs.setVisibility(View.GONE);

            seasonBinding.episodesHeader.setVisibility(View.VISIBLE);
            seasonBinding.setAdapter(episodeAdapter);
            seasonBinding.setIsVisible(true);
            binding.episodesContainer.addView(seasonBinding.getRoot());
        }
    }

    /**
     * Builds a one-item list with a "Trailer" card made from the parent item's posters and id.
     * Tapping it logs a TRAILER view_item event, which also restarts the analytics timer, and then
     * runs playMedia(true). Any exception there is swallowed.
     */
    private void showTrailerSection(MediaContent mediaContent) {
        binding.trailerContainer.removeAllViews();
        List<Content> contents = new ArrayList<>();
        Content content = new Content();
        content.setTitle("Trailer");
        content.setLandscapePosterId(mediaContent.getLandscapePosterId());
        content.setPortraitPosterId(mediaContent.getPortraitPosterId());
        content.setId(mediaContent.getId());
        // The trailer poster is copied only when the item has one, so the card keeps its default
        // otherwise.
        if (mediaContent.getTrailerPosterId() != null)
            content.setTrailerPosterId(mediaContent.getTrailerPosterId());
        contents.add(content);
        View trailerLayout = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_for_trailer_or_extras_poster_screen, null);
        TextView tvCatagoryName = trailerLayout.findViewById(R.id.tvCatagoryName);
        RecyclerView recyclerView = trailerLayout.findViewById(R.id.recyclerView);
        TrailerAdapter adapter = new TrailerAdapter(contents, new TrailerAdapter.OnTrailerClickListener() {
            @Override
            public void onTrailerClick(Content content) {
                try {
                    logViewItemEvent(posterPojo.getParentMediaTitle(), posterPojo.getParentMediaId(), "", "", "TRAILER");
                    playMedia(true);
                } catch (Exception e) {

                }
            }
        });
        recyclerView.setAdapter(adapter);

        tvCatagoryName.setText(R.string.traoler_and_extras);
        binding.trailerContainer.addView(trailerLayout);
    }

    /**
     * A-rated items first show CensorWarningDialog. Only onApply continues; cancelling does
     * nothing. Both paths end in checkPlaybackAllowed, with the trailer URL or the current media
     * URL from posterPojo.
     */
    private void playMedia(boolean isTrailer) {
        if (mediaContent.getARated()) {
            CensorWarningDialog censorWarningDialog = new CensorWarningDialog(PosterActivity.this, new CensorWarningDialog.CensorWarningListener() {
                @Override
                public void onApply() {
                    if (isTrailer)
                        checkPlaybackAllowed(posterPojo.getTrailerUrl(), isTrailer);
                    else
                        checkPlaybackAllowed(posterPojo.getMediaUrl(), isTrailer);
                }

                @Override
                public void onCancel() {

                }
            });
            censorWarningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            censorWarningDialog.show();
        } else {
            if (isTrailer)
                checkPlaybackAllowed(posterPojo.getTrailerUrl(), isTrailer);
            else
                checkPlaybackAllowed(posterPojo.getMediaUrl(), isTrailer);
        }
    }

    /**
     * Copies a whole MediaContent or one Episode into posterPojo and the controller title. For a
     * series MediaContent it picks the first episode of the first season, so that list must be
     * non-empty. An Episode keeps the parent fields (parent title, ids, trailer) from the earlier
     * MediaContent binding, which is why its title text uses getParentMediaTitle. Any other type
     * skips the copying but still resets the player area and the scroll position.
     */
    private void bindMediaData(Object mediaResource) {
        if (mediaResource instanceof MediaContent) {
            MediaContent mediaContent = (MediaContent) mediaResource;
            posterPojo.setParentMediaTitle(mediaContent.getTitle());
            posterPojo.setTitle(mediaContent.getTitle());
            posterPojo.setGeners(mediaContent.getGenres());
            posterPojo.setStoryLine(mediaContent.getDescription());
            posterPojo.setCast(mediaContent.getCast());
            posterPojo.setYear("2019");
            posterPojo.setDirector(mediaContent.getDirector());
            posterPojo.setCurrentMediaId(mediaContent.getId());
            posterPojo.setParentMediaId(mediaContent.getId());
            posterPojo.setTrailerUrl(mediaContent.getTrailerFileUrl());

            if (!mediaContent.getSingleFile()) {
                // The season number becomes 0 when the first season is numbered 0, and 1
                // otherwise; for example, a first season numbered 2 still gives 1.
                if (mediaContent.getSeasons().get(0).getSeasonNumber() == 0)
                    posterPojo.setSeasonNumber(0);
                else
                    posterPojo.setSeasonNumber(1);

                posterPojo.setEpisodeTitle(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getTitle());
                posterPojo.setLandScapePosterId(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getLandscapePosterId());
                posterPojo.setPortraitPosterId(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getPortraitPosterId());
                posterPojo.setEpisodId(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getEpisodeId());
                posterPojo.setMediaUrl(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getMediaFileUrl());
                posterPojo.setCurrentVideoId(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getVideoId());
                posterPojo.setMultiLanguageList(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getMultiLanguage());
                posterPojo.setDuration(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getDurationMinutes());
                posterPojo.setEpisodeNumber(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getEpisodeNumber());
                if (mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getSubtitles() != null)
                    posterPojo.setSubtitleArrayList(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getSubtitles());
                // The controller title reads "episode ( series )"; for example, episode "Pilot" of
                // "Show" gives "Pilot ( Show )".
                titleView.setText(mediaContent.getSeasons().get(0).getEpisodeList().get(0).getVideo().getTitle() + " ( " + mediaContent.getTitle() + " )");
            } else {
                titleView.setText(mediaContent.getTitle());
                // Single files have no separate video id. checkPlaybackAllowed still appends
                // "&videoId=" followed by this empty value for non-trailer playback.
                posterPojo.setCurrentVideoId("");
                posterPojo.setEpisodeTitle("");
                posterPojo.setDuration(mediaContent.getDurationMinutes());
                posterPojo.setMediaUrl(mediaContent.getMediaFileUrl());
                posterPojo.setMultiLanguageList(mediaContent.getMultiLanguage());
                posterPojo.setLandScapePosterId(mediaContent.getLandscapePosterId());
                posterPojo.setPortraitPosterId(mediaContent.getPortraitPosterId());
                if (mediaContent.getSubtitles() != null)
                    posterPojo.setSubtitleArrayList(mediaContent.getSubtitles());
            }

        } else if (mediaResource instanceof Episode) {
            Episode e = (Episode) mediaResource;
            posterPojo.setTitle(e.getVideo().getTitle());
            posterPojo.setStoryLine(e.getVideo().getDescription());
            posterPojo.setCast(e.getVideo().getCast());
            posterPojo.setYear("2019");
            posterPojo.setDirector(e.getVideo().getDirector());
            posterPojo.setDuration(e.getVideo().getDurationMinutes());
            posterPojo.setLandScapePosterId(e.getVideo().getLandscapePosterId());
            posterPojo.setPortraitPosterId(e.getVideo().getPortraitPosterId());
            posterPojo.setCurrentVideoId(e.getVideo().getVideoId());
            posterPojo.setMediaUrl(e.getVideo().getMediaFileUrl());
            posterPojo.setMultiLanguageList(e.getVideo().getMultiLanguage());
            // Clicking an episode also switches multiLanguages, so the language dialog then lists
            // that episode's languages.
            multiLanguages = e.getVideo().getMultiLanguage();
            posterPojo.setEpisodId(e.getEpisodeId());
            posterPojo.setEpisodeTitle(e.getVideo().getTitle());
            posterPojo.setEpisodeNumber(e.getEpisodeNumber());
            if (e.getVideo().getSubtitles() != null)
                posterPojo.setSubtitleArrayList(e.getVideo().getSubtitles());

            titleView.setText(e.getVideo().getTitle() + " ( " + posterPojo.getParentMediaTitle() + " )");
        }
        // A player that exists is released and the poster with its play button returns, so the new
        // selection only plays after the user presses play again.
        if (player != null) {
            player.release();
            binding.bufferingProgress.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.GONE);
            binding.posterImage.setVisibility(View.VISIBLE);
            binding.playButtonLayout.setVisibility(View.VISIBLE);
            setProgressVisible(true);
        }
        binding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Lists the tracks of the group under renderer 0 that the current override points at (group 0
     * when there is none), plus "Auto". Each radio button's id equals its index, so checkedId
     * indexes both the labels and the group's tracks. Picking a track overrides the selection to
     * that single track; picking Auto clears the overrides so adaptive selection takes over again.
     * Exceptions, such as having no mapped track info before playback, are logged and no dialog
     * opens.
     */
    private void showQualityDialog(View view) {
        try {
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();

            TrackGroupArray rendererTrackGroups = trackInfo.getTrackGroups(0);
            DefaultTrackSelector.SelectionOverride selectionOverride = trackSelector.getParameters().getSelectionOverride(0, rendererTrackGroups);

            int[] tracks;
            int groupIndex;
            if (selectionOverride != null) {
                groupIndex = selectionOverride.groupIndex;
                tracks = selectionOverride.tracks;
            } else {
                tracks = null;
                groupIndex = 0;
            }
            final TrackGroupArray trackGroups = trackInfo.getTrackGroups(0);
            // With no track groups there is nothing to choose from, so no dialog opens.
            if (trackGroups.length == 0) return;

            final TrackGroup trackGroup = trackGroups.get(groupIndex);
            // One extra slot holds "Auto"; for example, 3 tracks give labels at indices 0 to 2 and
            // "Auto" at index 3.
            String[] track = new String[trackGroup.length + 1];
            for (int i = 0; i < trackGroup.length; i++) {
                String format = TrackUtils.getTrackName(trackGroup.getFormat(i));
                format = toQualityLabel(format);
                track[i] = format;
            }
            track[trackGroup.length] = "Auto";
            // Auto is preselected unless an override exists; then the override's first track index
            // is preselected.
            int selectedTrack = trackGroup.length;
            if (tracks != null) {
                selectedTrack = tracks[0];
            }


            AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
            View customView = getLayoutInflater().inflate(R.layout.custom_quality_selector, null);
            RadioGroup radioGroup = customView.findViewById(R.id.radio_group);
            aBuilder.setView(customView);


            final AlertDialog dialog = aBuilder.create();
            // Clears the window background, so only the custom layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final String[] finalTrack = track;
            final int finalSelectedTrack = selectedTrack;
            final int finalGroupIndex = groupIndex;
            for (int i = 0; i < track.length; i++) {
                RadioButton radioButton = new RadioButton(new ContextThemeWrapper(this, R.style.radionbutton), null, 0);
                radioButton.setText(track[i]);
                radioButton.setId(i);
                radioButton.setPadding(AppUtils.dpToPx(15), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
                radioButton.setTextColor(getResources().getColor(R.color.textColor));
                radioButton.setTextSize(16f);
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (i == finalSelectedTrack) {
                    radioButton.setChecked(true);
                }
                radioGroup.addView(radioButton);
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    dialog.dismiss();
                    RadioButton selection = (RadioButton) group.getChildAt(checkedId);

                    int selectedId = selection.getId();
                    group.check(selectedId);
                    // Auto is recognised by its label, ignoring case.
                    if (finalTrack[checkedId].equalsIgnoreCase("Auto")) {
                        trackSelector.clearSelectionOverrides(0);
                    } else {
                        // The override selects one track; for example, checkedId 1 in group 0
                        // forces the second track of the first group.
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(finalGroupIndex, checkedId);
                        trackSelector.clearSelectionOverrides(0);
                        trackSelector.setSelectionOverride(0, trackGroups, selectionOverride);
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a track name to a label by the first listed substring it contains, checked top to
     * bottom; for example, a name containing "x720" becomes "HD" and one containing "x240" becomes
     * "2G". A name that matches none, and null or empty input, comes back unchanged.
     */
    private String toQualityLabel(String format) {

        if (format != null && format.length() > 0) {
            if (format.contains("x144") || format.contains("x240"))
                format = "2G";
            else if (format.contains("x320"))
                format = "Low";
            else if (format.contains("x480"))
                format = "Medium";
            else if (format.contains("x720"))
                format = "HD";
            else if (format.contains("x1080"))
                format = "HD+";
            else if (format.contains("x2160"))
                format = "4K";
        }
        return format;
    }

    private void openSubscriptionScreen(String type) {
        // The type string tells the subscription screen which warning message to show.
        Intent subscriptionScreen = new Intent(PosterActivity.this, SubscriptionScreenActivityNew.class);
        subscriptionScreen.putExtra("warningMessageForType", type);
        startActivity(subscriptionScreen);
    }

    /**
     * Collects every text-format track under renderer 2, across all its groups, and appends a
     * "Disable subtitles" entry with indices -1, -1. Choosing that entry clears the overrides and
     * disables the renderer; any other entry re-enables the renderer and overrides it to that
     * track. Radio ids equal list indices, so checkedId indexes subtitlesObjects.
     */
    private void showSubtitleDialog(View view) {
        try {
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();

            TrackGroupArray rendererTrackGroups = trackInfo.getTrackGroups(2);
            DefaultTrackSelector.SelectionOverride selectionOverride = trackSelector.getParameters().getSelectionOverride(2, rendererTrackGroups);

            int[] tracks;
            if (selectionOverride != null) {
                tracks = selectionOverride.tracks;
            } else {
                tracks = null;
            }
            TrackGroupArray trackGroups = trackInfo.getTrackGroups(2);

            ArrayList<SubtitlesObject> subtitlesObjects = new ArrayList<>();

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    // Only tracks whose sample MIME type is text are offered; other tracks in
                    // these groups are skipped.
                    if (MimeTypes.isText(trackGroup.getFormat(trackIndex).sampleMimeType)) {
                        subtitlesObjects.add(new SubtitlesObject(trackIndex, groupIndex, TrackUtils.getTrackName(trackGroup.getFormat(trackIndex))));

                    }
                }
            }
            // The sentinel is always last, so a default selection of size - 1 points at it.
            subtitlesObjects.add(new SubtitlesObject(-1, -1, "Disable subtitles"));


            // With no override the sentinel at the end is preselected. With an override, the entry
            // with the override's group and track is.
            int selectedTrack = subtitlesObjects.size() - 1;
            if (tracks != null) {
                for (int i = 0; i < subtitlesObjects.size(); i++)
                    if (subtitlesObjects.get(i).getGroupIndex() == selectionOverride.groupIndex && subtitlesObjects.get(i).getTrackIndex() == tracks[0])
                        selectedTrack = i;
            }


            AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
            View customView = getLayoutInflater().inflate(R.layout.custom_subtitle_selector, null);
            final RadioGroup radioGroup = customView.findViewById(R.id.radio_group);
            aBuilder.setView(customView);


            final AlertDialog dialog = aBuilder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            for (int i = 0; i < subtitlesObjects.size(); i++) {
                RadioButton radioButton = new RadioButton(new ContextThemeWrapper(this, R.style.radionbutton), null, 0);
                radioButton.setText(subtitlesObjects.get(i).getName());
                radioButton.setId(i);
                radioButton.setPadding(AppUtils.dpToPx(15), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
                radioButton.setTextColor(getResources().getColor(R.color.textColor));
                radioButton.setTextSize(16f);
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (i == selectedTrack) {
                    radioButton.setChecked(true);
                }
                radioGroup.addView(radioButton);
            }

            final ArrayList<SubtitlesObject> finalSubtitlesObjects = subtitlesObjects;
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    dialog.dismiss();
                    RadioButton selection = (RadioButton) group.getChildAt(checkedId);

                    int selectedId = selection.getId();
                    group.check(selectedId);
                    // Disabling is recognised by the entry's label, ignoring case.
                    if (finalSubtitlesObjects.get(checkedId).getName().equalsIgnoreCase("Disable subtitles")) {
                        trackSelector.clearSelectionOverrides(2);
                        trackSelector.setRendererDisabled(2, true);
                    } else {
                        // The chosen entry is looked up again by its name, so it resolves to the
                        // first entry carrying that name.
                        SubtitlesObject subtitleObject = findSubtitleObject(finalSubtitlesObjects, finalSubtitlesObjects.get(checkedId).getName(), trackGroups);
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(subtitleObject.getGroupIndex(), subtitleObject.getTrackIndex());
                        // The overrides are cleared and the renderer is enabled before the new
                        // override is set, because the disable choice may have switched the
                        // renderer off earlier.
                        trackSelector.clearSelectionOverrides(2);
                        trackSelector.setRendererDisabled(2, false);
                        trackSelector.setSelectionOverride(2, trackGroups, selectionOverride);
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first entry whose track name, recomputed from trackGroups, equals subtitleText
     * ignoring case, or null when none does. Entries are checked in list order, so the sentinel at
     * the end is reached only when no real track matched.
     */
    private SubtitlesObject findSubtitleObject(ArrayList<SubtitlesObject> finalSubtitlesObjects, String subtitleText, TrackGroupArray trackGroups) {
        SubtitlesObject mObject = null;
        for (SubtitlesObject object : finalSubtitlesObjects) {
            String f = TrackUtils.getTrackName(trackGroups.get(object.getGroupIndex()).getFormat(object.getTrackIndex()));
            if (f.equalsIgnoreCase(subtitleText)) {
                mObject = object;
                break;
            }
        }
        return mObject;
    }

    private void updateSessionId() {
        // A fresh id is made for each view_item event: the current time in milliseconds, "#", then
        // the user id; for example, "123456#u1". Without a user or an id it is "anonymous".
        if (userInfo != null && userInfo.getId() != null) {
            this.sessionId = System.currentTimeMillis() + "#" + userInfo.getId();
        } else {
            this.sessionId = "anonymous";
        }
    }

    /**
     * Replaces any running timer with one whose task first runs after 1 ms and then every 30 000
     * ms. The task runs on the Timer's own thread and sends analytics only while the player is set
     * to play and is READY, so paused or buffering time sends nothing. The bundle from the latest
     * view_item event is reused for every send.
     */
    private void startProgressTimer(final Bundle bundle) {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();

        TimerTask progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) {
                        playbackPosition = player.getCurrentPosition();
                        sendPlayAnalytics(playbackPosition, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        progressTimer.scheduleAtFixedRate(progressTimerTask, 1, 30000);
    }

    /**
     * Finds the custom controls inside the player's controller and wires them up: back, 10-second
     * forward and rewind, the two touch areas, the subtitle, settings and fullscreen buttons. The
     * views live inside playerView, so they move with it into and out of the fullscreen dialog.
     */
    private void bindPlayerControls() {
        playerControlView = binding.playerView.findViewById(R.id.exo_controller);
        fullscreenIcon = playerControlView.findViewById(R.id.exo_fullscreen_icon);
        final View subtitlesButton = playerControlView.findViewById(R.id.exo_subtitles_button);
        final View settingsButton = playerControlView.findViewById(R.id.exo_settings_button);
        final View leftTouchArea = playerControlView.findViewById(R.id.viewLeftBackward);// left touch area
        final View rightTouchArea = playerControlView.findViewById(R.id.viewRightForward); // right touch area
        final View  rewindButton = playerControlView.findViewById(R.id.exo_rew11);
        final View fwdButton = playerControlView.findViewById(R.id.exo_ffwd11);

        final View backButton = playerControlView.findViewById(R.id.exoBackBtn); // back
        titleView = playerControlView.findViewById(R.id.exoMovieTitle);// title
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first leaves fullscreen; only outside fullscreen does it close the screen.
                if (isFullscreen)
                    exitFullscreen();
                else
                    finish();
            }
        });

        fwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.seekTo(player.getCurrentPosition() + (10 * 1000));
            }
        });

        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.seekTo(player.getCurrentPosition() - (10 * 1000));
            }
        });

        // The detector fields are read when a touch arrives, which is why onCreate can create them
        // after this method has run.
        leftTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rewindGestureDetector.onTouchEvent(event);
            }
        });

        rightTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return forwardGestureDetector.onTouchEvent(event);
            }
        });

        subtitlesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubtitleDialog(v);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // showQualityDialog catches its own exceptions; this outer catch also covers
                    // the call itself.
                    showQualityDialog(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        FrameLayout fullscreenIconWrapper = playerControlView.findViewById(R.id.exo_fullscreen_button);
        fullscreenIconWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles both ways; isFullscreen decides which direction it takes.
                if (!isFullscreen)
                    enterFullscreen();
                else
                    exitFullscreen();
            }
        });

    }

    private void createFullscreenDialog() {

        // Uses a black, title-less fullscreen theme so the moved player view fills the screen.
        fullscreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                // Back inside the dialog first moves the player view back into the screen;
                // super.onBackPressed then dismisses the dialog.
                if (isFullscreen)
                    exitFullscreen();
                super.onBackPressed();
            }
        };
    }

    private void enterFullscreen() {

        // Detaches playerView from its parent and adds it to the dialog, swaps the icon, forces
        // sensor landscape and shows the dialog. An exception is logged, and the steps that
        // already ran stay in effect.
        try {

            ((ViewGroup) binding.playerView.getParent()).removeView(binding.playerView);
            fullscreenDialog.addContentView(binding.playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_skrink));
            isFullscreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            fullscreenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void exitFullscreen() {
        // Reverses enterFullscreen: portrait first, then the view is detached from the dialog and
        // re-added to the mainImageDescp frame, and the dialog is dismissed.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((ViewGroup) binding.playerView.getParent()).removeView(binding.playerView);
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
            FrameLayout frameLayout = findViewById(R.id.mainImageDescp);
            frameLayout.addView(binding.playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Re-adding places playerView on top of the frame, so the progress overlay is raised
            // above it again.
            binding.progressOverlay.bringToFront();
            isFullscreen = false;
            fullscreenDialog.dismiss();
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_expand));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PlayerControlView.VisibilityListener getControllerVisibilityListener() {
        return new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
            }
        };
    }

    private VideoListener getVideoListener() {
        return new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }
        };
    }

    // Turns the text renderer off once subtitle sources were added, so subtitles start hidden.
    private void disableSubtitlesByDefault() {
        if (hasSubtitles) {
            trackSelector.setRendererDisabled(2, true);
        }
    }

    /**
     * Handles state for the current player. Subtitles are turned off on every timeline change. The
     * HTTP errors 403, 451 and 452 release the player and bring the poster back, and so does the
     * end of playback. Every player error, whatever its type, leaves the progress overlay shown.
     */
    private Player.EventListener getEventListener() {
        return new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                try {
                    // This runs on each timeline change, so subtitles start hidden again whenever
                    // a source's timeline is updated.
                    disableSubtitlesByDefault();
                    if (manifest instanceof HlsManifest) {
                        HlsManifest hlsManifest = (HlsManifest) manifest;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Only HTTP status errors from the data source are inspected; other errors just
                // show the overlay.
                if (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException httpError = (HttpDataSource.InvalidResponseCodeException) error.getSourceException();
                    // A 403 resets the player area only for logged-in users; for others only the
                    // overlay changes.
                    if (httpError.responseCode == 403) {
                        if (isLoggedIn) {
                            player.release();
                            binding.bufferingProgress.setVisibility(View.GONE);
                            binding.playerView.setVisibility(View.GONE);
                            binding.posterImage.setVisibility(View.VISIBLE);
                            binding.playButtonLayout.setVisibility(View.VISIBLE);
                        }

                    }
                    // 451 is treated as blocked in the user's country: a toast, then the player is
                    // released and the poster comes back.
                    if (httpError.responseCode == 451) {
                        Toast.makeText(PosterActivity.this, getString(R.string.sorry_this_content_is_not_available_in_your_country), Toast.LENGTH_LONG).show();
                        player.release();
                        binding.bufferingProgress.setVisibility(View.GONE);
                        binding.playerView.setVisibility(View.GONE);
                        binding.posterImage.setVisibility(View.VISIBLE);
                    }

                    // For 452 the first values of the max-count and user-current-count headers are
                    // read, with empty strings when a header is absent; the player is then
                    // released.
                    if (httpError.responseCode == 452) {
                        String maxCount = "";
                        String currentCount = "";
                        if (httpError.headerFields != null && httpError.headerFields.get("max-count") != null && httpError.headerFields.get("max-count").size() > 0)
                            maxCount = httpError.headerFields.get("max-count").get(0);
                        if (httpError.headerFields != null && httpError.headerFields.get("user-current-count") != null && httpError.headerFields.get("user-current-count").size() > 0)
                            currentCount = httpError.headerFields.get("user-current-count").get(0);

                        player.release();
                        binding.bufferingProgress.setVisibility(View.GONE);
                        binding.playerView.setVisibility(View.GONE);
                        binding.posterImage.setVisibility(View.VISIBLE);
                    }
                }
                setProgressVisible(true);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);

                // When playback ends, the player is released and the poster and play button come
                // back, the same reset that bindMediaData does.
                if (playbackState == Player.STATE_ENDED) {

                    setProgressVisible(true);
                    if (player != null) {
                        player.release();
                        binding.bufferingProgress.setVisibility(View.GONE);
                        binding.playerView.setVisibility(View.GONE);
                        binding.posterImage.setVisibility(View.VISIBLE);
                        binding.playButtonLayout.setVisibility(View.VISIBLE);
                    }
                } else if (playbackState == Player.STATE_BUFFERING) {
                    // While buffering, the spinner shows and whichever of play or pause is visible
                    // is hidden.
                    binding.bufferingProgress.setVisibility(View.VISIBLE);
                    View pause = playerControlView.findViewById(R.id.exo_pause);
                    View play = playerControlView.findViewById(R.id.exo_play);


                    if (pause.getVisibility() == View.VISIBLE) {
                        pause.setVisibility(View.INVISIBLE);
                    }

                    if (play.getVisibility() == View.VISIBLE) {
                        play.setVisibility(View.INVISIBLE);
                    }
                } else if (playbackState == Player.STATE_READY) {
                    binding.bufferingProgress.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Creates a new track selector and player for each stream, stopping and releasing the previous
     * player first, then attaches the listeners and prepares a source with playWhenReady on. It
     * reads mediaSource, so onStreamResponse must have built it first.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // The view is detached from the old player before the new one is attached.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            binding.playerView.setPlayer(player);
        } else {
            player.stop();
            player.release();
            binding.playerView.setPlayer(null);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            binding.playerView.setPlayer(player);
        }


        binding.playerView.setControllerVisibilityListener(getControllerVisibilityListener());
        player.addVideoListener(getVideoListener());
        player.addListener(getEventListener());
        // Only ID3 text and URL frames are handled, and only by logging their values.
        player.addMetadataOutput(new MetadataOutput() {
            @Override
            public void onMetadata(Metadata metadata) {
                for (int i = 0; i < metadata.length(); i++) {
                    Metadata.Entry entry = metadata.get(i);

                    if (entry instanceof TextInformationFrame) {
                        TextInformationFrame tif = (TextInformationFrame) entry;
                        Log.e("TextInformationFrame", tif.value);
                    }

                    if (entry instanceof com.google.android.exoplayer2.metadata.id3.UrlLinkFrame) {
                        com.google.android.exoplayer2.metadata.id3.UrlLinkFrame urlLinkFrame = (com.google.android.exoplayer2.metadata.id3.UrlLinkFrame) entry;
                        Log.e("TextInformationFrame", urlLinkFrame.url);
                    }
                }
            }
        });

        // The ads source is prepared only when both ad flags are set; otherwise the merged stream
        // and subtitles are.
        if (adsEnabled && autoPlayAds)
            player.prepare(adsMediaSource);
        else

            player.prepare(mediaSource);

        player.setPlayWhenReady(true);
    }

    private void updateShareLabel() {
        // A state code of "na", ignoring case, always shows "Share". Elsewhere logged-in users see
        // "Share & Earn" and others keep the layout's text, so loadUserInfo must have run first.
        String countryCode = AppUtils.getStateCode(this);
        if (countryCode != null && countryCode.equalsIgnoreCase("na")) {
            binding.shareText.setText("Share");
        } else {
            if (isLoggedIn)
                binding.shareText.setText("Share & Earn");
        }
    }

    /**
     * Replaces the related-titles section with one list. Tapping an item shows the overlay and
     * reloads this screen with that item's id through fetchMediaContent.
     */
    private void showMoreLikeThis(List<Content> moreLikeThis) {
        binding.moreLikeThisContainer.removeAllViews();
        final PosterListBaseBinding moreLikeThisBinding = (PosterListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_for_title_with_more_like_this_poster_screen, null, false);
        moreLikeThisBinding.recyclerView.setNestedScrollingEnabled(false);

        ContentAdapter adapter = new ContentAdapter(moreLikeThis, new ContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(Content content) {
                setProgressVisible(true);
                fetchMediaContent(content.getId());
            }
        });


        moreLikeThisBinding.setTitle(getString(R.string.more_like_this));
        moreLikeThisBinding.setAdapter(adapter);
        moreLikeThisBinding.setIsVisible(false);
        binding.moreLikeThisContainer.addView(moreLikeThisBinding.getRoot());
    }

    private void fetchMoreLikeThis(String categoryName) {
        // Fills the placeholder of mediaByCategoryUrl with the URL-encoded name; for example, "Web
        // Series" becomes "Web+Series". If encoding throws, the URL from this first, unencoded
        // format is used.
        String url = String.format(ApiUrls.mediaByCategoryUrl, categoryName);
        try {
            url = String.format(ApiUrls.mediaByCategoryUrl, URLEncoder.encode(categoryName, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    ViewMorePojo pojo = new Gson().fromJson(response.toString(), ViewMorePojo.class);
                    List<Content> moreLikeThis = pojo.getContent();
                    // Only a non-empty list is shown; an empty reply, an error or a parse failure
                    // leaves the section as it was.
                    if (moreLikeThis != null && moreLikeThis.size() > 0)
                        showMoreLikeThis(moreLikeThis);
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
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                return headers;
            }
        };

        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_MEDIA_BY_CATAGORY");
    }

    /**
     * Asks the server whether this item may be played and, when allowed, receives the stream. The
     * URL must contain "smil:" and ".smil"; otherwise a toast reports an invalid URL and nothing
     * is requested. The query carries the media id, the video id for non-trailers, the access
     * token or the word "null", the captured stream name, the network type and version=v2. A
     * bearer header is added when a token exists.
     */
    private void checkPlaybackAllowed(String url, final boolean isTrailer) {

        // Group 1 is the text between "smil:" and the last ".smil"; for example,
        // ".../smil:abc.smil/playlist.m3u8" gives "abc".
        Pattern r = Pattern.compile("smil:(.*).smil");
        Matcher m = r.matcher(url);
        if (m.find()) {


            String urlToPlay = ApiUrls.isTokenAllowedUrl + "?mediaContentId=" + posterPojo.getCurrentMediaId();

            if (!isTrailer)
                urlToPlay = urlToPlay + "&videoId=" + posterPojo.getCurrentVideoId();


            if (OAuthUtils.getToken(getApplicationContext()) != null && OAuthUtils.getToken(getApplicationContext()).getAccessToken() != null)
                urlToPlay = urlToPlay + "&token=" + OAuthUtils.getToken(getApplicationContext()).getAccessToken();
            else
                urlToPlay = urlToPlay + "&token=null";

            urlToPlay = urlToPlay + "&streamUrl=" + m.group(1);
            urlToPlay = urlToPlay + "&network=" + AppUtils.getNetworkType(PosterActivity.this);
            urlToPlay = urlToPlay + "&version=v2";


            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlToPlay, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // All three flags must be present; a missing key throws a JSONException,
                        // which is caught and logged, so nothing reacts. They are checked in this
                        // order, and the first true one wins.
                        boolean hasMessage = response.getBoolean("message");
                        boolean isCountryBlocked = response.getBoolean("countryBlocked") ? true : false;
                        boolean isAlreadyWatched = response.getBoolean("alreadyWatched") ? true : false;

                        // A true message means playback is allowed: the poster gives way to the
                        // player view and onStreamResponse starts the stream.
                        if (hasMessage) {

                            binding.posterImage.setVisibility(View.GONE);
                            binding.playerView.setVisibility(View.VISIBLE);
                            binding.playButtonLayout.setVisibility(View.GONE);
                            binding.scrollView.scrollTo(0, 0);
                            setProgressVisible(false);

                            onStreamResponse(response);

                        } else if (isCountryBlocked) {
                            setProgressVisible(true);


                            Toast.makeText(PosterActivity.this, getString(R.string.sorry_this_content_is_not_available_in_your_country), Toast.LENGTH_SHORT).show();

                        } else if (isAlreadyWatched) {
                            setProgressVisible(true);
                            openSubscriptionScreen(CommonEnums.CONTINUE_WATCHING_SUBS.toString());
                        } else if (isLoggedIn) {
                            openSubscriptionScreen(CommonEnums.SKIP_FINISHED.toString());
                            setProgressVisible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    setProgressVisible(true);

                    try {

                        // parseNetworkError has stored the status before this listener runs; only
                        // a 500 shows a toast.
                        if (lastErrorCode == 500) {
                            Toast.makeText(PosterActivity.this, getString(R.string.there_was_an_error_loading_the_video), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // Also records the status of successful replies, so lastErrorCode follows the
                    // latest reply.
                    lastErrorCode = response.statusCode;
                    return super.parseNetworkResponse(response);
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    try {
                        // Without a network response, as after a timeout, the lookup throws and
                        // 400 is stored instead.
                        lastErrorCode = volleyError.networkResponse.statusCode;

                    } catch (Exception e) {
                        lastErrorCode = 400;
                    }
                    super.parseNetworkError(volleyError);
                    return volleyError;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    if (OAuthUtils.getToken(PosterActivity.this) != null && OAuthUtils.getToken(PosterActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OAuthUtils.getToken(PosterActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } else {
            Toast.makeText(this, getString(R.string.the_media_url_for_this_video_is_not_valid), Toast.LENGTH_SHORT).show();
        }
    }

    public void showTermsOrReferDialog() {
        // Unless the stored value equals "false", ignoring case, the terms dialog comes first;
        // with the default empty value it is shown. Continue, or skipping the dialog, leads to the
        // refer screen when the instruction preference is "false", and otherwise to the
        // instruction screen with its don't-show-again button.
        if (!AppUtils.getPreference("IsShowTermsDialogReferAndEarn", "", this).equalsIgnoreCase("false")) {
            ReferAndEarnTermsDialog termsDialog = new ReferAndEarnTermsDialog(this, new ReferAndEarnTermsDialog.TermsDialogListener() {
                @Override
                public void onTermsClicked() {
                    Intent termsIntent = new Intent(PosterActivity.this, LegalDetailsViewActivity.class);
                    termsIntent.putExtra("legalType", LegalTypesEnum.TERMS_CONDITIONS.toString());
                    startActivity(termsIntent);
                }

                @Override
                public void onContinueClicked() {
                    if (AppUtils.getPreference("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION", "", PosterActivity.this).equalsIgnoreCase("false")) {
                        Intent referAndEarnIntent = new Intent(PosterActivity.this, ReferAndEarnActivity.class);
                        startActivity(referAndEarnIntent);
                    } else {
                        Intent referAndEarnInstruction = new Intent(PosterActivity.this, ReferAndEarnInstructionActivity.class);
                        referAndEarnInstruction.putExtra("IS_SHOW_DONT_SHOW_BTN", true);
                        startActivity(referAndEarnInstruction);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            });


            termsDialog.show();
        } else {

            if (AppUtils.getPreference("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION", "", PosterActivity.this).equalsIgnoreCase("false")) {
                Intent referAndEarnIntent = new Intent(this, ReferAndEarnActivity.class);
                startActivity(referAndEarnIntent);
            } else {
                Intent referAndEarnInstruction = new Intent(this, ReferAndEarnInstructionActivity.class);
                referAndEarnInstruction.putExtra("IS_SHOW_DONT_SHOW_BTN", true);
                startActivity(referAndEarnInstruction);
            }
        }
    }

    /**
     * Joins the genre titles with " | " separators; for example, Drama and Comedy give " Drama  |
     * Comedy". Both an empty and a null list give "".
     */
    public String joinGenres(List<Genre> genres) {
        StringBuilder s = new StringBuilder();
        if (genres != null) {
            for (int i = 0; i < genres.size(); i++) {
                if (i == genres.size() - 1) {
                    s.append(" " + genres.get(i).getTitle());
                } else {
                    s.append(" " + genres.get(i).getTitle() + "  | ");
                }
            }
            return String.valueOf(s);
        }
        return "";
    }

    private void setProgressVisible(boolean visible) {
        // Views marked GONE take no space, so hiding the overlay also frees its area.
        binding.progressOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Packs the download URL and display data into one event and posts it on EventBus for its
     * subscribers. Single-file items carry only the duration on top of the parent fields. Series
     * also carry the episode's posters, season, id, title and number from the pojo passed in.
     */
    public void startDownload(DataBindingPosterActivityPojo posterPojo, MediaContent mediaContent, String fileURL) {
        DownloadRequestEventPojo downloadRequestEventPojo = new DownloadRequestEventPojo();
        downloadRequestEventPojo.setMediaFileDownloadUrl(fileURL);
        downloadRequestEventPojo.setParentMediaId(mediaContent.getId());
        downloadRequestEventPojo.setGenreList(posterPojo.getGenreList());
        downloadRequestEventPojo.setParentLandScapePosterId(mediaContent.getLandscapePosterId());
        downloadRequestEventPojo.setParentPortraitPosterId(mediaContent.getPortraitPosterId());
        downloadRequestEventPojo.setParentMediaTitle(mediaContent.getTitle());
        if (mediaContent.getSingleFile()) {
            downloadRequestEventPojo.setSingleMedia(true);
            downloadRequestEventPojo.setDuration(posterPojo.getDuration());
        } else {
            downloadRequestEventPojo.setSingleMedia(false);
            downloadRequestEventPojo.setLandScapePosterId(posterPojo.getLandScapePosterId());
            downloadRequestEventPojo.setPortraitPosterId(posterPojo.getPortraitPosterId());
            downloadRequestEventPojo.setSeasonNumber(posterPojo.getSeasonNumber());
            downloadRequestEventPojo.setEpisodeId(posterPojo.getEpisodId());
            downloadRequestEventPojo.setEpisodTitle(posterPojo.getEpisodeTitle());
            downloadRequestEventPojo.setEpidodeNumber(posterPojo.getEpisodeNumber());
            downloadRequestEventPojo.setDuration(posterPojo.getDuration());
        }
        EventBus.getDefault().post(downloadRequestEventPojo);
    }

    /**
     * Builds one PLAY event from the bundle, the stored user and the fields PosterInfoTask fills,
     * then POSTs it as UTF-8 JSON to addNewEventUrl. It returns without sending when no user JSON
     * is stored or the user has no id. A successful send posts QOSParamsUpdateEvent, which
     * refreshes host, latency and network type for the next send.
     */
    public void sendPlayAnalytics(long eventTime, Bundle bundle) {
        String groupId = bundle.getString("group_id");
        String itemName = bundle.getString("item_name");
        String itemId = bundle.getString("item_id");
        String itemVariant = bundle.getString("item_variant");
        String contentType = bundle.getString("content_type");
        String userDataJson = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this);
        if (userDataJson.length() == 0) return;
        UserInfo userInfo = new Gson().fromJson(userDataJson, UserInfo.class);
        if (userInfo == null || userInfo.getId() == null) return;

        AnalyticsPojo analyticsPojo = new AnalyticsPojo();
        analyticsPojo.setUn(userInfo.getUsername());
        analyticsPojo.setHt(hostName);
        analyticsPojo.setLt(videoVersion);
        analyticsPojo.setNt(networkType);
        analyticsPojo.setUi(userInfo.getId());
        analyticsPojo.setFn(userInfo.getFullName());
        analyticsPojo.setMi(groupId);
        analyticsPojo.setVi(itemId);
        analyticsPojo.setLa(selectedLanguage);
        analyticsPojo.setEt("PLAY");
        // The position is sent in whole seconds; for example, 125 400 ms becomes "125".
        analyticsPojo.setSt((eventTime / 1000) + "");
        analyticsPojo.setSi(sessionId);
        analyticsPojo.setPl("ANDROID");
        analyticsPojo.setMt(itemName);
        analyticsPojo.setVt(itemVariant);
        analyticsPojo.setVt(itemVariant);
        // The season and episode numbers come from posterPojo, so they describe whatever is
        // currently bound.
        analyticsPojo.setSn(posterPojo.getSeasonNumber() + "");
        analyticsPojo.setEn(posterPojo.getEpisodeNumber() + "");
        Log.d("VidoraAnalytics", new Gson().toJson(analyticsPojo));

        if (userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionPackage() != null)
            analyticsPojo.setTps(userInfo.getConsumerSubscription().getSubscriptionPackage().getTitlePlatformSlug());
        // The trailer flag is true only for the content type "TRAILER", ignoring case; a missing
        // type counts as false.
        if (contentType != null)
            analyticsPojo.setIt(contentType.equalsIgnoreCase("TRAILER"));
        else
            analyticsPojo.setIt(false);

        final String requestBody = new Gson().toJson(analyticsPojo);

        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.addNewEventUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("VidoraAnalytics", "SENT");
                EventBus.getDefault().post(new QOSParamsUpdateEvent());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("VidoraAnalytics", error.toString());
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

            @Override
            public byte[] getBody() throws AuthFailureError {
                byte[] body = null;
                try {
                    // The body is the JSON built above, encoded as UTF-8.
                    body = requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {

                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        VolleySingleton.getInstance(PosterActivity.this).addToRequestQueue(request, "ADD_RECENTLY_WATCHED");
    }

    public void closeScreen() {
        // Called from the layout through the activity binding variable.
        finish();
    }

    //region DataBinding Listeners
    public void shareContent() {
        // With state code "na", a short dynamic link to this item is built and shared through a
        // chooser; if building fails, nothing is shared. Elsewhere the login state is read again:
        // logged-in users share the stored refer URL or, without one, go through
        // showTermsOrReferDialog, and logged-out users go to login.
        String countryCode = AppUtils.getStateCode(this);
        if (countryCode != null && countryCode.equalsIgnoreCase("na")) {
            String shareLink = "http://app.example?type=MEDIA&movieID=" + posterPojo.getParentMediaId();
            com.google.firebase.dynamiclinks.DynamicLink.Builder dynamicLinkBuilder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink();
            dynamicLinkBuilder.setLink(Uri.parse(shareLink));
            dynamicLinkBuilder.setDomainUriPrefix("https://links.example");
            com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder dynamicLinkParamsBuilder = new com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder();
            dynamicLinkParamsBuilder.setMinimumVersion(0);
            dynamicLinkBuilder.setAndroidParameters(dynamicLinkParamsBuilder.build());

            dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.dynamiclinks.ShortDynamicLink>() {
                @Override
                public void onComplete(Task<com.google.firebase.dynamiclinks.ShortDynamicLink> task) {
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        String shareMessage = "Download Vidora and Watch ( " + mediaContent.getTitle() + " ) \n" + shortLink.toString();
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "VIDORA");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                    }
                }
            });
        } else {
            isLoggedIn = AppUtils.isLoggedIn(PosterActivity.this);
            if (isLoggedIn) {
                String refrenURL = AppUtils.getPreference("referUrl", "", this);
                if (!refrenURL.equalsIgnoreCase("")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    String shareMessage = "Download Vidora and Watch ( " + mediaContent.getTitle() + " ) \n" + refrenURL;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "VIDORA");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } else {
                    showTermsOrReferDialog();
                }
            } else {
                Intent loginActivity = new Intent(PosterActivity.this, LoginOrRegistrationActivityNew.class);
                loginActivity.putExtra("fromScreen", CommonEnums.MEDIA_LANDING_SCREEN.toString());
                startActivity(loginActivity);
            }
        }
    }

    public void showLanguageDialog() {
        // Offers the names in multiLanguages with the last choice preselected. Picking one stores
        // its index and name, points posterPojo's media URL at that language's file and starts the
        // permission check right away, so a choice also starts playback.
        String[] languages = new String[multiLanguages.size()];
        int i = 0;
        for (MultiLanguage ml : multiLanguages) {
            languages[i++] = ml.getLanguageName();
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose a language");
            builder.setSingleChoiceItems(languages, selectedLanguageIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedLanguageIndex = which;
                    selectedLanguage = multiLanguages.get(which).getLanguageName();
                    posterPojo.setCurrentSelectedLanguage(multiLanguages.get(which).getLanguageName());
                    posterPojo.setMediaUrl(multiLanguages.get(which).getMediaFileUrl());
                    dialog.dismiss();
                    try {
                        checkPlaybackAllowed(posterPojo.getMediaUrl(), false);
                    } catch (Exception e) {

                    }

                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showDownloadLanguageDialog(final DataBindingPosterActivityPojo posterPojo, final MediaContent mediaContent) {
        // Returns when the pojo or the content is null. Logged-out users go to login and this
        // screen closes. Logged-in users are sent to the subscription screen without an active
        // subscription; otherwise the chosen language's code goes to downloadMediaResource.
        if (posterPojo == null)
            return;
        if (mediaContent == null)
            return;
        if (AppUtils.isLoggedIn(PosterActivity.this)) {

            // Read again here, since the user may have logged in after onCreate.
            loadUserInfo();
            // Downloads need a subscription that exists and is not EXPIRED.
            if (userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                Intent subscriptionScreen = new Intent(PosterActivity.this, SubscriptionScreenActivityNew.class);
                subscriptionScreen.putExtra("warningMessageForType", CommonEnums.DOWNLOAD_SUBS.toString());
                startActivity(subscriptionScreen);

            } else {
                List<MultiLanguage> languageList;
                // Single-file items offer the item's own languages; series offer the languages of
                // the pojo built for the episode.
                if (mediaContent.getSingleFile())
                    languageList = mediaContent.getMultiLanguage();
                else
                    languageList = posterPojo.getMultiLanguageList();
                // Without a language list there is nothing to offer, so no dialog opens.
                if (languageList == null) return;

                final String[] languages = new String[languageList.size()];
                int i = 0;
                for (MultiLanguage ml : languageList) {
                    languages[i++] = ml.getLanguageName();
                }
                try {
                    AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
                    View customView = getLayoutInflater().inflate(R.layout.custom_quality_selector, null);

                    RadioGroup radioGroup = customView.findViewById(R.id.radio_group);
                    TextView tvLabel = customView.findViewById(R.id.tvLabel);

                    tvLabel.setText("Download Video in");
                    aBuilder.setView(customView);


                    final AlertDialog dialog = aBuilder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    for (int lItr = 0; lItr < languages.length; lItr++) {
                        RadioButton radioButton = new RadioButton(new ContextThemeWrapper(this, R.style.radionbutton), null, 0);
                        radioButton.setText(languages[lItr]);
                        // Each button's id equals its index, so checkedId indexes languageList
                        // directly.
                        radioButton.setId(lItr);
                        radioButton.setPadding(AppUtils.dpToPx(15), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
                        radioButton.setTextColor(getResources().getColor(R.color.textColor));
                        radioButton.setTextSize(16f);
                        radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        radioGroup.addView(radioButton);
                    }



                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group1, int checkedId) {
                            group1.check(group1.getChildAt(checkedId).getId());
                            // The download request starts before the dialog is dismissed; its
                            // reply arrives later through Volley.
                            downloadMediaResource(posterPojo, mediaContent, languageList.get(checkedId).getLanguageCode());
                            dialog.dismiss();


                        }
                    });

                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Intent loginActivity = new Intent(PosterActivity.this, LoginOrRegistrationActivityNew.class);
            loginActivity.putExtra("fromScreen", CommonEnums.POSTERSCREEN.toString());
            startActivity(loginActivity);
            finish();
        }
    }

    void onStreamResponse(JSONObject responseObj) throws JSONException {


        // streamUrl is set before the event is posted, because the MAIN-thread handler creates
        // PosterInfoTask right away and the task copies streamUrl.
        streamUrl = responseObj.getString("fileURL");
        EventBus.getDefault().post(new QOSParamsUpdateEvent());
        String useragent = Util.getUserAgent(PosterActivity.this, getApplicationContext().getApplicationInfo().packageName);
        // Uses 8000 ms connect and read timeouts; the last argument allows redirects between http
        // and https.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(useragent, bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpDataSourceFactory);

        // The cookie is applied to the HTTP factory that dataSourceFactory wraps. It runs before
        // any source is built from it, so the HLS source and the subtitle sources share it.
        setCloudFrontCookie(httpDataSourceFactory, responseObj);

        Uri mediaUri = Uri.parse(streamUrl);

        // Every source below is built from the same wrapping factory, so all their requests carry
        // the cookie set above.
        hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaUri, new Handler(), null);


        ArrayList<MediaSource> subSources = new ArrayList<>();
        subSources.add(hlsMediaSource);
        // Each subtitle with a non-empty label and file id becomes a WebVTT source at
        // fileDownloadUrl plus the id; for example, file id "f1" is loaded from fileDownloadUrl +
        // "f1". Other entries are skipped.
        if (posterPojo.getSubtitleArrayList() != null && posterPojo.getSubtitleArrayList().size() > 0) {
            for (Subtitle subtitle : posterPojo.getSubtitleArrayList()) {
                if (subtitle != null) {
                    String label = subtitle.getLanguageLabel();
                    String fileId = subtitle.getSubtitleFileId();
                    if (label != null && fileId != null && label.length() > 0 && fileId.length() > 0) {
                        Format textFormat = Format.createTextSampleFormat(null, "text/vtt", 0, label);
                        MediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(Uri.parse(ApiUrls.fileDownloadUrl + fileId), textFormat, C.TIME_UNSET);
                        subSources.add(subtitleSource);
                        hasSubtitles = true;
                    }
                }
            }
        }

        // The merged source keeps the HLS source first, followed by the subtitle sources in list
        // order.
        mediaSource = new MergingMediaSource(subSources.toArray(new MediaSource[subSources.size()]));
        // The previous ads loader is released before a new one may be created, so at most one
        // exists.
        if (adsLoader != null) adsLoader.release();
        if (adsEnabled && autoPlayAds)
            adsLoader = new ImaAdsLoader(this, Uri.parse(adTagUrl));


        initPlayer();
    }

    public void onPlayClicked(boolean isTrailer) {
        // Trailers play without login. Analytics are logged after playMedia, so the timer starts
        // even while the censor dialog is still open.
        if (isTrailer) {
            playMedia(true);
            logViewItemEvent(posterPojo.getParentMediaTitle(), posterPojo.getParentMediaId(), "", "", "TRAILER");
        } else {
            // Full playback needs login; otherwise the login screen opens and this one finishes.
            if (isLoggedIn) {
                try {
                    playMedia(isTrailer);
                    logViewItemEvent(posterPojo.getParentMediaTitle(), posterPojo.getParentMediaId(), posterPojo.getCurrentVideoId(), posterPojo.getEpisodeTitle(), "MOVIE");

                } catch (Exception e) {

                }
            } else {
                Intent loginActivity = new Intent(PosterActivity.this, LoginOrRegistrationActivityNew.class);
                loginActivity.putExtra("fromScreen", CommonEnums.POSTERSCREEN.toString());
                startActivity(loginActivity);
                finish();
            }
        }
    }
    //endregion

    private void logViewItemEvent(String itemName, String groupId, String itemId, String itemVariant, String contentType) {
        // Logs a view_item event with these values and then starts a new session and timer using
        // the same bundle, so every later PLAY event carries these ids.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", groupId);
            bundle.putString("item_id", itemId);
            bundle.putString("item_name", itemName);
            bundle.putString("item_variant", itemVariant);
            bundle.putString("content_type", contentType);
            analytics.logEvent("view_item", bundle);
            updateSessionId();
            startProgressTimer(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GETs the download URL, adding a bearer header when a token exists, reads fileURL from the
     * reply and hands it to startDownload. Parse failures are swallowed and network errors only
     * logged, so in those cases the user sees no reaction.
     */
    private void downloadMediaResource(final DataBindingPosterActivityPojo posterPojo, final MediaContent mediaContent, final String language) {
        // The format gets the media id, the video id and the language code, in that order.
        final String downloadUrl = String.format(ApiUrls.downloadMediaUrl, mediaContent.getId(), posterPojo.getCurrentVideoId(), language);
        Log.e("RESDOWNLOAD", downloadUrl);
        StringRequest request = new StringRequest(Request.Method.GET, downloadUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESDOWNLOAD", response);
                try {
                    DownloadRequestPojo pojo = new Gson().fromJson(response, DownloadRequestPojo.class);
                    startDownload(posterPojo, mediaContent, pojo.fileURL);
                } catch (Exception e) {

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(PosterActivity.this) != null && OAuthUtils.getToken(PosterActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(PosterActivity.this).getAccessToken());
                }
                return headers;
            }


        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(PosterActivity.this).addToRequestQueue(request, "GET_MEDIA_CONTENT");
    }

    @Override
    protected void onDestroy() {
        // The ads loader is released only when a player exists; the timer and the orientation
        // listener are stopped in every case.
        if (player != null) {
            player.release();
            if (adsLoader != null) adsLoader.release();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // The sensor listener would otherwise stay registered and keep this activity.
        orientationListener.disable();
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted while this screen was stopped is delivered at the next register
     * in onStart. It is removed after showing, so it appears only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadStartEvent event) {
        Snackbar snackbar = Snackbar.make(binding.rootLayout, getString(R.string.download_has_started), Snackbar.LENGTH_LONG);
        snackbar.setAction("OPEN DOWNLOADS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes and a sticky navigation event is left for whichever screen
                // registers next.
                finish();
                EventBus.getDefault().postSticky(new NavigateToScreenEvent(3));
            }
        });
        snackbar.show();
        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        // Playback pauses when the screen stops; nothing here resumes it.
        if (player != null)
            player.setPlayWhenReady(false);
        super.onStop();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Reacts only while the player exists, wants to play and is not idle, so turning the
        // device while the poster shows does nothing.
        if (player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_IDLE) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                enterFullscreen();
            else if (orientation == Configuration.ORIENTATION_PORTRAIT)
                exitFullscreen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(QOSParamsUpdateEvent event) {
        // Runs on the shared thread pool, so several tasks can overlap; each writes the activity's
        // fields directly.
        new PosterInfoTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Works out host, latency and network type off the main thread for the analytics fields. It
     * holds the activity weakly and skips its writes once the activity is gone or finishing.
     */
    private static class PosterInfoTask extends AsyncTask<String, String, String> {

        private WeakReference<PosterActivity> activityRef;
        String sourceUrl;

        private PosterInfoTask(PosterActivity activity) {
            // The URL is copied at construction, so a later stream does not change what this task
            // measures.
            this.sourceUrl = activity.streamUrl;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            String host = "";
            JSONObject object = new JSONObject();
            try {
                Pattern tempHostPattern = Pattern.compile("(http[s]?:\\/\\/)?([^\\/\\s]+\\/)(.*)");
                Matcher matcher = tempHostPattern.matcher(sourceUrl);
                PosterActivity activity = getActivity(activityRef);
                if (activity != null) {
                    // Each match overwrites hostName, so the last match wins. When the activity is
                    // already gone, host stays empty and the ping below uses an empty string.
                    while (matcher.find()) {
                        activity.hostName = matcher.group(2);
                        activity.hostName = activity.hostName.replace("/", "");
                        host = activity.hostName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PosterActivity activity = getActivity(activityRef);
                if (activity != null)
                    activity.hostName = "unknown";

            }


            try {
                String ping = AppUtils.pingLatency(host, "3");


                // Keeps the text between the first and second slash after the first "="; for
                // example, "x = 1/2/3" becomes "= 1/2/3", then "2/3", then "2".
                String temp = ping.substring(ping.indexOf("="), ping.length());
                temp = temp.trim();

                temp = temp.substring(temp.indexOf('/') + 1, temp.length());
                temp = temp.trim();

                temp = temp.substring(0, temp.indexOf('/'));
                // The parse only checks that the text is a number; on any failure videoVersion
                // becomes "-1".
                Double d = Double.parseDouble(temp);
                PosterActivity activity = getActivity(activityRef);
                if (activity != null)
                    activity.videoVersion = temp;
            } catch (Exception e) {
                e.printStackTrace();
                PosterActivity activity = getActivity(activityRef);
                if (activity != null)
                    activity.videoVersion = "-1";

            }

            try {
                PosterActivity activity = getActivity(activityRef);
                if (activity != null)
                    activity.networkType = AppUtils.getNetworkType(activity);
            } catch (Exception e) {
                PosterActivity activity = getActivity(activityRef);
                if (activity != null)
                    activity.networkType = "unknown";
                e.printStackTrace();
            }

            // Always returns "{}"; onPostExecute ignores the result.
            return object.toString();
        }

        public <T> PosterActivity getActivity(WeakReference<PosterActivity> rf) {
            // Returns null when the reference was cleared or the activity is finishing, so the
            // writes above are skipped.
            if (rf == null || rf.get() == null || rf.get().isFinishing())
                return null;
            return rf.get();
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }


}
