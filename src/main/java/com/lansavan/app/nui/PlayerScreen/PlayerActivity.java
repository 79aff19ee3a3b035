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

import com.google.android.exoplayer2.c0;
import com.google.android.exoplayer2.ext.cast.i;
import com.google.android.exoplayer2.metadata.f;
import com.google.android.exoplayer2.metadata.id3.m;
import com.google.android.exoplayer2.metadata.id3.n;
import com.google.android.exoplayer2.n0;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.source.b0;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.j;
import com.google.android.exoplayer2.source.k0;
import com.google.android.exoplayer2.source.y;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.upstream.u;
import com.google.android.exoplayer2.util.j0;
import com.google.android.exoplayer2.w0;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.x0;
import com.google.android.gms.cast.framework.CastContext;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.databinding.VideoPlayerBinding3;
import com.lansavan.app.nui.commonPojos.media.Subtitle;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the stream from the "mediaUrl" extra, with valid subtitles added as side-loaded WebVTT
 * tracks.
 */
public class PlayerActivity extends AppCompatActivity  {

	VideoPlayerBinding3 binding;
	private com.google.android.exoplayer2.ext.ima.a_2 adsLoader;
	w0 player;
	private HlsMediaSource mediaSource;
	private b0 playlistSource;
	private com.google.android.exoplayer2.trackselection.d trackSelector;
	private i castPlayer;
	private List<Subtitle> subtitles = new ArrayList<>();
	q bandwidthMeter = new q();
	private boolean adsRequested = false;
	private String adTagUrl = "";
	private boolean adsAllowed = true;
	boolean retryOnForbidden = false;

	/**
	 * Static, so one cookie store accepting all cookies is shared by every player launch in the
	 * process.
	 */
	private static final CookieManager cookieManager = new CookieManager();
	static {
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
	}

	private void prepareMedia(String url) {

		String userAgent = j0.Q(this, getApplicationContext().getApplicationInfo().packageName);
		u defaultHttpDataSourceFactory = new u(userAgent, bandwidthMeter, 8000, (8000), true);
		com.google.android.exoplayer2.upstream.s dataSourceFactory = new com.google.android.exoplayer2.upstream.s(this, bandwidthMeter, defaultHttpDataSourceFactory);

		Uri uri = Uri.parse(url);

		Log.e("FILEURL",url);

		mediaSource = new HlsMediaSource.Factory(dataSourceFactory).a(uri, new Handler(), null);


		// The main stream goes first, followed by one source per usable subtitle. The whole list
		// is handed together to playlistSource.
		ArrayList<y> synchronousMediaSources = new ArrayList<>();


		synchronousMediaSources.add(mediaSource);


		if (subtitles != null && subtitles.size() > 0){

			for (Subtitle s : subtitles) {

				if (s != null) {
					String sourceLanguage = s.getSourceLanguage();
					String fileId = s.getSubtitleFileId();
					// Subtitles with a null or empty language or file id are skipped. A null or
					// empty list adds only the main stream.
					if (sourceLanguage != null && fileId != null && sourceLanguage.length() > 0 && fileId.length() > 0) {
						// WebVTT text track, no bitrate, unset duration
						c0 textFormat = c0.x(null, "text/vtt", -1, sourceLanguage);
						k0 textMediaSource = new k0.b(dataSourceFactory)
								.a(Uri.parse(ApiUrls.fileDownloadUrl + fileId), textFormat, -9223372036854775807L);
						synchronousMediaSources.add(textMediaSource);
					}
				}
			}
		}

		playlistSource = new b0(synchronousMediaSources.toArray(new y[synchronousMediaSources.size()]));


		playlistSource = new b0(synchronousMediaSources.toArray(new y[synchronousMediaSources.size()]));

		if (adsLoader != null) {
			adsLoader.t();
		}

		// A new loader is built only when ads are both requested and allowed.
		if(adsRequested && adsAllowed) {

			adsLoader = new com.google.android.exoplayer2.ext.ima.a_2(this, Uri.parse(adTagUrl));


		}


		initializePlayer();
	}


	private void initializePlayer() {

		com.google.android.exoplayer2.trackselection.b.d trackSelectionFactory =
				new com.google.android.exoplayer2.trackselection.b.d(bandwidthMeter);
		trackSelector = new com.google.android.exoplayer2.trackselection.d();
		com.google.android.exoplayer2.trackselection.d.d_2 trackSelectionParameters = trackSelector.m().a();
		trackSelector.M(trackSelectionParameters);

		com.google.android.exoplayer2.u renderersFactory = new com.google.android.exoplayer2.u();

		// An existing player is released and detached from the view before it is replaced, so the
		// view is only ever bound to one player.
		if(player == null) {

			player = com.google.android.exoplayer2.y.f(this, trackSelector, renderersFactory);
			binding.playerView.setPlayer(player);
		}else{

			player.a0();
			player.B0();
			binding.playerView.setPlayer(null);
			player = com.google.android.exoplayer2.y.f(this, trackSelector, renderersFactory);
			binding.playerView.setPlayer(player);
		}


		binding.playerView.setControllerVisibilityListener(new PlayerControlView.d() {
			@Override
			public void a(int visibility) {

			}
		});

		player.y(new com.google.android.exoplayer2.video.q() {

			@Override
			public void L(int width, int height) {
				com.google.android.exoplayer2.video.p.a(this, width, height);
			}

			@Override
			public void b(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
			}

			@Override
			public void B() {
			}
		});

		player.r(new n0.b() {

			@Override
			public void a(x0 timeline, Object manifest) {

				try {

					if (manifest instanceof j) {

						j hlsMediaPlaylist = (j) manifest;


					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			// Only source errors (type 0) with that exception as cause are handled. 403 stops
			// playback only when retryOnForbidden is set. 451 and 452 always stop local and cast
			// playback and hide the views.
			@Override
			public void i(x error) {
				// type 0: error from the media source
				if (error.a == 0) {
					if (error.e() instanceof com.google.android.exoplayer2.upstream.y.d) {
						com.google.android.exoplayer2.upstream.y.d sourceException = (com.google.android.exoplayer2.upstream.y.d) error.e();

						if (sourceException.a == 403) {

							if (retryOnForbidden) {
								player.B0();
								stopCastPlayer();
								binding.loadingIndicator.setVisibility(View.GONE);
								binding.playerView.setVisibility(View.GONE);
							}
						}


						if (sourceException.a == 451){

							player.B0();
							stopCastPlayer();
							binding.loadingIndicator.setVisibility(View.GONE);
							binding.playerView.setVisibility(View.GONE);
						}

						if (sourceException.a == 452){

							String activeDevices = "3";
							String currentDevices = "2";

							// The counts keep their defaults when the header map is null or the
							// key is missing or empty. Only the first value of each key is read.
							if (sourceException.b != null) {
								if (sourceException.b.get("max-count") != null && sourceException.b.get("max-count").size() > 0)
									activeDevices = sourceException.b.get("max-count").get(0);
								if (sourceException.b.get("user-current-count") != null && sourceException.b.get("user-current-count").size() > 0)
									currentDevices = sourceException.b.get("user-current-count").get(0);
							}

							player.B0();
							stopCastPlayer();
							binding.loadingIndicator.setVisibility(View.GONE);
							binding.playerView.setVisibility(View.GONE);

						}

					}
				}
			}

			@Override
			public void x(boolean playWhenReady, int playbackState) {

				o0.e(this, playWhenReady, playbackState);
				// playback states: 2 buffering, 3 ready, 4 ended
				if (playbackState != 4) {
					if (playbackState == 2) {
						binding.loadingIndicator.setVisibility(View.VISIBLE);
					} else if (playbackState == 3) {
						binding.loadingIndicator.setVisibility(View.GONE);
					}


				}
			}
		});


		player.w0(new f() {
			@Override
			public void t(com.google.android.exoplayer2.metadata.a_2 metadata) {

				// Logs the text of m and n frames only. Other frame types are ignored.
				for (int i = 0; i < metadata.d(); i++) {
					com.google.android.exoplayer2.metadata.a_2.b frame = metadata.c(i);
					if (frame instanceof m) {
						m messageFrame = (m) frame;
						Log.e("TextInformationFrame", messageFrame.c);
					}
					if (frame instanceof n) {
						n messageFrame = (n) frame;
						Log.e("TextInformationFrame", messageFrame.c);
					}
				}

			}
		});



		// All listeners are registered above before the source is given, so they receive every
		// callback for it.
		player.z0(playlistSource);
		player.z(true);

	}

	private void stopCastPlayer() {
		if (castPlayer != null) {
			castPlayer.D0();
		}
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_player);

		try {
			// Cast and cookie setup failures are logged only, and playback still proceeds.
			CastContext.getSharedInstance(this);

			// Sets the default only when it differs, so a repeat launch does not replace the
			// shared cookie store.
			if (CookieHandler.getDefault() != cookieManager) {
				CookieHandler.setDefault(cookieManager);
			}

		}
		catch (Exception ex){
			ex.printStackTrace();
		}

		String mediaUrl = getIntent().getStringExtra("mediaUrl");
		Toast.makeText(this, mediaUrl, Toast.LENGTH_SHORT).show();
		binding.setVideoUrl(mediaUrl);
		prepareMedia(mediaUrl);

	}
}
