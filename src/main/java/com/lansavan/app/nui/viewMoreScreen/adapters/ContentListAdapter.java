/*
 * Shows a list of Content items in a RecyclerView as cards, each bound to one Content through data
 * binding. Creating a holder first records the screen size from the parent's context, and the
 * holder's constructor then uses that size to fix the thumbnail's width and height, so the cards
 * scale with the display. Binding puts a click handler on the thumbnail that hands the bound
 * Content to the listener given through setOnItemClickListener.
 */
package com.lansavan.app.nui.viewMoreScreen.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.databinding.RatedContentCardBaseBinding;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

import java.util.List;

public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.ContentViewHolder> {
    private Context context;
    private List<Content> contents;
    private OnItemClickListener onItemClickListener;
    private int screenHeight;
    private int screenWidth;

    public interface OnItemClickListener {
        void onItemClick(Content content);
    }

    public ContentListAdapter(List<Content> contents) {
        this.contents = contents;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RatedContentCardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_layout_new_recycle_view, parent, false);

        // Screen size is used by the view holder to size each item
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // The holder is built only after both size fields are set, because ContentViewHolder is an
        // inner class that reads them in its constructor.
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        Content content = contents.get(position);
        holder.binding.setContent(content);
        // A new listener is set on every bind, so a recycled holder's thumbnail reports the
        // Content at its current position rather than an earlier one.
        holder.binding.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(content);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        RatedContentCardBaseBinding binding;

        public ContentViewHolder(RatedContentCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The thumbnail takes a third of the screen width, and the height divided by 4.2
            // truncated to int; on a 1080 by 1920 display that gives 360 by 457 pixels.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 3 ,(int) (screenHeight /4.2));
            // These margins and the padding below are raw pixel values and are not scaled by
            // density.
            relativeLayoutParams.setMargins(5,10,5,10);
            binding.thumbnailImage.setLayoutParams(relativeLayoutParams);
            binding.titleText.setPadding(10,0,0,0);

        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
