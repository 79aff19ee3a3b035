/*
 * Plays an HLS stream from an intent URL in ExoPlayer, starting at a passed position, with the
 * player view moved into a full-screen dialog as soon as the activity is created. onCreate sets
 * the window flags, installs one shared accept-all cookie manager as the process default, wires
 * the custom control buttons, builds the dialog, enters full screen and then calls playFromIntent,
 * which reads the URL and position and hands them to initializePlayer. The isFullscreen flag
 * decides what the fullscreen button and the dialog's back key do. Leaving full screen goes
 * through onBackPressed, which finishes the activity and releases the player, while the pause,
 * stop and destroy callbacks pause playback or tear it down.
 */
package com.lansavan.app.nui.upcomingMoviesScreen;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ContextUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class UpcomingMediaPlayerActivity extends AppCompatActivity {
    /**
     * Hosts the player; enterFullscreen moves this same view out of the layout and into
     * fullscreenDialog.
     */
    @BindView(R.id.exoplayer)
    SimpleExoPlayerView mExoPlayerView;
    // Views and player
    private Dialog fullscreenDialog;
    /**
     * Null until initializePlayer runs, so every lifecycle path checks it before pausing or
     * releasing.
     */
    private SimpleExoPlayer player;
    // Views UI
    private boolean isFullscreen = false;
    /**
     * Swapped to the shrink drawable by enterFullscreen.
     */
    private ImageView fullscreenIcon;
    // Bandwitdh meter to measure bandwitdh
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    // Track contains selection/availibity of different tracks in video
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    /**
     * Rebuilt on each initializePlayer call and handed to prepare.
     */
    private HlsMediaSource hlsMediaSource;

    /**
     * Static, so one instance is shared by every instance of this activity in the process;
     * onCreate makes it the default CookieHandler, which HttpURLConnection-based stream requests
     * consult to store and resend cookies.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * Start offset in milliseconds, read from the "currentPosition" extra (default 0) and applied
     * by seekTo after prepare.
     */
    int startPosition = 0;

    static {
        // Accepts cookies from any host, not only the host of the original request.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }


    /**
     * Switches the orientation back to portrait, then runs this activity's back handling, which
     * finishes it and releases the player; the view is not put back into the layout.
     */
    private void exitFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        onBackPressed();
    }

    private void initControls() {
        // Every id looked up below must exist in the controller layout; a missing one gives null
        // and the setVisibility or setOnClickListener call on it throws.
        FrameLayout controlView = (PlaybackControlView) mExoPlayerView.findViewById(R.id.exo_controller);

        fullscreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);

        View subtitlesButton = controlView.findViewById(R.id.exo_subtitles_button);
        View settingsButton = controlView.findViewById(R.id.exo_settings_button);
        View rewindButton = controlView.findViewById(R.id.exo_rew11);
        View fastForwardButton = controlView.findViewById(R.id.exo_ffwd11);
        View exoBackBtn = controlView.findViewById(R.id.exoBackBtn);

        // These two buttons are hidden; this screen only offers fullscreen, back and the 10-second
        // skips.
        subtitlesButton.setVisibility(View.GONE);
        settingsButton.setVisibility(View.GONE);

        // Fullscreen
        FrameLayout fullscreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCreate has already entered full screen, so the first tap normally takes the
                // exit branch, which ends the activity.
                if (!isFullscreen) {
                    enterFullscreen();
                } else {
                    exitFullscreen();
                }
            }
        });

        exoBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fastForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps 10000 ms ahead of the current position, e.g. 45000 ms becomes 55000 ms.
                player.seekTo(player.getCurrentPosition() + 10000);
            }
        });

        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps 10000 ms back, e.g. 45000 ms becomes 35000 ms.
                player.seekTo(player.getCurrentPosition() - 10000);
            }
        });
    }

    /**
     * Must run before enterFullscreen, which adds the player view to this dialog and shows it.
     */
    private void createFullscreenDialog() {

        fullscreenDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            // On back, the dialog first leaves full screen (which finishes the activity) and then
            // lets the dialog's own back handling dismiss it.
            public void onBackPressed() {
                if (isFullscreen) exitFullscreen();
                super.onBackPressed();
            }
        };
    }


    /**
     * The view is detached from its current parent first because a view may have only one parent;
     * adding it to the dialog while still attached would throw IllegalStateException.
     */
    private void enterFullscreen() {
        // Remove it from parent view
        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);

        // Make player view fullscreen
        fullscreenDialog.addContentView(mExoPlayerView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Update the button image
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(
                UpcomingMediaPlayerActivity.this,
                R.drawable.ic_fullscreen_skrink));

        // Set before the dialog is shown so a back press inside the dialog already sees the
        // full-screen state.
        isFullscreen = true;

        // Now you can change the orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Show the dialog
        fullscreenDialog.show();

    }


    /**
     * Builds an HLS source and a fresh player for the URI. Any existing player is stopped,
     * released and replaced, so a repeated call switches streams. Only the error listener acts.
     * Playback is then prepared, set to play when ready and sought to startPosition.
     */
    private void initializePlayer(Uri uri) {

        // Create media source
        String userAgent = Util.getUserAgent(this,
                getApplicationContext().getApplicationInfo().packageName);
        // The two 8000 values are the connect and read timeouts in milliseconds, and true lets
        // redirects cross between http and https. The shared bandwidthMeter feeds both this source
        // and the adaptive track selection below.
        DefaultHttpDataSourceFactory bandwidthDataSource = new DefaultHttpDataSourceFactory(
                userAgent, bandwidthMeter, 8000, 8000, true);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, bandwidthMeter, bandwidthDataSource);
        // The Handler and null listener arguments mean no media-source events are delivered to
        // this class.
        hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                uri,
                new Handler(),
                null);

        // TrackSelector used to select quality of video to play
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);

        // Load Control

        trackSelector =
                new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);
        com.google.android.exoplayer2.DefaultLoadControl loadControl
                = new com.google.android.exoplayer2.DefaultLoadControl();

        // The else branch detaches the old player from the view before releasing it and binds the
        // new one, so the view never points at a released player.
        if (player == null) {

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            mExoPlayerView.setPlayer(player);


        } else {
            player.stop();
            player.release();
            mExoPlayerView.setPlayer(null);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            mExoPlayerView.setPlayer(player);
        }

        // Every callback except onPlayerError is empty or defers to the interface default.
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean b) {

            }

            @Override
            public void onPositionDiscontinuity(int i) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean loading) {
                Player.EventListener.super.onLoadingChanged(loading);
            }

            @Override
            public void onPlayerStateChanged(boolean b, int i) {
            }

            @Override
            public void onRepeatModeChanged(int i) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean b) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException exception) {
                // A source error with HTTP 403 ends playback
                if (exception.type == ExoPlaybackException.TYPE_SOURCE) {
                    // Only an HTTP status failure from the source is examined. Any other error
                    // type or status code is ignored here, leaving the player in its error state.
                    Throwable cause = exception.getSourceException();
                    if (cause instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) {
                        com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException error = (com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) cause;
                            if (error.responseCode == 403) {
                                if (player != null)
                                    player.release();

                                finish();
                            }
                    }
                }
            }
        });
        // Order matters: the source is prepared, playback is armed, and then the seek applies
        // startPosition to the prepared source.
        player.prepare(hlsMediaSource);
        player.setPlayWhenReady(true);
        player.seekTo(startPosition);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_offline_fullscreen_player);
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fills mExoPlayerView; this has to happen before initControls and enterFullscreen, which
        // both use it.
        ButterKnife.bind(this);

        try {
            // The identity check avoids resetting the default when it is already this manager.
            // Failures such as a SecurityException from setDefault are only printed, and playback
            // continues without the cookie store.
            if (CookieHandler.getDefault() != cookieManager) {
                CookieHandler.setDefault(cookieManager);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Init controls - fullscreen icon, back button, sub button etc.
        initControls();

        // set fullscreenDialog
        createFullscreenDialog();

        // now start fullscreen
        enterFullscreen();

        // Runs after enterFullscreen, so the player is attached to a view that already sits in the
        // dialog.
        playFromIntent();

    }

    /**
     * Expects extras holding "upcomingMediaUrl" and optionally "currentPosition"; when the intent
     * has no extras, getExtras returns null and the call throws.
     */
    public void playFromIntent() {
        Bundle b = getIntent().getExtras();
        String m3u8urlToPlay = b.getString("upcomingMediaUrl");
        startPosition = b.getInt("currentPosition", 0);
        initializePlayer(Uri.parse(m3u8urlToPlay));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ContextUtils wraps the base context first and ViewPump wraps the result, so view
        // inflation in this activity passes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the player is then released and the
        // fade_in/move_left transition replaces the default animation.
        super.onBackPressed();
        if (player != null) {
            player.release();
        }
        overridePendingTransition(R.anim.fade_in, R.anim.move_left);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses playback without releasing, so the stream and position are kept if the
            // activity comes back.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity and get reported as leaked.
        if (fullscreenDialog != null && fullscreenDialog.isShowing()) {
            fullscreenDialog.dismiss();
        }
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
