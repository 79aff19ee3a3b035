/*
 * Binds a list of downloaded episodes to RecyclerView rows and runs a multi-select mode over them.
 * A long press on a row turns selection mode on, tells the listener and redraws every row. While
 * the mode is on, tapping a row flips its check box, and the check box listener adds the episode
 * to, or removes it from, two parallel selection collections and then reports the new count.
 * Unchecking the last selected episode ends the mode. The flags inSelectionMode and
 * suppressCheckEvents belong to the adapter, not to a row, so binding, every row's listeners,
 * clearSelection and enterSelectionMode all read and write the same state.
 */
package com.lansavan.app.nui.downloadScreenNew.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.databinding.DownloadItemBinding;
import com.lansavan.app.nui.downloadScreenNew.CircleProgressBar;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadEpisodeAdapter extends RecyclerView.Adapter<DownloadEpisodeAdapter.EpisodeViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and binding index straight into it, so row
     * positions follow this list's order.
     */
    private ArrayList<DownloadChildPojo> episodes;
    private EpisodeActionListener listener;
    private boolean inSelectionMode = false;
    /**
     * While true, check box changes are dropped; it is raised when selection mode starts so the
     * redraw registers no picks, and lowered again by the next row bound in selection mode.
     */
    private boolean suppressCheckEvents = false;
    /**
     * Selected episodes in the order they were picked; the map beside it, keyed by episode id,
     * finds the exact object to take out of this list when a box is unchecked.
     */
    private ArrayList<DownloadChildPojo> selectedEpisodes = new ArrayList<>();
    private HashMap<String, DownloadChildPojo> selectedEpisodeIds = new HashMap<>();
    private Context context;

    public DownloadEpisodeAdapter(ArrayList<DownloadChildPojo> episodes,
                                  EpisodeActionListener listener) {
        this.episodes = episodes;
        this.listener = listener;
    }

    @Override
    public DownloadEpisodeAdapter.EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        DownloadItemBinding view = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_for_download_episode_adapter,
                parent,
                false
        );

        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EpisodeViewHolder holder, final int position) {

        try {


            final DownloadChildPojo episode = episodes.get(position);

            holder.binding.setItem(episode);

            holder.binding.setIsSelected(inSelectionMode);
            if (inSelectionMode) {
                holder.binding.setIsSelected(true);

                // Only fully downloaded episodes can be picked: in selection mode an unfinished
                // row is disabled and faded to 20% opacity.
                if (!episode.isAllDownloadCompleted()) {
                    holder.binding.getRoot().setEnabled(false);
                    holder.binding.getRoot().setAlpha(0.2f);

                } else {
                    holder.binding.getRoot().setEnabled(true);
                    holder.binding.getRoot().setAlpha(1f);
                }

                // The first row bound after selection mode starts lowers the suppress flag, so
                // check box changes after the redraw count as real picks.
                suppressCheckEvents = false;
            } else {
                holder.binding.getRoot().setEnabled(true);
                holder.binding.setIsSelected(false);
                holder.binding.getRoot().setVisibility(View.VISIBLE);
                holder.binding.getRoot().setAlpha(1f);
            }

            // Reset state
            holder.binding.checkBox.setOnCheckedChangeListener(null);
            // Detaching the old listener first means this reset cannot fire the listener a
            // recycled row still holds; every freshly bound row starts unchecked.
            holder.binding.checkBox.setChecked(false);

            // CLICK HANDLING
            holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only the first long press enters selection mode; later ones return false and
                    // leave the event unconsumed.
                    if (!inSelectionMode) {
                        inSelectionMode = true;
                        suppressCheckEvents = true;

                        listener.onSelectionModeChanged(true);
                        holder.binding.setIsSelected(true);
                        // A full redraw is needed so every row, not just this one, shows its check
                        // box and its enabled or faded state.
                        notifyDataSetChanged();

                        return true;
                    }
                    return false;
                }
            });

            holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    if (suppressCheckEvents || !inSelectionMode) return;
                    if (isChecked) {
                        selectedEpisodes.add(episode);
                        selectedEpisodeIds.put(episode.getEpisodeId(), episode);
                    } else {
                        // Removal goes through the map so the same object that was added for this
                        // episode id is the one taken out of the list.
                        selectedEpisodes.remove(selectedEpisodeIds.get(episode.getEpisodeId()));
                        selectedEpisodeIds.remove(episode.getEpisodeId());

                        // Unchecking the last pick ends the mode: with A and B picked, unchecking
                        // B leaves 1, unchecking A leaves 0, which resets both flags, notifies the
                        // listener, redraws, and then 0 is reported below.
                        if (selectedEpisodes.size() == 0) {

                            inSelectionMode = false;
                            suppressCheckEvents = false;

                            listener.onSelectionModeChanged(false);
                            notifyDataSetChanged();
                        }
                    }

                    listener.onSelectedCountChanged(selectedEpisodes.size());
                }
            });

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In selection mode a row tap only flips the check box, so the pick is
                    // recorded by the check box listener above, not here.
                    if (inSelectionMode) {
                        if (holder.binding.checkBox.isChecked()) {
                            holder.binding.checkBox.setChecked(false);
                        } else {
                            holder.binding.checkBox.setChecked(true);
                        }
                    } else {
                        listener.onEpisodeClick(episode);
                    }


                }
            });

            holder.binding.thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound.
                    listener.onDeleteClick(episode, position);
                }
            });

            holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMoreClick(episode, position, view);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public interface EpisodeActionListener {
        void onEpisodeClick(DownloadChildPojo episode);

        void onDeleteClick(DownloadChildPojo episode, int position);

        void onMoreClick(DownloadChildPojo episode, int position, View view);

        void onSelectionModeChanged(boolean inSelectionMode);

        void onSelectedCountChanged(int selectedCount);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        DownloadItemBinding binding;

        public EpisodeViewHolder(DownloadItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }

    public void clearSelection(boolean inSelectionMode) {
        selectedEpisodeIds.clear();
        selectedEpisodes.clear();
        this.inSelectionMode = false;
        suppressCheckEvents = false;
        notifyDataSetChanged();
    }

    /**
     * Starts selection mode from outside the list; suppressing check events keeps the redraw from
     * counting picks until a row has been bound.
     */
    public void enterSelectionMode() {
        suppressCheckEvents = true;
        this.inSelectionMode = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later picks and unchecks show up in what the caller holds.
     */
    public ArrayList<DownloadChildPojo> getSelectedEpisodes() {

        return selectedEpisodes;
    }

    /**
     * Animates a CircleProgressBar from its current progress to the target using the animator's
     * default duration; the view must be a CircleProgressBar or the cast throws.
     */
    public static void animateProgress(final View progressBar, int progress) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(((CircleProgressBar) progressBar).getProgress(), progress);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ((CircleProgressBar) progressBar).setProgress((int) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

}
