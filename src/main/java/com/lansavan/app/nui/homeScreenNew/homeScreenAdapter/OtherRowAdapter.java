/*
 * Shows one category row of MediaContentPojo cards and sends taps on each card's image to the
 * MediaItemClickListener. The constructor fixes the orientation from mediaViewType, and that flag
 * then drives both the binding's isFavorite variable and the card size from LayoutParamsHelper.
 * When the list has ten or more items, the constructor appends a placeholder item titled
 * "#TYPE_LOADMORE#", which is bound and clicked like any other item. onCreateViewHolder stores the
 * parent Context before creating a holder, since the holder reads it to size its views.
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
import com.lansavan.app.databinding.BaseMediaItemBinding;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

import java.util.List;

public class OtherRowAdapter extends RecyclerView.Adapter<OtherRowAdapter.OtherRowViewHolder>
{
    private List<MediaContentPojo> items;
    private Context context;
    private MediaItemClickListener listener;
    private boolean isPortrait;


    public interface MediaItemClickListener {
        void onMediaItemClick(MediaContentPojo mediaItem);
    }

    public OtherRowAdapter(List<MediaContentPojo> items, String mediaViewType, MediaItemClickListener listener )
    {
        this.items = items;
        this.listener = listener;
        // Any value other than "landscape", ignoring case, counts as portrait, including
        // "portrait" and unknown strings.
        this.isPortrait = !mediaViewType.equalsIgnoreCase("landscape");
        // Appends to the caller's own list, so 10 items become 11. Building a second adapter over
        // the same list adds another marker.
        if(items != null && items.size() > 9){
            //Add a Load more cell at last
            MediaContentPojo mediaContent = new MediaContentPojo();
            mediaContent.setTitle("#TYPE_LOADMORE#");
            this.items.add(mediaContent);
        }
    }

    @Override
    public void onBindViewHolder(OtherRowViewHolder holder, final int i)
    {
        final MediaContentPojo mediaContent = items.get(i);
        holder.binding.mediaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The load-more marker also reaches this callback; the adapter leaves it to the
                // listener to tell the marker apart.
                listener.onMediaItemClick(mediaContent);
            }
        });
        holder.binding.setMediaContent(mediaContent);
    }

    @Override
    public OtherRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        BaseMediaItemBinding baseMediaItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_other_recview_layout, parent, false);
        // Passes the orientation flag into the layout's isFavorite variable.
        baseMediaItemBinding.setIsFavorite(isPortrait);
        return new OtherRowViewHolder(baseMediaItemBinding);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /*************OtherRow ViewHolder class  ***************/

    public class OtherRowViewHolder extends RecyclerView.ViewHolder
    {
        BaseMediaItemBinding binding;

        public OtherRowViewHolder(BaseMediaItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The image and the container get identical params computed from the same isPortrait
            // flag.
            this.binding.mediaImage.setLayoutParams(LayoutParamsHelper.getWideCardLayoutParams(context, isPortrait));
            this.binding.mediaContainer.setLayoutParams(LayoutParamsHelper.getWideCardLayoutParams(context, isPortrait));
        }
    }

}
