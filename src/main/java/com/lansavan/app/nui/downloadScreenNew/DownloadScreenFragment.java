/*
 * Shows the downloaded media stored in ObjectBox as a list and lets the user open, cancel or
 * delete entries, one at a time or through a multi-selection. onCreateView reads the user info
 * from preferences and builds the adapter only when a non-expired subscription is present. The
 * adapter works over parentList, which the dialog handlers, the menu callback and the EventBus
 * subscribers also change. parentsByMediaId maps each parent media id to the same object held in
 * parentList, so events that carry only a media id can find the row they update. Deletes remove
 * the database record and the local media and poster files; refresh events rebuild the list from
 * the database, and progress events update rows in place.
 */
package com.lansavan.app.nui.downloadScreenNew;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.application.Application;
import com.lansavan.app.backgroundServices.pojos.DownloadCancelRequestEvent;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.imageUtils.RoundedCornersTransform;
import com.lansavan.app.commonUtils.responsivenessUtils.LayoutParamsHelper;
import com.lansavan.app.databinding.BaseDownloadScreenBinding;
import com.lansavan.app.databinding.SelectedItemPosterBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.downloadScreenNew.adapters.MultiDeleteAdapter;
import com.lansavan.app.nui.downloadScreenNew.downloadChildActivity.DownloadChildActivity;
import com.lansavan.app.nui.downloadScreenNew.pojos.DownloadPageRefreshEvent;
import com.lansavan.app.nui.downloadScreenNew.pojos.ProgressPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.multipleDeleteRelatedPojo.MultiDeletePojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionStatus;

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

/**
 * Implements the popup menu listener so that the per-row menu opened by showItemMenu sends its
 * clicks to onMenuItemClick.
 */
public class DownloadScreenFragment extends Fragment implements PopupMenu.OnMenuItemClickListener {
    /**
     * Generated binding for the downloads layout; it carries the selection flag, the selected
     * count and the empty-state, list and option views that the methods below show and hide.
     */
    BaseDownloadScreenBinding binding;
    /**
     * Assigned only in setupAdapter, so it stays null when onCreateView finds no active
     * subscription; the try blocks in the public handlers turn calls on a null adapter into
     * no-ops.
     */
    private MultiDeleteAdapter adapter;
    private BoxStore boxStore;
    private Box<DownloadParentPojo> parentBox;
    /**
     * Position and entry of the row whose more button was pressed last; onMenuItemClick acts on
     * these, not on anything in its MenuItem.
     */
    private int selectedPosition;
    /**
     * Lets events that carry only a media id reach the entity object that is also in parentList,
     * because indexOf on that list compares against these same objects.
     */
    private HashMap<String, DownloadParentPojo> parentsByMediaId = new HashMap<>();
    /**
     * Passed to the adapter by reference, so every add, remove or clear here shows on screen only
     * after a notify call; entries are kept in the reverse of the order getAll returned.
     */
    private ArrayList<DownloadParentPojo> parentList = new ArrayList<>();
    UserInfo userInfo;
    /**
     * Result of AppUtils.daysUntil for the subscription end, passed to the adapter; it stays empty
     * when no adapter is built.
     */
    String subscriptionEndDate = "";
    private DownloadParentPojo selectedParent = new DownloadParentPojo();

    /**
     * Must run after boxStore and parentBox are set, because it loads every stored parent into the
     * map and the list right after creating the adapter.
     */
    private void setupAdapter() {
        adapter = new MultiDeleteAdapter(boxStore, parentList, subscriptionEndDate, new MultiDeleteAdapter.ParentActionListener() {
            @Override
            public void onSelectionModeChanged(boolean inSelectionMode) {
                // The adapter reports when multi-select starts or ends; the binding flag switches
                // the screen's selection controls to match.
                if (inSelectionMode) {
                    binding.setSelectionEnabled(true);
                } else {
                    binding.setSelectionEnabled(false);
                }
            }

            @Override
            public void onSelectedCountChanged(int count) {
                binding.setSelectedCount(count);
            }

            @Override
            public void onItemClick(boolean isCompleted, DownloadParentPojo p) {
                // When the adapter passes true, the row plays directly once its file is complete
                // and shows a wait message until then; when it passes false, the row's children
                // open in DownloadChildActivity.
                if (isCompleted) {
                    if (p.isDownloadCompleted()) {
                        Intent intent = new Intent(getContext(), OfflineFullScreenPosterActivity.class);
                        intent.putExtra("urlPathForPlay", p.getMediaFileUrl());
                        intent.putExtra("label", p.getParentMediaTitle());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_wait_until_current_download_was_completed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), DownloadChildActivity.class);
                    intent.putExtra("parentId", p.getParentMediaId());
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteClick(DownloadParentPojo pojo, int position) {
                showDeleteDownloadDialog(pojo, position);
            }

            @Override
            public void onMoreClick(DownloadParentPojo pojo, int position, View view) {
                // Saved here because the popup menu callback gets only the MenuItem and needs to
                // know which row was pressed.
                selectedParent = pojo;
                selectedPosition = position;
                showItemMenu(pojo, position, view);
            }
        });
        binding.setAdapter(adapter);
        // Each loaded entity is put into the map and then the same object is added to the list. If
        // two records share a media id, both stay in the list while the map keeps the later one.
        ArrayList<DownloadParentPojo> list = new ArrayList<>(parentBox.getAll());
        for (int i = 0; i < list.size(); i++) {
            parentsByMediaId.put(list.get(i).getParentMediaId(), list.get(i));
            parentList.add(parentsByMediaId.get(list.get(i).getParentMediaId()));
        }
        // The option button is hidden when there is nothing to act on.
        if (parentList.size() == 0) {
            binding.nothingToShowView.setVisibility(View.VISIBLE);
            binding.optionCButton.setVisibility(View.GONE);
        } else {
            binding.nothingToShowView.setVisibility(View.GONE);
            binding.optionCButton.setVisibility(View.VISIBLE);
        }
        // Reversing after the list is filled shows the last record returned by getAll at the top.
        Collections.reverse(parentList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a bottom sheet that lists one poster per selected item; the delete button runs the
     * database and file removal and closes the sheet, while cancel only closes it.
     */
    private void showDeleteConfirmation(ArrayList<MultiDeletePojo> list) {
        android.view.View view = getActivity().getLayoutInflater().inflate(R.layout.row_confirm_dialog_for_delete_selected_items, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
        Button delete = view.findViewById(R.id.confDelete);
        Button cancel = view.findViewById(R.id.confCancel);
        LinearLayout linearLayout = view.findViewById(R.id.llSelectedItemPosterContainer);
        // Posters are shown unselected because this sheet only previews the items about to be
        // removed.
        for (int i = 0; i < list.size(); i++) {
            SelectedItemPosterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.row_layout_for_selected_item_poster_container, null, false);
            binding.setSelected(false);
            binding.setMultiDelete(list.get(i));
            binding.imageView.setLayoutParams(LayoutParamsHelper.getCardLayoutParams(getContext(), false));
            linearLayout.addView(binding.getRoot());
        }
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                deleteSelectedItems(list);
                dialog.dismiss();
            }
        });

    }

    /**
     * Deletes each selected item from the store and from disk, then leaves selection mode and asks
     * the screen to reload. A single-media item loses its record and its media and poster files.
     * For a grouped item, only finished children are removed, and the parent stays if any child is
     * still downloading.
     */
    private void deleteSelectedItems(ArrayList<MultiDeletePojo> list) {
        try {
            // The store is taken from the application again instead of the field, so this path
            // does not depend on setupAdapter having run.
            BoxStore store = ((Application) getActivity().getApplication()).getBoxStore();
            Box<DownloadParentPojo> parentBox = store.boxFor(DownloadParentPojo.class);
            Box<DownloadChildPojo> childBox = store.boxFor(DownloadChildPojo.class);
            for (int i = 0; i < list.size(); i++) {
                MultiDeletePojo multiDeletePojo = list.get(i);
                DownloadParentPojo parentPojo = parentBox.get(multiDeletePojo.getDataBaseId());
                if (multiDeletePojo.isSingleMedia()) {
                    // The record is removed before its files; a missing file is skipped by the
                    // exists checks.
                    parentBox.remove(multiDeletePojo.getDataBaseId());
                    if (parentPojo.getMediaFileUrl() != null) {
                        String mediaFilePath = parentPojo.getMediaFileUrl();
                        File mediaFile = new File(mediaFilePath);
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (parentPojo.getParentPortraitPosterUrl() != null) {
                        String poster = parentPojo.getParentPortraitPosterUrl();
                        File posterFileFile = new File(poster);
                        if (posterFileFile.exists()) {
                            posterFileFile.delete();
                        }
                    }
                    if (parentPojo.getParentLandscapePosterUrl() != null) {
                        String landScape = parentPojo.getParentLandscapePosterUrl();
                        File landscapeFile = new File(landScape);
                        if (landscapeFile.exists()) {
                            landscapeFile.delete();
                        }
                    }
                } else {
                    // Finds every child record whose parentMediaId matches this parent.
                    QueryBuilder<DownloadChildPojo> childListQueryBuilder = childBox.query();
                    childListQueryBuilder.equal(DownloadChildPojo_.parentMediaId, parentPojo.getParentMediaId());
                    List<DownloadChildPojo> episodList = childListQueryBuilder.build().find();
                    // the parent entry is only removed when every episode has finished downloading
                    boolean shouldDelete = true;
                    ArrayList<DownloadChildPojo> childList = new ArrayList<>(episodList);
                    // Example: with three episodes of which two are complete, those two records
                    // and their files are removed, the third is kept, shouldDelete turns false and
                    // the parent record survives. With no children at all, the parent is removed.
                    for (int k = 0; k < childList.size(); k++) {
                        DownloadChildPojo childPojo = childList.get(k);
                        if (childPojo.isAllDownloadCompleted()) {
                            childBox.remove(childPojo.getId());
                            if (childPojo.getEpisodMediaUrl() != null) {
                                String episod = childPojo.getEpisodMediaUrl();
                                File episodFile = new File(episod);
                                if (episodFile.exists()) {
                                    episodFile.delete();
                                }
                            }
                            if (childPojo.getPortraitPosterUrl() != null) {
                                String poster = childPojo.getPortraitPosterUrl();
                                File posterFileFile = new File(poster);
                                if (posterFileFile.exists()) {
                                    posterFileFile.delete();
                                }
                            }
                            if (childPojo.getLandScapeImageUrl() != null) {
                                String landScape = childPojo.getLandScapeImageUrl();
                                File landscapeFile = new File(landScape);
                                if (landscapeFile.exists()) {
                                    landscapeFile.delete();
                                }
                            }
                        } else {
                            shouldDelete = false;
                        }
                    }

                    if (shouldDelete) {
                        // The inner catch keeps a file error from skipping the parent record
                        // removal that follows it.
                        try {
                            if (parentPojo.getParentLandscapePosterUrl() != null) {
                                String landScape = parentPojo.getParentLandscapePosterUrl();
                                File landscapeFile = new File(landScape);
                                if (landscapeFile.exists()) {
                                    landscapeFile.delete();
                                }
                            }
                            if (parentPojo.getParentPortraitPosterUrl() != null) {
                                String poster = parentPojo.getParentPortraitPosterUrl();
                                File posterFileFile = new File(poster);
                                if (posterFileFile.exists()) {
                                    posterFileFile.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                        parentBox.remove(parentPojo.getId());
                    }

                }
            }
            // Selection mode is reset only after every item has been processed.
            binding.setSelectionEnabled(false);
            adapter.clearSelection(true);
            // The fragment is registered while started, so onMessage receives this event and
            // rebuilds parentList from the database instead of patching the list by hand.
            EventBus.getDefault().post(new DownloadPageRefreshEvent("", "", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the row menu at the pressed view; the click is handled by onMenuItemClick using
     * selectedParent and selectedPosition.
     */
    private void showItemMenu(DownloadParentPojo pojo, int position, android.view.View view) {
        PopupMenu menu = new PopupMenu(getActivity(), view);
        menu.setOnMenuItemClickListener(this);
        menu.getMenuInflater().inflate(R.menu.download_progress_click_menu, menu.getMenu());
        menu.show();
    }

    /**
     * Public handler exposed to the layout through setHandler; resets the adapter's selection, the
     * selection flag and the counter together so they stay consistent.
     */
    public void clearSelection() {
        try {
            adapter.clearSelection(true);
            binding.setSelectionEnabled(false);
            binding.setSelectedCount(0);
        } catch (Exception e) {

        }
    }

    /**
     * Opens the confirmation sheet only when the adapter holds at least one selected item, and
     * shows a message otherwise.
     */
    public void onDeleteSelectedClicked() {
        try {
            if (adapter.getSelectedItems().size() > 0) {
                showDeleteConfirmation(adapter.getSelectedItems());
            } else {
                Toast.makeText(getContext(), "Please select at least one item to continue. ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Puts the adapter into selection mode and turns on the selection controls.
     */
    public void selectAll() {
        try {
            adapter.enterSelectionMode();
            binding.setSelectionEnabled(true);
        } catch (Exception e) {
        }
    }

    /**
     * Confirmation sheet for a single entry: it shows the landscape poster, title and duration,
     * and the delete button removes the record, the list entry and the local files.
     */
    private void showDeleteDownloadDialog(DownloadParentPojo pojo, int position) {
        android.view.View view = getActivity().getLayoutInflater().inflate(R.layout.row_confirm_downloaded_ideos, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.CustomSheetDialog);
        dialog.setContentView(view);
        dialog.show();
        ImageView posterImage = view.findViewById(R.id.posterImage);
        TextView movieTitle = view.findViewById(R.id.movieTitle);
        TextView episodTitle = view.findViewById(R.id.tvEpisodTitle);
        TextView duration = view.findViewById(R.id.tvDuration);
        // Loads the poster from the stored landscape path with a placeholder and a rounded-corner
        // transform of radius 10 on all corners.
        com.bumptech.glide.DrawableTypeRequest load = Glide.with(getActivity())
                .load(pojo.getParentLandscapePosterUrl());
        load.placeholder(R.drawable.slider_placeholder);
        load.dontAnimate();
        load.transform(new RoundedCornersTransform(getActivity(), 10, 0, RoundedCornersTransform.CornerType.ALL));
        load.into(posterImage);
        movieTitle.setText(pojo.getParentMediaTitle());
        // intValue truncates the duration, so 95.7 is shown as "95 mins".
        duration.setText(Double.valueOf(pojo.getDuration().doubleValue()).intValue() + " mins");
        // The episode line is hidden because this sheet describes a whole parent entry.
        episodTitle.setVisibility(View.GONE);
        Button delete = view.findViewById(R.id.confDelete);
        Button cancel = view.findViewById(R.id.confCancel);
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                try {
                    BoxStore boxStore = ((Application) getActivity().getApplication()).getBoxStore();
                    Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
                    // The record is removed by the id of the pojo passed in, while the list
                    // removal uses the map's object for the same media id, which is the instance
                    // that parentList holds.
                    parentBox.remove(pojo.getId());
                    DownloadParentPojo parentPojo = parentsByMediaId.get(pojo.getParentMediaId());
                    parentList.remove(parentPojo);
                    if (parentPojo.getMediaFileUrl() != null) {
                        String mediaFilePath = parentPojo.getMediaFileUrl();
                        File mediaFile = new File(mediaFilePath);
                        if (mediaFile.exists()) {
                            mediaFile.delete();
                        }
                    }
                    if (parentPojo.getParentPortraitPosterUrl() != null) {
                        String poster = parentPojo.getParentPortraitPosterUrl();
                        File posterFileFile = new File(poster);
                        if (posterFileFile.exists()) {
                            posterFileFile.delete();
                        }
                    }
                    if (parentPojo.getParentLandscapePosterUrl() != null) {
                        String landScape = parentPojo.getParentLandscapePosterUrl();
                        File landscapeFile = new File(landScape);
                        if (landscapeFile.exists()) {
                            landscapeFile.delete();
                        }
                    }
                    // The adapter is notified first, then the empty state, list and option views
                    // are switched to match the new size.
                    adapter.notifyDataSetChanged();
                    if (parentList.size() == 0) {
                        binding.nothingToShowView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.optionCButton.setVisibility(View.GONE);
                    } else {
                        binding.nothingToShowView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.optionCButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                // The sheet is dismissed even when the removal threw.
                dialog.dismiss();

            }
        });
    }

    /**
     * Loads the store and user info, and builds the list only for a user whose subscription is
     * present and not EXPIRED. In that case the view is returned without an adapter.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloads, container, false);
        // Lets the layout call the public handlers such as clearSelection, selectAll and
        // onDeleteSelectedClicked.
        binding.setHandler(this);
        binding.setSelectedCount(0);
        boxStore = ((Application) getActivity().getApplication()).getBoxStore();
        parentBox = boxStore.boxFor(DownloadParentPojo.class);
        // The user details are stored in preferences as JSON and parsed with Gson.
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", getActivity()), UserInfo.class);
        if (userInfo != null) {
            if (userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus() != SubscriptionStatus.EXPIRED) {
                subscriptionEndDate = AppUtils.daysUntil(userInfo.getConsumerSubscription().getSubscriptionEndDateTime());
                setupAdapter();
            }
        } else {
            // Without user info, the option button is hidden.
            binding.optionCButton.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Handles the row menu's cancel item. It asks for the download to be cancelled, removes the
     * record, list entry and files, and posts a sticky refresh. Any other item returns false so it
     * is not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.cancelBtn) {
            parentList.remove(selectedPosition);
            // The cancel request carries the group download id and the stored request, so its
            // subscriber can identify which download to stop.
            EventBus.getDefault().post(new DownloadCancelRequestEvent(selectedParent.getGroupDownloadId(),
                    selectedParent.getDownloadRequestEventPojo(), false));
            boxStore.boxFor(DownloadParentPojo.class).remove(selectedParent.getId());
            DownloadParentPojo parentPojo = parentsByMediaId.get(selectedParent.getParentMediaId());
            parentList.remove(parentPojo);
            if (parentPojo.getMediaFileUrl() != null) {
                String mediaFilePath = parentPojo.getMediaFileUrl();
                File mediaFile = new File(mediaFilePath);
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
            }
            if (parentPojo.getParentPortraitPosterUrl() != null) {
                String poster = parentPojo.getParentPortraitPosterUrl();
                File posterFileFile = new File(poster);
                if (posterFileFile.exists()) {
                    posterFileFile.delete();
                }
            }
            if (parentPojo.getParentLandscapePosterUrl() != null) {
                String landScape = parentPojo.getParentLandscapePosterUrl();
                File landscapeFile = new File(landScape);
                if (landscapeFile.exists()) {
                    landscapeFile.delete();
                }
            }
            adapter.notifyDataSetChanged();
            // Posted sticky so that the refresh still reaches onMessage after a later onStart if
            // it is not consumed now; onMessage removes it once handled.
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", false));
            return true;
        }
        return false;
    }

    /**
     * Handles two kinds of refresh. An event from the background service marks one entry complete
     * and records its file path in place. Any other event clears the list and reloads every parent
     * from the database. The event is then removed from the sticky store so it is not delivered
     * again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadPageRefreshEvent event) {
        if (event.isFromBackgroundService()) {
            // The map returns the same object the list holds, so indexOf finds the row; a media id
            // missing from the map gives -1 and the event is ignored.
            int index = parentList.indexOf(parentsByMediaId.get(event.getParentMediaId()));
            if (index >= 0) {
                parentList.get(index).setDownloadCompleted(true);
                parentList.get(index).setMediaFileUrl(event.getMediaUrl());
            }
        } else {
            // The adapter is notified right after clearing so it never reads positions beyond the
            // emptied list during the reload.
            parentList.clear();
            adapter.notifyDataSetChanged();
            ArrayList<DownloadParentPojo> list = new ArrayList<>(parentBox.getAll());
            for (int i = 0; i < list.size(); i++) {
                // The map is not cleared before reloading; existing ids are overwritten with the
                // fresh objects so later lookups match the new list entries.
                parentsByMediaId.put(list.get(i).getParentMediaId(), list.get(i));
                parentList.add(parentsByMediaId.get(list.get(i).getParentMediaId()));
            }
            Collections.reverse(parentList);
            if (parentList.size() == 0) {
                binding.nothingToShowView.setVisibility(View.VISIBLE);
                binding.optionCButton.setVisibility(View.GONE);
            } else {
                binding.nothingToShowView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.optionCButton.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Registering here delivers any pending sticky refresh or progress events at once and any
     * later events while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering stops events from reaching this fragment while its views are not started.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives download progress on the main thread and writes it onto the matching parent entry
     * when the progress is for a video file.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(ProgressPojo progress) {
        Log.e("Fragment in progress", "" + progress.getProgress());
        if (progress.isVideoFile()) {
            DownloadRequestEventPojo eventPojo = progress.getDownloadRequestEventPojo();
            // Progress for a media id that is not in the map gives index -1 and is dropped.
            int index = parentList.indexOf(parentsByMediaId.get(eventPojo.getParentMediaId()));
            if (index >= 0) {
                // Only the entity's field is updated here; this method makes no adapter notify
                // call.
                parentList.get(index).setProgress(progress.getProgress());
            }
        }
    }
}
