/*
 * Plays one HLS stream whose URL comes from the "mediaUrl" intent extra. onCreate installs a
 * shared cookie store and starts the cast framework, then calls prepareMedia. prepareMedia merges
 * the stream with any WebVTT subtitle tracks, optionally creates an ads loader, and hands off to
 * initializePlayer. initializePlayer builds a fresh player, attaches listeners for buffering,
 * metadata and HTTP errors, and starts playback. Certain HTTP error codes tear down the local and
 * cast players and hide the video view. onDestroy releases the player and the ads loader.
 */
package com.lansavan.app.nui.PlayerScreen;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.cast.framework.CastContext;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.databinding.PlayerActivityBinding;
import com.lansavan.app.nui.commonPojos.media.Subtitle;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends AppCompatActivity  {

	PlayerActivityBinding binding;
	private com.google.android.exoplayer2.ext.ima.ImaAdsLoader adsLoader;
	SimpleExoPlayer player;
	private HlsMediaSource mediaSource;
	private MergingMediaSource playlistSource;
	private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
	private CastPlayer castPlayer;
	/**
	 * Subtitle entries that prepareMedia turns into extra text tracks. An entry is skipped if it
	 * is null or lacks a language or file id.
	 */
	private List<Subtitle> subtitles = new ArrayList<>();
	DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
	/**
	 * Ads are set up only when both flags are true.
	 */
	private boolean adsRequested = false;
	private String adTagUrl = "";
	private boolean adsAllowed = true;
	/**
	 * When true, an HTTP 403 from the stream stops playback. While it is false, a 403 is ignored
	 * by the error listener.
	 */
	boolean retryOnForbidden = false;

	/**
	 * One cookie store is shared by every instance. It accepts all cookies and becomes the
	 * process-wide CookieHandler, so the HttpURLConnection-based data source keeps and resends any
	 * cookies the server sets.
	 */
	private static final CookieManager cookieManager = new CookieManager();
	static {
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
	}

	private void prepareMedia(String url) {

		String userAgent = Util.getUserAgent(this, getApplicationContext().getApplicationInfo().packageName);
		// Connect and read timeouts are both 8000 ms. The final true lets redirects switch between
		// http and https.
		DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, (8000), true);
		// This wraps the HTTP factory so that URIs other than http, such as file or content URIs,
		// are also readable. Every source built below shares the same bandwidth meter.
		com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, bandwidthMeter, defaultHttpDataSourceFactory);

		Uri uri = Uri.parse(url);

		Log.e("FILEURL",url);

		// The HLS source is created with a new Handler but no event listener, so no load events
		// are reported here.
		mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri, new Handler(), null);


		ArrayList<MediaSource> synchronousMediaSources = new ArrayList<>();


		synchronousMediaSources.add(mediaSource);


		if (subtitles != null && subtitles.size() > 0){

			for (Subtitle s : subtitles) {

				if (s != null) {
					String sourceLanguage = s.getSourceLanguage();
					String fileId = s.getSubtitleFileId();
					// Both the language and the file id must be non-empty. For example, an entry
					// with language "en" and file id "abc" becomes a text track loaded from
					// ApiUrls.fileDownloadUrl + "abc".
					if (sourceLanguage != null && fileId != null && sourceLanguage.length() > 0 && fileId.length() > 0) {
						// WebVTT text track, no bitrate, unset duration
						Format textFormat = Format.createTextSampleFormat(null, "text/vtt", 0, sourceLanguage);
						SingleSampleMediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
								.createMediaSource(Uri.parse(ApiUrls.fileDownloadUrl + fileId), textFormat, com.google.android.exoplayer2.C.TIME_UNSET);
						synchronousMediaSources.add(textMediaSource);
					}
				}
			}
		}

		// Merging plays the video and every subtitle track side by side on one timeline, so each
		// subtitle appears as a selectable text track rather than a separate playlist item.
		playlistSource = new MergingMediaSource(synchronousMediaSources.toArray(new MediaSource[synchronousMediaSources.size()]));


		playlistSource = new MergingMediaSource(synchronousMediaSources.toArray(new MediaSource[synchronousMediaSources.size()]));

		// Any earlier ads loader is released before a new one may be created, so repeated calls
		// don't leave a previous loader running.
		if (adsLoader != null) {
			adsLoader.release();
		}

		if(adsRequested && adsAllowed) {

			adsLoader = new com.google.android.exoplayer2.ext.ima.ImaAdsLoader(this, Uri.parse(adTagUrl));


		}


		initializePlayer();
	}


	private void initializePlayer() {

		com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory =
				new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
		// A default track selector with unchanged default parameters is rebuilt on every call,
		// together with a default load control.
		trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector();
		com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters trackSelectionParameters = trackSelector.buildUponParameters().build();
		trackSelector.setParameters(trackSelectionParameters);

		com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();

		// Any existing player is stopped, released and detached from the view before a new one is
		// built. This lets prepareMedia run again without leaving two players active.
		if(player == null) {

			player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
			binding.playerView.setPlayer(player);
		}else{

			player.stop();
			player.release();
			binding.playerView.setPlayer(null);
			player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
			binding.playerView.setPlayer(player);
		}


		binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
			@Override
			public void onVisibilityChange(int visibility) {

			}
		});

		player.addVideoListener(new com.google.android.exoplayer2.video.VideoListener() {

			@Override
			public void onSurfaceSizeChanged(int width, int height) {
				com.google.android.exoplayer2.video.VideoListener.super.onSurfaceSizeChanged(width, height);
			}

			@Override
			public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
			}

			@Override
			public void onRenderedFirstFrame() {
			}
		});

		player.addListener(new Player.DefaultEventListener() {

			@Override
			public void onTimelineChanged(Timeline timeline, Object manifest) {

				try {

					// For HLS sources the timeline carries the master and media playlist, but
					// nothing is read from it here.
					if (manifest instanceof HlsManifest) {

						HlsManifest hlsMediaPlaylist = (HlsManifest) manifest;


					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onPlayerError(ExoPlaybackException error) {
				// type 0: error from the media source
				if (error.type == ExoPlaybackException.TYPE_SOURCE) {
					if (error.getSourceException() instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) {
						com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException sourceException = (com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) error.getSourceException();

						// 403 stops playback only when retryOnForbidden is set.
						if (sourceException.responseCode == 403) {

							if (retryOnForbidden) {
								player.release();
								stopCastPlayer();
								binding.loadingIndicator.setVisibility(View.GONE);
								binding.playerView.setVisibility(View.GONE);
							}
						}


						// A 451 or 452 response always releases the player, releases any cast
						// player, and hides both the spinner and the video view.
						if (sourceException.responseCode == 451){

							player.release();
							stopCastPlayer();
							binding.loadingIndicator.setVisibility(View.GONE);
							binding.playerView.setVisibility(View.GONE);
						}

						if (sourceException.responseCode == 452){

							// These defaults are replaced by the first value of the "max-count"
							// and "user-current-count" response headers whenever those headers are
							// present and non-empty.
							String activeDevices = "3";
							String currentDevices = "2";

							if (sourceException.headerFields != null) {
								if (sourceException.headerFields.get("max-count") != null && sourceException.headerFields.get("max-count").size() > 0)
									activeDevices = sourceException.headerFields.get("max-count").get(0);
								if (sourceException.headerFields.get("user-current-count") != null && sourceException.headerFields.get("user-current-count").size() > 0)
									currentDevices = sourceException.headerFields.get("user-current-count").get(0);
							}

							player.release();
							stopCastPlayer();
							binding.loadingIndicator.setVisibility(View.GONE);
							binding.playerView.setVisibility(View.GONE);

						}

					}
				}
			}

			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

				super.onPlayerStateChanged(playWhenReady, playbackState);
				// playback states: 2 buffering, 3 ready, 4 ended
				if (playbackState != Player.STATE_ENDED) {
					if (playbackState == Player.STATE_BUFFERING) {
						binding.loadingIndicator.setVisibility(View.VISIBLE);
					} else if (playbackState == Player.STATE_READY) {
						binding.loadingIndicator.setVisibility(View.GONE);
					}


				}
			}
		});


		// Each ID3 text or URL frame found in the stream's timed metadata is written to the log.
		player.addMetadataOutput(new MetadataOutput() {
			@Override
			public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {

				for (int i = 0; i < metadata.length(); i++) {
					com.google.android.exoplayer2.metadata.Metadata.Entry frame = metadata.get(i);
					if (frame instanceof TextInformationFrame) {
						TextInformationFrame messageFrame = (TextInformationFrame) frame;
						Log.e("TextInformationFrame", messageFrame.value);
					}
					if (frame instanceof UrlLinkFrame) {
						UrlLinkFrame messageFrame = (UrlLinkFrame) frame;
						Log.e("TextInformationFrame", messageFrame.url);
					}
				}

			}
		});



		// Playback starts as soon as enough of the merged source has buffered.
		player.prepare(playlistSource);
		player.setPlayWhenReady(true);

	}

	/**
	 * This releases the cast player if one exists, but does not clear the reference.
	 */
	private void stopCastPlayer() {
		if (castPlayer != null) {
			castPlayer.release();
		}
	}


	@Override
	protected void onDestroy() {
		// Both references are cleared after release, so a later null check won't reuse a released
		// instance.
		if (player != null) {
			player.release();
			player = null;
		}
		if (adsLoader != null) {
			adsLoader.release();
			adsLoader = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_player);

		// Both steps share one try block, so an exception from the cast framework call also skips
		// installing the cookie manager.
		try {
			CastContext.getSharedInstance(this);

			// The handler is set only if it isn't already this store, so a second instance doesn't
			// replace it again.
			if (CookieHandler.getDefault() != cookieManager) {
				CookieHandler.setDefault(cookieManager);
			}

		}
		catch (Exception ex){
			ex.printStackTrace();
		}

		String mediaUrl = getIntent().getStringExtra("mediaUrl");
		Toast.makeText(this, mediaUrl, Toast.LENGTH_SHORT).show();
		// The URL is given to the layout binding and then used to build and start playback right
		// away.
		binding.setVideoUrl(mediaUrl);
		prepareMedia(mediaUrl);

	}
}
