/*
 * Shows the WatchedList entries as cards, binding each entry's mediaContentSummary into a
 * HomeMediaItemBinding and sending poster taps to the WatchedItemClickListener along with the
 * whole WatchedList entry. onCreateViewHolder stores the parent's Context in a shared field before
 * it builds the holder, because the holder's constructor reads that field to size the poster and
 * overlay. The adapter also gives itself to each binding. formatTitle turns a summary into a
 * display label with season and episode markers.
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
import com.lansavan.app.databinding.HomeMediaItemBinding;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;
import com.lansavan.app.nui.homeScreenNew.pojos.WatchedList;

import java.util.List;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ContinueWatchingViewHolder>  {
    /**
     * Held by reference, not copied, so getItemCount and each click read the caller's list as it
     * is at that moment.
     */
    private List<WatchedList> watchedList;
    private Context context;
    private WatchedItemClickListener listener;

    public ContinueWatchingAdapter(List<WatchedList> watchedList, WatchedItemClickListener listener ){
        this.watchedList = watchedList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ContinueWatchingViewHolder holder, final int position){
        final MediaContentPojo mediaContent = watchedList.get(position).getMediaContentSummary();
        holder.binding.setMediaContent(mediaContent);
        holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWatchedItemClick(watchedList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return watchedList.size();
    }

    @Override
    public ContinueWatchingAdapter.ContinueWatchingViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Must run before the ViewHolder is built, because the holder's constructor reads context
        // to compute its layout params.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        HomeMediaItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_continue_watching_recview_layout, parent, false);
        // Sets this adapter as the binding's homeAdapterItem variable.
        binding.setHomeAdapterItem(this);
        return new ContinueWatchingViewHolder(binding);
    }

    /**
     * A single file keeps the bare title. Otherwise season 0 gives "Title P<episode>" and a
     * positive season gives "Title S<season> E<episode>", so title "Kora" with season 2 and
     * episode 5 gives "Kora S2 E5". A null or negative season falls back to the bare title.
     * getSingleFile must return non-null, because its value is unboxed for the test.
     */
    public String formatTitle(MediaContentPojo mediaContentPojo){

        if(mediaContentPojo.getSingleFile()){
            return mediaContentPojo.getTitle();
        }else{
            if(mediaContentPojo.getSeasonNumber()!=null && mediaContentPojo.getSeasonNumber()==0){
                return mediaContentPojo.getTitle() + " P" + mediaContentPojo.getEpisodeNumber();
            }else if(mediaContentPojo.getSeasonNumber()!=null && mediaContentPojo.getSeasonNumber()>0){
                return mediaContentPojo.getTitle() + " S"+ mediaContentPojo.getSeasonNumber() + " E" + mediaContentPojo.getEpisodeNumber();
            }else{
                return mediaContentPojo.getTitle();
            }
        }
    }

    /*************ContinueWatching ViewHolder class  ***************/


    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder
    {
        HomeMediaItemBinding binding;
        public ContinueWatchingViewHolder(HomeMediaItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The poster and the overlay get the same medium-size params, so both views share one
            // size.
            binding.posterImage.setLayoutParams(LayoutParamsHelper.getMediumLayoutParams(context));
            binding.overlayLayout.setLayoutParams(LayoutParamsHelper.getMediumLayoutParams(context));
        }
    }

    public interface WatchedItemClickListener {
        void onWatchedItemClick(WatchedList watchedItem);
    }
}
