/*
 * Binds Episode items into rows inflated from row_season_rec_view_layout and sends two kinds of
 * taps to an EpisodeClickListener: the poster image calls onEpisodeClick and the thumbnail image
 * calls onEpisodeDownload. As in the other adapters here, onCreateViewHolder sets the context
 * field before constructing the inner holder, whose constructor needs it to size the poster.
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
import com.lansavan.app.databinding.EpisodeItemBinding;
import com.lansavan.app.nui.commonPojos.media.Episode;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    private List<Episode> episodes;
    private EpisodeClickListener clickListener;

    /**
     * Set from the parent on each onCreateViewHolder call and read by EpisodeViewHolder's
     * constructor; it is null until the first holder is created.
     */
    private Context context;

    public EpisodeAdapter(List<Episode> episodes, EpisodeClickListener clickListener) {
        this.episodes = episodes;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        // Both listeners capture this episode, and rebinding a recycled holder replaces them, so a
        // tap reports the episode the row currently shows.
        final Episode episode = episodes.get(position);
        holder.binding.setEpisode(episode);
        holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onEpisodeClick(episode);
            }
        });
        holder.binding.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onEpisodeDownload(episode);
            }
        });
    }


    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        EpisodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_season_rec_view_layout, parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        EpisodeItemBinding binding;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The two-thirds-width params are applied once per holder, at creation.
            binding.posterImage.setLayoutParams(LayoutParamsHelper.getTwoThirdsWidthParams(context));
        }
    }

    public interface EpisodeClickListener {
        void onEpisodeClick(Episode episode);
        void onEpisodeDownload(Episode episode);
    }
}
