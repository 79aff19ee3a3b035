/*
 * Shows a list of Content items in a RecyclerView, one data-bound row per item, and passes the
 * item behind a tapped thumbnail to a listener. The list is kept by reference, so the owner
 * changes it and then calls a notify method for the view to update. onCreateViewHolder stores the
 * parent's Context in a field before it builds the holder, and the holder's constructor reads that
 * field to size the thumbnail.
 */
package com.lansavan.app.nui.searchScreenNew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.SearchContentItemBinding;
import com.lansavan.app.nui.searchScreenNew.pojos.Content;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder> {

    /**
     * Callback for a tap on a row's thumbnail; it receives that row's Content.
     */
    public interface OnContentClickListener{
        void onContentClick(Content content);
    }
    private Context context;
    private List<Content> contents;
    private SearchResultAdapter.OnContentClickListener listener;

    public SearchResultAdapter(List<Content> contents, SearchResultAdapter.OnContentClickListener listener) {
        this.contents = contents;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultAdapter.SearchViewHolder holder, int position) {

        Content content = contents.get(position);

        // A new click listener is set on every bind, so a recycled view reports the item it shows
        // now, not the one it first held.
        holder.binding.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onContentClick(content);
            }
        });
        holder.binding.setContent(content);
    }

    @NonNull
    @Override
    public SearchResultAdapter.SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Must be set before the holder is constructed below, because its constructor reads this
        // field.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SearchContentItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.row_layout_for_search_rec_view_adapter,parent,false);
        return new SearchResultAdapter.SearchViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        SearchContentItemBinding binding;
        public SearchViewHolder(@NonNull SearchContentItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

            // Every row's thumbnail gets its size from the same helper call, using the context set
            // just before in onCreateViewHolder.
            binding.thumbnailImage.setLayoutParams(LayoutParamsHelper.getHalfWidthMarginParams(context));
        }
    }
}
