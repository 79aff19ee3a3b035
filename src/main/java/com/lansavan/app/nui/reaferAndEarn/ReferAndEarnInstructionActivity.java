/*
 * Plays a referral instruction video and then closes, opening ReferAndEarnActivity first when an
 * intent flag asks for it. The IS_SHOW_DONT_SHOW_BTN extra, which defaults to true, sets
 * shouldOpenReferAndEarn. That flag both shows the don't-show-again checkbox and decides whether
 * each exit path starts ReferAndEarnActivity before finishing. The exit paths are the OK button,
 * the end of the video and a playback error. The checkbox writes a string preference: false when
 * checked, true when cleared.
 */
package com.lansavan.app.nui.reaferAndEarn;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.databinding.VideoDialogBinding;

public class ReferAndEarnInstructionActivity extends AppCompatActivity {

    private VideoDialogBinding binding;
    /**
     * It is overwritten from the intent in onCreate before any listener is set, so the initial
     * value only matters if that read is skipped.
     */
    private boolean shouldOpenReferAndEarn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_and_earn_instruction);

        if (getIntent() == null) {
            finish();
        }

        // An intent without the extra behaves as true. The same flag later decides whether OK,
        // completion and error open ReferAndEarnActivity.
        shouldOpenReferAndEarn = getIntent().getBooleanExtra("IS_SHOW_DONT_SHOW_BTN", true);
        if (shouldOpenReferAndEarn) {
            binding.cbDontShowAgain.setVisibility(View.VISIBLE);
        } else {
            binding.cbDontShowAgain.setVisibility(View.GONE);
        }

        setupListeners();
        setupVideoPlayer();
    }

    private void setupListeners() {

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ReferAndEarnActivity is started before finish, so the new screen takes this
                // one's place in the task.
                if (shouldOpenReferAndEarn) {
                    Intent intent = new Intent(ReferAndEarnInstructionActivity.this, ReferAndEarnActivity.class);
                    startActivity(intent);
                }

                finish();
            }
        });

        binding.cbDontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Written on every toggle, so the last state before leaving is the one kept. The
                // value is the text true or false, not a boolean preference.
                if (b) {
                    AppUtils.savePreference("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION", "false", ReferAndEarnInstructionActivity.this);
                } else {
                    AppUtils.savePreference("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION", "true", ReferAndEarnInstructionActivity.this);
                }
            }
        });
    }

    private void setupVideoPlayer() {
        try {
            // Creating media controller
            final MediaController mc = new MediaController(ReferAndEarnInstructionActivity.this);
            // Anchoring to the video view places the playback controls over the video.
            mc.setAnchorView(binding.videoPlayer);

            // A fixed remote stream address. Nothing loads until setVideoURI and start below.
            Uri uri = Uri.parse("https://cdn.example/ref_promo_new/playlist.m3u8");

            //Setting MediaController and URI, then starting the videoView
            binding.videoPlayer.setMediaController(mc);
            binding.videoPlayer.setVideoURI(uri);
            binding.videoPlayer.requestFocus();
            // The listeners below are registered in the same main-thread call, before VideoView
            // can report preparing, buffering or completion. So start can come first without any
            // event being missed.
            binding.videoPlayer.start();

            binding.videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    if (shouldOpenReferAndEarn) {
                        Intent intent = new Intent(ReferAndEarnInstructionActivity.this, ReferAndEarnActivity.class);
                        startActivity(intent);
                    }

                    finish();
                }
            });

            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not also call the completion listener. That would open ReferAndEarnActivity a
            // second time.
            binding.videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                    if (shouldOpenReferAndEarn) {
                        Intent intent = new Intent(ReferAndEarnInstructionActivity.this, ReferAndEarnActivity.class);
                        startActivity(intent);
                    }

                    finish();
                    return true;
                }
            });

            binding.videoPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                    // Rendering start and buffering end both hide the spinner, and buffering start
                    // shows it again. These three cases return true as handled, and every other
                    // info code returns false.
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://Video started to render
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END://Download has finished
                            binding.progressBar.setVisibility(View.GONE);
                            return true;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START://Download/buffer has started
                            binding.progressBar.setVisibility(View.VISIBLE);
                            return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // Any setup exception is only logged. setupListeners has already run, so the screen
            // stays open and the OK button still closes it.
            e.printStackTrace();
        }

    }
}
