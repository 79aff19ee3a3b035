/*
 * Shows a list of Content items in a RecyclerView, each row inflated from
 * row_morelike_this_rec_view_layout with data binding, and reports poster taps to an
 * OnContentClickListener. onCreateViewHolder stores the parent's context in a field before it
 * builds the holder, and the inner holder class reads that field to size the poster, so the store
 * must come first.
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
import com.lansavan.app.databinding.ContentItemBaseBinding;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so changes to the
     * list only show after the usual RecyclerView notify calls.
     */
    private List<Content> contents;
    private Context context;

    private OnContentClickListener clickListener;

    public ContentAdapter(List<Content> contents, OnContentClickListener clickListener) {
        this.contents = contents;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The Content is captured for each bind, so a recycled holder's new listener replaces the
        // old one and taps report the item now shown.
        final Content content = contents.get(position);
        holder.binding.setContent(content);
        holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onContentClick(content);
            }
        });
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ContentItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_morelike_this_rec_view_layout, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        ContentItemBaseBinding binding;

        public ContentViewHolder(ContentItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs once per holder, so the half-width params are computed from the context at
            // creation and not on each bind.
            binding.posterImage.setLayoutParams(LayoutParamsHelper.getHalfWidthMarginParams(context));
        }
    }

    public interface OnContentClickListener {
        void onContentClick(Content content);
    }
}
