/*
 * Lists the downloaded episodes of one parent title, whose id arrives in the "parentId" intent
 * extra, by loading its DownloadChildPojo records from ObjectBox, sorting them and handing them to
 * a DownloadEpisodeAdapter. From the list the user can play a completed episode, delete one or
 * several, or cancel a download still running. Every deletion path removes the record and its
 * local media and poster files, then calls deleteParentIfEmpty, which deletes the parent record
 * and closes the screen once no child records remain. While the activity is started it subscribes
 * on EventBus to sticky progress and completion events and sets fields on the matching list item,
 * found through childMap by episode id. It posts a sticky DownloadPageRefreshEvent for this parent
 * when the user goes back or when the parent is removed.
 */
package com.lansavan.app.nui.downloadScreenNew.downloadChildActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansavan.app.R;
import com.lansavan.app.application.Application;
import com.lansavan.app.backgroundServices.pojos.DownloadCancelRequestEvent;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.imageUtils.RoundedCornersTransform;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.DownloadScreenBinding;
import com.lansavan.app.databinding.SelectedItemPosterBinding;
import com.lansavan.app.nui.downloadScreenNew.OfflineFullScreenPosterActivity;
import com.lansavan.app.nui.downloadScreenNew.adapters.DownloadEpisodeAdapter;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadEpisodePageRefreshEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadPageRefreshEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.EpisodeProgressPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo_;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadChildActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    DownloadScreenBinding binding;
    DownloadEpisodeAdapter adapter;
    /**
     * Passed to the adapter in setupAdapter; loadChildren clears and refills this same instance
     * rather than assigning a new list.
     */
    ArrayList<DownloadChildPojo> childList = new ArrayList<>();
    private Box<DownloadChildPojo> childBox;
    private BoxStore boxStore;
    /**
     * Episode id to record, filled in loadChildren with the same instances put into childList, so
     * indexOf and remove on childList find the entry returned by childMap.get.
     */
    private HashMap<String, DownloadChildPojo> childMap = new HashMap<>();
    /**
     * Read from the intent in loadChildren and used to query child and parent records and to tag
     * refresh events; openPoster refuses an empty value.
     */
    private String parentId = "";
    /**
     * The item whose overflow menu was opened last; onMenuItemClick receives only the MenuItem, so
     * it acts on this field.
     */
    DownloadChildPojo selectedPojo=new DownloadChildPojo();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is first wrapped by ContextUtils.wrapContext and then by ViewPump, so
        // views inflated through this context go through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sticky, so the download screen receives it even if it registers with EventBus only after
        // this post.
        EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parentId, "", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_child);
        // The BoxStore is shared through the Application instance; the delete handlers fetch it
        // again the same way.
        boxStore = ((Application) getApplication()).getBoxStore();
        childBox = boxStore.boxFor(DownloadChildPojo.class);
        binding.setActivity(this);
        binding.setSelectedCount(0);

        // setupAdapter must run first, because loadChildren ends with adapter.notifyDataSetChanged
        // and would fail on a null adapter.
        setupAdapter();
        loadChildren();
    }

    private void setupAdapter() {
        adapter = new DownloadEpisodeAdapter(childList, new DownloadEpisodeAdapter.EpisodeActionListener() {
            @Override
            public void onSelectionModeChanged(boolean isEnabled) {
                // Keeps the binding's multiSelect flag in step with the adapter's selection mode
                // so the layout can switch its toolbar.
                if (isEnabled) {
                    binding.setMultiSelect(true);
                } else {
                    binding.setMultiSelect(false);
                }
            }

            @Override
            public void onSelectedCountChanged(int count) {
                binding.setSelectedCount(count);

            }

            @Override
            public void onEpisodeClick(DownloadChildPojo item) {
                // Only finished downloads can be played; the local file path is passed as
                // "urlPathForPlay" and the label reads e.g. "Ep 1 ( Show ) " for episode "Ep 1" of
                // "Show".
                if (item.isAllDownloadCompleted()) {
                    Intent intent = new Intent(DownloadChildActivity.this, OfflineFullScreenPosterActivity.class);
                    intent.putExtra("urlPathForPlay", item.getEpisodMediaUrl());
                    intent.putExtra("label",
                            item.getEpisodeTitle() + " ( " + item.getParentMediaTitle() + " ) "
                    );
                    startActivity(intent);
                } else {
                    Toast.makeText(DownloadChildActivity.this, getString(R.string.please_wait_until_current_download_was_completed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeleteClick(DownloadChildPojo item, int position) {
                showDownloadedItemSheet(item, position);
            }

            @Override
            public void onMoreClick(DownloadChildPojo item, int position, View view) {
                // Stored before the menu opens so onMenuItemClick knows which episode to cancel.
                selectedPojo = item;
               showItemPopupMenu(item,position,view);
            }
        });

        binding.setAdapter(adapter);
    }

    private void loadChildren() {
        childList.clear();

        parentId = getIntent().getStringExtra("parentId");

        QueryBuilder<DownloadChildPojo> childQuery = childBox.query();
        // Only records whose parentMediaId equals the id from the intent are loaded.
        childQuery.equal(DownloadChildPojo_.parentMediaId, parentId);

        List<DownloadChildPojo> childs = childQuery.build().find();

        ArrayList<DownloadChildPojo> safeList = new ArrayList<>(childs);

        for (int i = 0; i < safeList.size(); i++) {
            // Putting into the map first and then adding the mapped value keeps one shared
            // instance per id; with duplicate episode ids both records are listed but the map
            // keeps only the later one.
            childMap.put(safeList.get(i).getEpisodeId(), safeList.get(i));
            childList.add(childMap.get(safeList.get(i).getEpisodeId()));
            Log.e("Episod Number", "" + safeList.get(i).getEpisodeNumber());
        }
        // Collections.sort uses DownloadChildPojo's own compareTo, so the list order comes from
        // that class.
        Collections.sort(childList);

        adapter.notifyDataSetChanged();
    }

    // ================= ACTIONS =================

    public void enterSelectionMode() {
        // If the adapter throws, the exception is dropped and multiSelect stays unchanged.
        try {
            adapter.enterSelectionMode();
            binding.setMultiSelect(true);
        } catch (Exception e) {
        }
    }

    public void exitSelectionMode() {
        try {
            // Clears the adapter's selection and resets the bar state to multiSelect off with a
            // count of 0.
            adapter.clearSelection(true);
            binding.setMultiSelect(false);
            binding.setSelectedCount(0);
        } catch (Exception e) {
        }
    }

    public void deleteSelectedItems(
    ) {
        try {
            // Opens the confirmation only when something is selected; an empty selection just
            // shows a toast.
            if (adapter.getSelectedEpisodes().size() > 0) {
                showDeleteConfirmation(adapter.getSelectedEpisodes());
            } else {
                Toast.makeText(this, "Please select at least one item to continue. ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    private void showDeleteConfirmation(ArrayList<DownloadChildPojo> selectedPojo) {
        final View bottomSheetView = getLayoutInflater().inflate(R.layout.row_confirm_dialog_for_delete_selected_items, null); // Inflate your layout file
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        Button confDelete = bottomSheetView.findViewById(R.id.confDelete);
        Button confCancel = bottomSheetView.findViewById(R.id.confCancel);

        LinearLayout llPoster = bottomSheetView.findViewById(R.id.llSelectedItemPosterContainer);

        // Adds one poster row per selected episode, sized by LayoutParamsHelper's card layout
        // params, so the user sees what will be removed.
        for (int i = 0; i < selectedPojo.size(); i++) {
            SelectedItemPosterBinding posterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.row_layout_for_selected_item_poster_container, null, false);
            posterBinding.setSelected(true);
            posterBinding.setDownloadChild(selectedPojo.get(i));
            posterBinding.imageView.setLayoutParams(LayoutParamsHelper.getCardLayoutParams(this, false));
            llPoster.addView(posterBinding.getRoot());
        }

        confCancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
        confDelete.setOnClickListener(view -> {
            // deleteCompletedDownloads does the removal and reload; the sheet is dismissed
            // afterwards.
            deleteCompletedDownloads(selectedPojo);
            bottomSheetDialog.dismiss();
        });

    }

    private void showItemPopupMenu(DownloadChildPojo item, int position, View view) {
        PopupMenu popup = new PopupMenu(this, view);

        // Menu clicks go to this activity's onMenuItemClick, which reads selectedPojo rather than
        // the item argument.
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.download_progress_click_menu, popup.getMenu());

        popup.show();
    }

    private void showDownloadedItemSheet(DownloadChildPojo item, int position) {
        final View bottomSheetView = getLayoutInflater().inflate(R.layout.row_confirm_downloaded_ideos, null); // Inflate your layout file
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        ImageView imageView = bottomSheetView.findViewById(R.id.posterImage);
        TextView movieTitle = bottomSheetView.findViewById(R.id.movieTitle);
        TextView tvEpisodTitle = bottomSheetView.findViewById(R.id.tvEpisodTitle);
        TextView tvDuration = bottomSheetView.findViewById(R.id.tvDuration);
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(DownloadChildActivity.this).load(item.getLandScapeImageUrl());
        request.placeholder(R.drawable.slider_placeholder);
        request.dontAnimate();
        request.transform(new RoundedCornersTransform(this, 10, 0, RoundedCornersTransform.CornerType.ALL));
        request.into(imageView);
        movieTitle.setText(item.getEpisodeTitle());
        // The duration is shown as a whole number through intValue, followed by " mins".
        tvDuration.setText(item.getEpisodDuration().intValue() + " mins");
        tvEpisodTitle.setText(item.getParentMediaTitle());

        Button confDelete = bottomSheetView.findViewById(R.id.confDelete);
        Button confCancel = bottomSheetView.findViewById(R.id.confCancel);

        confCancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
        confDelete.setOnClickListener(view -> {


            try {
                //initializing the db
                BoxStore boxStore = ((Application) getApplication()).getBoxStore();
                Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
                Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);

                // The record is removed from the database by id before the in-memory list is
                // touched.
                childBox.remove(item.getId());

                // temp is the instance loadChildren placed in both childMap and childList, so
                // removing it drops the right list entry.
                DownloadChildPojo temp = childMap.get(item.getEpisodeId());
                childList.remove(temp);

                // Each of the three local files (media, portrait poster, landscape image) is
                // deleted only if its path is set and the file exists; the result of delete is not
                // checked.
                if (temp.getEpisodMediaUrl() != null) {
                    File episodFile = new File(temp.getEpisodMediaUrl());
                    if (episodFile.exists()) {
                        episodFile.delete();
                    }
                }

                if (temp.getPortraitPosterUrl() != null) {
                    File episodFile = new File(temp.getPortraitPosterUrl());
                    if (episodFile.exists()) {
                        episodFile.delete();
                    }
                }
                if (temp.getLandScapeImageUrl() != null) {
                    File episodFile = new File(temp.getLandScapeImageUrl());
                    if (episodFile.exists()) {
                        episodFile.delete();
                    }
                }

                // If this was the last child, the parent record is removed as well and the
                // activity finishes.
                deleteParentIfEmpty();

                adapter.notifyDataSetChanged();
            } catch (Exception exception) {
            }
            // Runs even when the deletion threw, because the catch above swallows the exception.
            bottomSheetDialog.dismiss();

        });
    }

    private void deleteCompletedDownloads(ArrayList<DownloadChildPojo> pojoList) {
        try {
            //initializing the db
            BoxStore boxStore = ((Application) getApplication()).getBoxStore();
            Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
            Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);

            for (int i = 0; i < pojoList.size(); i++) {
                DownloadChildPojo pojo = pojoList.get(i);
                // Selected episodes that are not fully downloaded are skipped, yet the selection
                // is still cleared below; e.g. with three selected and one still downloading, two
                // are deleted and the running one stays listed after the reload.
                if (pojo.isAllDownloadCompleted()) {
                    childBox.remove(pojo.getId());

                    if (pojo.getEpisodMediaUrl() != null) {
                        File episodFile = new File(pojo.getEpisodMediaUrl());
                        if (episodFile.exists()) {
                            episodFile.delete(); // delete selected item file
                        }
                    }
                    if (pojo.getPortraitPosterUrl() != null) {
                        File episodFile = new File(pojo.getPortraitPosterUrl());
                        if (episodFile.exists()) {
                            episodFile.delete(); // delete selected item file
                        }
                    }
                    if (pojo.getLandScapeImageUrl() != null) {
                        File episodFile = new File(pojo.getLandScapeImageUrl());
                        if (episodFile.exists()) {
                            episodFile.delete(); // delete selected item file
                        }
                    }
                }
            }

            binding.setMultiSelect(false);
            adapter.clearSelection(true);
            adapter.notifyDataSetChanged();

            // finish inside deleteParentIfEmpty only schedules the close, so loadChildren below
            // still runs and rebuilds the list from the database.
            deleteParentIfEmpty();
            loadChildren();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Counts the remaining child records for parentId; at zero it looks up the first parent record
     * with that id, deletes its two poster files, removes the record, posts a sticky refresh and
     * closes the screen. With no matching parent record it does nothing.
     */
    private void deleteParentIfEmpty() {

        QueryBuilder<DownloadChildPojo> childQuery = childBox.query();
        childQuery.equal(DownloadChildPojo_.parentMediaId, parentId);
        List<DownloadChildPojo> childs = childQuery.build().find();

        Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> parentQuery = parentBox.query();

        if (childs.size() == 0) {
            parentQuery.equal(DownloadParentPojo_.parentMediaId, parentId);
            DownloadParentPojo parentPojo = parentQuery.build().findFirst();
            if (parentPojo != null) {
                try {
                    if (parentPojo.getParentLandscapePosterUrl() != null) {
                        File episodFile = new File(parentPojo.getParentLandscapePosterUrl());
                        if (episodFile.exists()) {
                            episodFile.delete(); // delete selected item file
                        }
                    }
                    if (parentPojo.getParentPortraitPosterUrl() != null) {
                        File episodFile = new File(parentPojo.getParentPortraitPosterUrl());
                        if (episodFile.exists()) {
                            episodFile.delete(); // delete selected item file
                        }
                    }
                } catch (Exception ignored) {

                }
                parentBox.remove(parentPojo);
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parentId, "", false));
                finish();
            }
        }
    }

    /**
     * Opens the poster screen for this parent, passing its id as "mediaContentID", and finishes
     * this activity after starting the transition.
     */
    public void openPoster() {
        if (!parentId.equalsIgnoreCase("")) {
            Intent intent = new Intent(this, PosterActivity.class);
            intent.putExtra("mediaContentID", parentId);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.move_left);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the main thread, including a sticky event posted before registration; marks the
     * matching episode as fully downloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(DownloadEpisodePageRefreshEvent downloadFragmentRefreshEvent) {
        // childMap.get returns null for an episode not loaded here, and indexOf then gives -1.
        int index = childList.indexOf(childMap.get(downloadFragmentRefreshEvent.getEpisodeMediaId()));
        // the episode may not be listed on this screen
        if (index != -1) {
            childList.get(index).setAllDownloadCompleted(true);
        }
        if (downloadFragmentRefreshEvent != null) {
            // Removing the sticky event stops it from being delivered again at the next register
            // in onStart.
            EventBus.getDefault().removeStickyEvent(downloadFragmentRefreshEvent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only between onStart and onStop; registering here also
        // delivers the latest sticky event of each subscribed type.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void sendProgress(EpisodeProgressPojo progressPojo) {
        Log.e("Fragment in progress", "" + progressPojo.getProgress());
        if (progressPojo.isVideoFile()) {
            DownloadRequestEventPojo downloadRequestEventPojo = progressPojo.getDownloadRequestEventPojo();
            int index = childList.indexOf(childMap.get(downloadRequestEventPojo.getEpisodeId()));
            // the episode may not be listed on this screen
            if (index != -1) {
                childList.get(index).setProgress(progressPojo.getProgress());
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the cancel entry is handled; any other menu item returns false so it is reported as
        // not consumed.
        if (item.getItemId() == R.id.cancelBtn) {
            // A plain post, not sticky, so only subscribers registered at this moment receive the
            // cancel request for the episode's group and download request.
            EventBus.getDefault().post(new DownloadCancelRequestEvent(selectedPojo.getGroupId(), selectedPojo.getDownloadRequestEventPojo(), false));

            BoxStore boxStore = ((Application) getApplication()).getBoxStore();
            Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
            Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);

            // After the cancel request the record, list entry and local files are removed just as
            // a single delete does.
            childBox.remove(selectedPojo.getId());

            DownloadChildPojo temp = childMap.get(selectedPojo.getEpisodeId());
            childList.remove(temp);

            if (temp.getEpisodMediaUrl() != null) {
                File episodFile = new File(temp.getEpisodMediaUrl());
                if (episodFile.exists()) {
                    episodFile.delete();
                }
            }

            if (temp.getPortraitPosterUrl() != null) {
                File episodFile = new File(temp.getPortraitPosterUrl());
                if (episodFile.exists()) {
                    episodFile.delete();
                }
            }

            if (temp.getLandScapeImageUrl() != null) {
                File episodFile = new File(temp.getLandScapeImageUrl());
                if (episodFile.exists()) {
                    episodFile.delete();
                }
            }

            adapter.notifyDataSetChanged();
            // Called after the list refresh; it may remove the parent record and finish the
            // activity when this was the last episode.
            deleteParentIfEmpty();
        } else {
            return false;
        }
        return true;
    }
}
