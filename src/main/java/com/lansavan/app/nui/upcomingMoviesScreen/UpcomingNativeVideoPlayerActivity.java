/*
 * Plays a teaser URL from the intent in a VideoView with a MediaController, starting at a passed
 * position and showing the title. onCreate sets a full-screen, title-less window and inflates the
 * data-bound layout. It then loads the intent data, which starts playback, and attaches the
 * listeners. The activity closes itself on completion, on any playback error or when the thumbnail
 * view is tapped, and a progress bar follows buffering events.
 */
package com.lansavan.app.nui.upcomingMoviesScreen;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lansavan.app.R;
import com.lansavan.app.databinding.VideoPlayerBinding;

public class UpcomingNativeVideoPlayerActivity extends AppCompatActivity {

    private VideoPlayerBinding binding;
    private int seekPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upcoming_native_video_player);
        // Playback is started here, before setupListeners attaches the completion, error and info
        // listeners.
        loadIntentData();
        setupListeners();
    }

    private void setupListeners() {
        binding.thumbnailView.setOnClickListener(view -> {
            if (binding.videoView != null)
                if (binding.videoView.isPlaying())
                    binding.videoView.stopPlayback();

            finish();
        });

        binding.videoView.setOnCompletionListener((mp) -> {
            finish();
        });


        // Returning true marks the error handled, so VideoView shows no default error dialog and
        // does not also call the completion listener.
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            finish();
            return true;
        });


        // Returns true only for the buffering and first-frame events it reacts to; any other info
        // code is reported as unhandled.
        binding.videoView.setOnInfoListener((mp, what, extra) -> {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    binding.progressBar.setVisibility(View.GONE);
                    return true;
            }
            return false;
        });
    }

    private void playVideo(Uri uri) {

        // Keeps the layout's own controlsLayout visible exactly while the media controller is
        // shown.
        MediaController controlView = new MediaController(this) {

            @Override
            public void hide() {
                super.hide();
                binding.controlsLayout.setVisibility(View.GONE);
            }

            @Override
            public void show() {
                super.show();
                binding.controlsLayout.setVisibility(View.VISIBLE);

            }
        };


        controlView.setAnchorView(binding.videoView);
        binding.videoView.setVideoURI(uri);
        binding.videoView.setMediaController(controlView);
        binding.videoView.start();

        // Called right after start; if the video is not prepared yet, VideoView keeps the position
        // and applies it once preparation finishes.
        binding.videoView.seekTo(seekPosition);

    }

    public void loadIntentData() {
        Bundle b = getIntent().getExtras();
        String mediaUrl = b.getString("upcomingMediaUrl");
        // The offset is in milliseconds and defaults to 0 when the extra is absent.
        seekPosition = b.getInt("currentPosition", 0);
        String title = b.getString("title");
        binding.titleView.setText(title);
        playVideo(Uri.parse(mediaUrl));
    }

}
