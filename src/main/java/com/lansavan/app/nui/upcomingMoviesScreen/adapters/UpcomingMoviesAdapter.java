/*
 * Binds upcoming-movie rows and, for items marked ready to play, fetches a streaming URL with
 * Volley and plays it inline in the row's VideoView. onBindViewHolder sets each row's visibility
 * from the item's state, wires click handlers and starts fetchStreamUrl. A successful response
 * sets the video URI; onPrepared then calls setupPlayer, which drives the progress bar, completion
 * and buffering indicators. Network, parse-free playback errors and completion all end in the
 * replay state (imageThree and frameTwo shown), and replay fetches the URL again. The context
 * captured in onCreateViewHolder and the single savedVolume field are shared by every row.
 */
package com.lansavan.app.nui.upcomingMoviesScreen.adapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.UpcomingMoviesBinding;
import com.lansavan.app.nui.upcomingMoviesScreen.pojos.UpcomingMoviesPojo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Clicks are not handled here; they are forwarded to the ItemActionListener given at construction.
 */
public class UpcomingMoviesAdapter extends RecyclerView.Adapter<UpcomingMoviesAdapter.UpcomingMoviesViewHolder> {

  /**
   * Null until the first onCreateViewHolder call assigns it from the parent view. The ViewHolder
   * constructor, binding, volume control and request headers all read it afterwards.
   */
  private Context context;
    /**
     * Stored as passed, so getItemCount and binding read the caller's list directly.
     */
    private ArrayList<UpcomingMoviesPojo> items;
    private ItemActionListener listener;


  public UpcomingMoviesAdapter(ArrayList<UpcomingMoviesPojo> items, ItemActionListener listener) {
    this.items = items;
    this.listener = listener;
  }

  public class UpcomingMoviesViewHolder extends RecyclerView.ViewHolder {

      UpcomingMoviesBinding binding;

    /**
     * Runs only from onCreateViewHolder, after context has been assigned there, so the
     * layout-param helper receives a non-null context.
     */
    public UpcomingMoviesViewHolder(UpcomingMoviesBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      //Setting width and height
      binding.imageOne.setLayoutParams(LayoutParamsHelper.getFullWidthFrameParams(context));
      binding.frameThree.setLayoutParams(LayoutParamsHelper.getFullWidthFrameParams(context));
      binding.frameOne.setLayoutParams(LayoutParamsHelper.getFullWidthFrameParams(context));
      binding.frameTwo.setLayoutParams(LayoutParamsHelper.getFullWidthFrameParams(context));
      binding.videoView.setLayoutParams(LayoutParamsHelper.getFullWidthFrameParams(context));
      // Returning true marks the error as handled, so the VideoView does not go on to its default
      // error handling; the row simply switches to replay.
      binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          showReplay(binding);
          return true;
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(UpcomingMoviesViewHolder holder, int position) {
    // Holders are recycled, so every listener below is set again on each bind and captures this
    // position's pojo and holder.
    final UpcomingMoviesPojo pojo = items.get(position);
    holder.binding.setPojo(pojo);
    // The teaser button needs a non-null, non-empty URL; an empty string hides it like null does.
    if (pojo.getTeaserUrl() != null && pojo.getTeaserUrl().length() > 0) {
      holder.binding.imageTwo.setVisibility(View.VISIBLE);
    } else {
      holder.binding.imageTwo.setVisibility(View.GONE);
    }

    // Handling ready to play
    if (pojo.isReadyToPlay()) {
      holder.binding.frameFour.setForeground(context.getResources().getDrawable(R.drawable.upcoming_over_lay_deactive));
      holder.binding.videoProgress.setVisibility(View.VISIBLE);
      holder.binding.frameOne.setVisibility(View.VISIBLE);
      fetchStreamUrl(pojo, holder.binding);
      holder.binding.imageThree.setVisibility(View.GONE);
      holder.binding.frameTwo.setVisibility(View.GONE);
    } else {
      holder.binding.imageThree.setVisibility(View.GONE);
      holder.binding.frameTwo.setVisibility(View.GONE);
      holder.binding.videoProgress.setVisibility(View.GONE);
      holder.binding.frameOne.setVisibility(View.INVISIBLE);
      holder.binding.loadingProgress.setVisibility(View.INVISIBLE);
      holder.binding.frameFour.setForeground(context.getResources().getDrawable(R.drawable.upcoming_over_lay_active));
      holder.binding.videoView.setVisibility(View.INVISIBLE);
      holder.binding.frameThree.setVisibility(View.INVISIBLE);
      holder.binding.videoView.stopPlayback();
    }

    // Setting up player
    holder.binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        setupPlayer(holder.binding);
      }
    });

    // Mute acts only while playing. It stores a non-zero music-stream volume, then sets it to 0.
    // savedVolume is one field for the whole adapter, so the last non-zero volume saved is what
    // unmute restores.
    holder.binding.imageFive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (holder.binding.videoView != null) {
          if (holder.binding.videoView.isPlaying()) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume > 0) savedVolume = volume;
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            holder.binding.imageFour.setVisibility(View.VISIBLE);
            holder.binding.imageFive.setVisibility(View.GONE);
          }
        }
      }
    });

    // Unmute acts while the row is muted, whether or not it is playing.
    holder.binding.imageFour.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (holder.binding.videoView != null) {
          restoreVolume(holder.binding);
        }
      }
    });

    // This container reports the item with notifyMe false; the second container below reports it
    // with true.
    holder.binding.listContainerOne.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(pojo, false);
      }
    });

    holder.binding.listContainerTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(pojo, true);
      }
    });

    // The current playback position in milliseconds is read before stopPlayback, which releases
    // the player; reading it after would not give the position reached. The row is then left in
    // the replay state.
    holder.binding.imageTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onTeaserClick(pojo, holder.binding.videoView.getCurrentPosition());
        holder.binding.frameThree.setVisibility(View.INVISIBLE);
        holder.binding.loadingProgress.setVisibility(View.INVISIBLE);
        holder.binding.frameOne.setVisibility(View.INVISIBLE);
        holder.binding.videoView.stopPlayback();
        holder.binding.frameTwo.setVisibility(View.VISIBLE);
        holder.binding.imageThree.setVisibility(View.VISIBLE);
      }
    });

    // Replay hides its own controls, shows the spinner and issues a new stream URL request each
    // time it is tapped.
    holder.binding.imageThree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holder.binding.imageThree.setVisibility(View.GONE);
        holder.binding.frameTwo.setVisibility(View.GONE);
        holder.binding.videoProgress.setVisibility(View.VISIBLE);
        fetchStreamUrl(pojo, holder.binding);
      }
    });
  }

  @Override
  public UpcomingMoviesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // context is assigned inside this call, before the ViewHolder constructor below needs it.
    UpcomingMoviesBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context = parent.getContext()), R.layout.row_upcoming_movie_adapter_layout, parent, false);
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    int height = dm.heightPixels;
    int width = dm.widthPixels;
    return new UpcomingMoviesViewHolder(itemBinding);
  }

  /**
   * The item's id is formatted into the streaming URL template, and the request is queued with the
   * shared Volley instance.
   */
  private void fetchStreamUrl(final UpcomingMoviesPojo pojo, final UpcomingMoviesBinding binding) {
    String url = String.format(ApiUrls.upcomingStreamingUrl, pojo.getId());
    StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
      url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        // Compared by reference: if the holder has been rebound to another item while the request
        // was in flight, the response is dropped so it cannot start the wrong video.
        if (binding.getPojo() != pojo) return;
        Log.e("Response", response);
        try {
          JSONObject jsonObject = new JSONObject(response);
          // A missing "streamingUrl" key throws JSONException, caught below, and the row stays as
          // binding left it.
          String url = jsonObject.getString("streamingUrl");
          binding.frameOne.setVisibility(View.VISIBLE);
          binding.videoView.setVisibility(View.VISIBLE);
          binding.frameThree.setVisibility(View.VISIBLE);
          binding.videoView.setVideoURI(Uri.parse(url));
          // start is called before preparation finishes; VideoView begins playback once the player
          // is prepared.
          binding.videoView.start();
          binding.loadingProgress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
          if (error!=null&&error.networkResponse==null){
          }
          // The same rebinding guard as the response applies, so only a row still showing this
          // item switches to replay.
          if (binding.getPojo() == pojo) showReplay(binding);
      }
    }) {
      /**
       * Passing some request headers
       */
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The authorization header is sent only when a token with an access token exists;
        // otherwise the request goes without headers.
        if (OAuthUtils.getToken(context) != null && OAuthUtils.getToken(context).getAccessToken() != null)
          headers.put("authorization", "bearer " + OAuthUtils.getToken(context).getAccessToken());
        return headers;
      }

      @Override
      protected Map<String, String> getParams() {
          Map<String, String> params = new HashMap<>();
          return params;
      }
    };
    AppUtils.applyRetryPolicy(jsonObjectRequest);
    VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest, "GET_MEDIA_URL");
  }

  /**
   * Called once the player is prepared. Progress values are in milliseconds, so a 90-second clip
   * gives a max of 90000 and the bar is updated in those units.
   */
  private void setupPlayer(final UpcomingMoviesBinding binding) {
    binding.videoProgress.setVisibility(View.GONE);
    //Horizontal progressbar code
    int currentPosition = binding.videoView.getCurrentPosition();
    int total = binding.videoView.getDuration();
    binding.loadingProgress.setMax(total);
    binding.loadingProgress.setProgress(currentPosition);
    // Reposts itself every 1000 ms. The chain ends when the view is no longer playing, or when
    // reading the position throws IllegalStateException, which is caught here.
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          binding.loadingProgress.setProgress(binding.videoView.getCurrentPosition());
          if (binding.videoView.isPlaying()) handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      }
    }, 1000);
    // Volume is restored before the row switches to replay, so a muted clip does not leave the
    // music stream muted after it ends.
    binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        restoreVolume(binding);
        binding.frameThree.setVisibility(View.INVISIBLE);
        binding.loadingProgress.setVisibility(View.INVISIBLE);
        binding.frameOne.setVisibility(View.INVISIBLE);
        binding.imageThree.setVisibility(View.VISIBLE);
        binding.frameTwo.setVisibility(View.VISIBLE);
      }
    });
    // Only the buffering start and end codes are consumed, toggling the spinner; any other code
    // returns false as unhandled.
    binding.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
          case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
            binding.videoProgress.setVisibility(View.VISIBLE);
            return true;
          }

          case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
            binding.videoProgress.setVisibility(View.GONE);
            return true;
          }
        }
        return false;
      }
    });
  }


  /**
   * Shared by the player error listener and the request error listener; it also restores any mute
   * the row had applied.
   */
  private void showReplay(UpcomingMoviesBinding binding) {
    restoreVolume(binding);
    binding.videoProgress.setVisibility(View.GONE);
    binding.frameThree.setVisibility(View.INVISIBLE);
    binding.loadingProgress.setVisibility(View.INVISIBLE);
    binding.frameOne.setVisibility(View.INVISIBLE);
    binding.imageThree.setVisibility(View.VISIBLE);
    binding.frameTwo.setVisibility(View.VISIBLE);
  }

  /**
   * Acts only when the unmute icon is visible, that is when this row muted the stream. Example:
   * mute at volume 7 saves 7 and sets 0; this sets the stream back to 7 and swaps the icons. If no
   * non-zero volume was ever saved, it sets 0.
   */
  private void restoreVolume(UpcomingMoviesBinding binding) {
    if (binding.imageFour.getVisibility() == View.VISIBLE) {
      AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      audio.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
      binding.imageFour.setVisibility(View.GONE);
      binding.imageFive.setVisibility(View.VISIBLE);
    }
  }

  /**
   * One value for all rows, written only by the mute handler when the current volume is above
   * zero.
   */
  private int savedVolume = 0;

  /**
   * onTeaserClick receives the playback position in milliseconds at the moment of the click;
   * onItemClick's flag tells which row container was tapped.
   */
  public interface ItemActionListener {
    void onTeaserClick(UpcomingMoviesPojo pojo, int position);

    void onItemClick(UpcomingMoviesPojo pojo, boolean notifyMe);
  }

}
