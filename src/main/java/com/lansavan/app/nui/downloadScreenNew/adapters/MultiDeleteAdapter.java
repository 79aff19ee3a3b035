/*
 * Shows downloaded titles, one row per parent download record, and lets the user pick several for
 * deletion. A long press enters selection mode and redraws all rows; in that mode a row tap flips
 * its check box, whose listener builds a MultiDeletePojo snapshot of the parent, stores it in a
 * list and in a map keyed by parent media id, and reports the count to the listener. Binding
 * restores each box from that map, and unchecking the last pick ends the mode. Each row binding
 * receives the adapter itself, which lets the layout reach buildEpisodeCountText, counting a
 * parent's episodes in the ObjectBox store, and formatGenres, turning a genre JSON array into one
 * line.
 */
package com.lansavan.app.nui.downloadScreenNew.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.NewDownloadBinding;
import com.lansavan.app.nui.commonPojos.media.Genre;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.multipleDeleteRelatedPojo.MultiDeletePojo;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiDeleteAdapter extends RecyclerView.Adapter<MultiDeleteAdapter.ParentViewHolder> {

    /**
     * Held by reference; positions handed to the listener index into this list.
     */
    private ArrayList<DownloadParentPojo> parents;
    private ParentActionListener listener;
    private boolean inSelectionMode = false;
    /**
     * While true, check box changes are dropped; raised when selection mode starts and lowered by
     * the next row bound in that mode.
     */
    private boolean suppressCheckEvents = false;
    private ArrayList<MultiDeletePojo> selectedItems = new ArrayList<>();
    /**
     * Same picks as selectedItems, keyed by parent media id; binding reads it to restore check
     * boxes and unchecking uses it to find the list entry to remove.
     */
    private HashMap<String, MultiDeletePojo> selectedItemsByMediaId = new HashMap<>();
    /**
     * Queried by buildEpisodeCountText for each parent's episode count.
     */
    private BoxStore boxStore;
    private Context context;

    public MultiDeleteAdapter(BoxStore boxStore, ArrayList<DownloadParentPojo> parents, String screenName, ParentActionListener listener) {
        this.parents = parents;
        this.listener = listener;
        this.boxStore = boxStore;
    }

    @Override
    public MultiDeleteAdapter.ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored before the holder is built because ParentViewHolder's constructor sizes its views
        // from it, and buildEpisodeCountText later loads a font asset through it.
        context = parent.getContext();
        NewDownloadBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.new_download,
                parent,
                false
        );
        // Hands this adapter to the row layout so it can reach buildEpisodeCountText and
        // formatGenres.
        binding.setAdapter(this);

        return new ParentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ParentViewHolder holder, final int position) {
        try {
            final DownloadParentPojo parent = parents.get(position);

            holder.binding.setItem(parent);

            holder.binding.setIsSelected(inSelectionMode);

            if (inSelectionMode) {
                holder.binding.setIsSelected(true);

                // A single title can be picked only once fully downloaded; a multi-episode parent
                // stays enabled whatever state its episodes are in.
                if (parent.isSingleMedia()) {
                    if (parent.isDownloadCompleted()) {
                        holder.binding.getRoot().setEnabled(true);
                        holder.binding.getRoot().setAlpha(1f);
                    } else {
                        holder.binding.getRoot().setEnabled(false);
                        holder.binding.getRoot().setAlpha(0.2f);
                    }
                } else {
                    holder.binding.getRoot().setEnabled(true);
                    holder.binding.getRoot().setAlpha(1f);
                }

                // The first row bound after the mode starts lowers the flag, so picks made after
                // the redraw are counted.
                suppressCheckEvents = false;
            } else {
                holder.binding.getRoot().setEnabled(true);
                holder.binding.setIsSelected(false);
                holder.binding.getRoot().setVisibility(View.VISIBLE);
                holder.binding.getRoot().setAlpha(1f);
            }

            // The recycled row's listener belongs to the parent it showed before, so it goes
            // before the box takes this parent's state.
            holder.binding.checkBox.setOnCheckedChangeListener(null);
            // The box is checked only if this parent's media id is already in the selection map,
            // so picks survive recycling and every full redraw.
            holder.binding.checkBox.setChecked(selectedItemsByMediaId.containsKey(parent.getParentMediaId()));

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
                        // Every row must redraw to show its check box and its enabled or faded
                        // state.
                        notifyDataSetChanged();
                        return true;
                    }
                    return false;
                }
            });

            holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // Changes made while suppressed or outside selection mode are dropped and
                    // never counted.
                    if (suppressCheckEvents || !inSelectionMode) return;

                    if (isChecked) {
                        // The pick is stored as a snapshot of the parent's database id, title,
                        // media id, single-media flag and both poster URLs, separate from the
                        // parent object.
                        MultiDeletePojo item = new MultiDeletePojo();
                        item.setDataBaseId(parent.getId());
                        item.setMediaTitle(parent.getParentMediaTitle());
                        item.setMediaId(parent.getParentMediaId());
                        item.setSingleMedia(parent.isSingleMedia());
                        item.setPortraitPosterId(parent.getParentPortraitPosterUrl());
                        item.setLandscapePosterId(parent.getParentLandscapePosterUrl());
                        selectedItems.add(item);
                        selectedItemsByMediaId.put(parent.getParentMediaId(), item);
                    } else {
                        // The map gives back the exact snapshot created when this parent was
                        // checked, so that object is the one removed from the list.
                        selectedItems.remove(selectedItemsByMediaId.get(parent.getParentMediaId()));
                        selectedItemsByMediaId.remove(parent.getParentMediaId());

                        // Unchecking the last pick ends the mode: both flags reset, the listener
                        // hears false, rows redraw, and a count of 0 is reported below.
                        if (selectedItems.size() == 0) {

                            inSelectionMode = false;
                            suppressCheckEvents = false;

                            listener.onSelectionModeChanged(false);
                            notifyDataSetChanged();
                        }
                    }

                    // Reported after every accepted change, including the 0 that follows leaving
                    // the mode.
                    listener.onSelectedCountChanged(selectedItems.size());

                }
            });

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode a row tap only flips the box; the check box listener
                    // records the pick.
                    if (inSelectionMode) {
                        if (holder.binding.checkBox.isChecked()) {
                            holder.binding.checkBox.setChecked(false);
                        } else {
                            holder.binding.checkBox.setChecked(true);
                        }
                    } else {
                        listener.onItemClick(parent.isSingleMedia(), parent);
                    }

                }
            });

            holder.binding.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the thumbnail asks to delete a single title, but for a multi-episode
                    // parent it acts like a row tap and opens it.
                    if (parent.isSingleMedia()) {
                        listener.onDeleteClick(parent, position);
                    } else {
                        listener.onItemClick(parent.isSingleMedia(), parent);
                    }
                }
            });

            holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound.
                    listener.onMoreClick(parent, position, view);
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    public interface ParentActionListener {
        void onItemClick(boolean isSingleMediaItem, DownloadParentPojo item);

        void onDeleteClick(DownloadParentPojo parent, int position);

        void onMoreClick(DownloadParentPojo parent, int position, View view);

        void onSelectionModeChanged(boolean inSelectionMode);

        void onSelectedCountChanged(int selectedCount);
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {

        NewDownloadBinding binding;

        /**
         * Runs inside onCreateViewHolder, so context is already set when the sizes below are read
         * from it.
         */
        public ParentViewHolder(NewDownloadBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.itemCard.setLayoutParams(LayoutParamsHelper.getGridItemLayoutParams(context));

            // The thumbnail card's height is the screen height divided by 6.5, so a 1950 px tall
            // screen gives 300 px; it is centred vertically, placed after itemCard and drawn 20 dp
            // back over it by a negative start margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (AppUtils.getScreenHeight(context) / 6.5));
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.END_OF, binding.itemCard.getId());
            layoutParams.setMarginStart(AppUtils.dpToPx(-20));

            binding.thumbnailCard.setLayoutParams(layoutParams);
        }


    }

    public void clearSelection(boolean inSelectionMode) {
        selectedItemsByMediaId.clear();
        selectedItems.clear();
        this.inSelectionMode = false;
        suppressCheckEvents = false;
        notifyDataSetChanged();
    }

    /**
     * Starts selection mode from outside the list; suppressing check events keeps the redraw from
     * counting picks until a row is bound.
     */
    public void enterSelectionMode() {
        suppressCheckEvents = true;
        this.inSelectionMode = true;
        notifyDataSetChanged();
    }

    /**
     * Counts stored DownloadChildPojo records whose parentMediaId equals mediaId and labels the
     * count, e.g. 3 gives "3 Episodes" and 1 gives "1 Episode", with the number enlarged 1.4 times
     * and set in the bold font; it reads context, so onCreateViewHolder must have run first.
     */
    public SpannableString buildEpisodeCountText(String mediaId) {

         Query<DownloadChildPojo> downloadChildPojoQuery;
         QueryBuilder<DownloadChildPojo> childPojos = boxStore.boxFor(DownloadChildPojo.class).query();
        childPojos.equal(DownloadChildPojo_.parentMediaId, mediaId);
         downloadChildPojoQuery = childPojos.build();
        List<DownloadChildPojo> childList = downloadChildPojoQuery.find();

        // The count is kept as its own string because its length bounds both spans, e.g. for 12
        // episodes they cover characters 0 to 2.
        String number = childList.size() + "";

        SpannableString result;
        // The plural form is used only for counts above one.
        if (childList.size() > 1) {
            result = new SpannableString(number + " Episodes");
        } else {
            result = new SpannableString(number + " Episode");
        }



        // Load the font (must be in assets/fonts/)
        CalligraphyTypefaceSpan customFont =
                new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/Nunito-Bold.ttf"));

        // Enlarge the count and apply the font to it
        result.setSpan(new RelativeSizeSpan(1.4f), 0, number.length(), 0);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the font from spreading to text inserted at either edge
        // of the number.
        result.setSpan(customFont, 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }

    /**
     * Returns the live list, so later picks and unchecks show up in what the caller holds.
     */
    public ArrayList<MultiDeletePojo> getSelectedItems() {

        return selectedItems;
    }

    /**
     * Parses a JSON array of genres into their titles joined on one line; a null parse result or
     * any exception during parsing gives an empty string.
     */
    public String formatGenres(String genreResponse) {
        try {
            ArrayList<Genre> genres = new Gson().fromJson(genreResponse, new TypeToken<List<Genre>>() {
            }.getType());

            StringBuilder sb = new StringBuilder();

            if (genres != null) {
                // Each title gets a leading space and all but the last are followed by two spaces
                // and a bar, e.g. Drama and Comedy give " Drama  |  Comedy".
                for (int i = 0; i < genres.size(); i++) {
                    if (i == genres.size() - 1) {
                        sb.append(" ").append(genres.get(i).getTitle());
                    } else {
                        sb.append(" ").append(genres.get(i).getTitle()).append("  | ");
                    }
                }
                return String.valueOf(sb);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

}
