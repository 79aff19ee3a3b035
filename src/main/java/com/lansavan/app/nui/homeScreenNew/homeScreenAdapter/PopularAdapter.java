/*
 * Shows MediaContentPojo posters at the large card size and sends poster taps to
 * PopularItemClickListener with the tapped item. Like OtherRowAdapter, it appends a
 * "#TYPE_LOADMORE#" item to the given list when that list holds ten or more entries.
 * onCreateViewHolder must store the parent Context before the holder constructor reads it for
 * LayoutParamsHelper.getLargeLayoutParams. Binding sets the click handler first and then the
 * binding's mediaContent.
 */
package com.lansavan.app.nui.homeScreenNew.homeScreenAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.MediaContentBinding;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.PopularViewHolder> {

    private List<MediaContentPojo> items;
    private Context context;
    private PopularItemClickListener listener;

    public PopularAdapter(List<MediaContentPojo> items, PopularItemClickListener popularItemClickListener ){
        this.items = items;
        this.listener = popularItemClickListener;
        // Ten or more items gain one trailing marker item. The append changes the caller's list
        // rather than a copy, so 10 entries become 11.
        if(items != null && items.size() > 9){
            //Add a Load more cell at last
            MediaContentPojo mediaContent = new MediaContentPojo();
            mediaContent.setTitle("#TYPE_LOADMORE#");
            this.items.add(mediaContent);
        }
    }

    @Override
    public void onBindViewHolder(PopularViewHolder holder, final int position){
        // The click callback receives this exact object, including the load-more marker.
        final MediaContentPojo mediaContent = items.get(position);
        holder.binding.posterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPopularItemClick(mediaContent);
            }
        });
        holder.binding.setMediaContent(mediaContent);
    }

    @Override
    public PopularAdapter.PopularViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Set before the holder is built, because PopularViewHolder's constructor reads context.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        MediaContentBinding mediaContentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_popular_on_lansavan_recview_layout, parent, false);
        return new PopularAdapter.PopularViewHolder(mediaContentBinding);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /*************Popular ViewHolder class  ***************/

    public class PopularViewHolder extends RecyclerView.ViewHolder
    {
        MediaContentBinding binding;
        public PopularViewHolder(MediaContentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The poster and the container share the same large params.
            binding.posterView.setLayoutParams(LayoutParamsHelper.getLargeLayoutParams(context));
            binding.containerLayout.setLayoutParams(LayoutParamsHelper.getLargeLayoutParams(context));
        }
    }

    public interface PopularItemClickListener {
        void onPopularItemClick(MediaContentPojo mediaItem);
    }

}
