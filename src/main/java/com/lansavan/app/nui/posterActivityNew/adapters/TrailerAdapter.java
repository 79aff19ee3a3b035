/*
 * Shows trailers, held as Content items, in rows inflated from row_trailer_this_rec_view_layout
 * and reports poster taps to an OnTrailerClickListener. The row is sized and trimmed once in the
 * inner holder's constructor, which reads the context that onCreateViewHolder stores just before
 * creating it. onBindViewHolder only sets the item and its click listener.
 */
package com.lansavan.app.nui.posterActivityNew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.ViewMoreItemBinding;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

import java.util.List;

public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder> {

    private List<Content> trailers;
    private Context context;

    private OnTrailerClickListener clickListener;

    public TrailerAdapter(List<Content> trailers, OnTrailerClickListener clickListener) {
        this.trailers = trailers;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(TrailerViewHolder holder, int position) {
        // Rebinding swaps in a listener for the new trailer, so taps on a recycled row report the
        // current item.
        final Content trailer = trailers.get(position);
        holder.binding.setContent(trailer);
        holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onTrailerClick(trailer);
            }
        });

    }

    @Override
    public TrailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewMoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_trailer_this_rec_view_layout, parent, false);
        return new TrailerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return trailers.size();
    }

    public class TrailerViewHolder extends RecyclerView.ViewHolder {

        ViewMoreItemBinding binding;

        public TrailerViewHolder(ViewMoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Full-width banner params built from the stored context, which onCreateViewHolder
            // sets just before this constructor runs.
            binding.posterImage.setLayoutParams(LayoutParamsHelper.getFullWidthBannerParams(context));
            // The title is hidden here and not in onBindViewHolder, so it stays GONE across
            // recycling unless the bound layout changes it.
            binding.titleLabel.setVisibility(View.GONE);
        }
    }

    public interface OnTrailerClickListener {
        void onTrailerClick(Content trailer);
    }
}
