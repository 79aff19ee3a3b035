/*
 * RecyclerView adapter that shows MediaContent items as poster rows and forwards poster taps to a
 * single registered listener. It keeps the caller's list by reference, so items the caller appends
 * appear after notifyDataSetChanged. onCreateViewHolder reads the screen size into fields before
 * building the ViewHolder, whose constructor sizes the poster from those fields, so that order is
 * required.
 */
package com.lansavan.app.nui.languageWiseMovies.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.databinding.MediaItemBinding;
import com.lansavan.app.nui.commonPojos.media.MediaContent;

import java.util.List;

public class LanguageWiseMoviesAdapter extends RecyclerView.Adapter<LanguageWiseMoviesAdapter.ViewHolder> {

    private List<MediaContent> items = null;
    private OnItemClickListener listener;
    private int screenHeight, screenWidth;
    private Context context;

    public LanguageWiseMoviesAdapter(List<MediaContent> itemList) {
        items = itemList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MediaContent mediaContent = items.get(position);
        holder.binding.setContent(mediaContent);
        holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setOnItemClickListener has been called throws NullPointerException
                // here.
                listener.onItemClick(mediaContent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        MediaItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_language_wise_media_rec_view, parent, false);
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's screenWidth and
     * screenHeight.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MediaItemBinding binding;

        public ViewHolder(MediaItemBinding b) {
            super(b.getRoot());
            binding = b;
            // On a 1080 x 2340 screen this gives a 360 x 557 poster, since 2340 / 4.2 = 557.14 is
            // truncated. The margins below and the title padding are raw pixels, not dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 3, (int) (screenHeight / 4.2  ));
            params.setMargins(5, 10, 5, 10);
            binding.posterImage.setLayoutParams(params);
            binding.titleText.setPadding(10,0,0,0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick( MediaContent mediaContent);
    }
}
