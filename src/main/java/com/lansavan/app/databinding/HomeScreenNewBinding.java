/*
 * Wires the home screen's bottom bar and header icons to HomeScreenNewActivity. Eight click
 * listeners, each tagged with a source id, lead into onItemClick, which forwards to the activity's
 * tab or action method. No view depends on a bound value, so executeBindings only attaches the
 * listeners on a full rebind. The activity is read at click time.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;

public class HomeScreenNewBinding extends HomeScreenBaseBinding implements PositionClickListener.PositionClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final View.OnClickListener mCallback1;

    @NonNull
    private final View.OnClickListener mCallback7;

    @NonNull
    private final View.OnClickListener mCallback5;

    @NonNull
    private final View.OnClickListener mCallback6;

    @NonNull
    private final View.OnClickListener mCallback2;

    @NonNull
    private final View.OnClickListener mCallback3;

    @NonNull
    private final View.OnClickListener mCallback4;

    @NonNull
    private final View.OnClickListener mCallback8;

    @NonNull
    private final View premiumIcon;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incAppWarning, 8);
        sViewsWithIds.put(R.id.homeContainer, 9);
        // These three id-only views take slots 8 to 10.
        sViewsWithIds.put(R.id.rlBottomNavigationBarContainer, 10);
    }

    public HomeScreenNewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, which the private constructor
        // reads.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after
            // setActivity or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(@Nullable HomeScreenNewActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings, so setting the activity rebinds nothing.
            // Clicks pick up the new activity through onItemClick's read of this.activity.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no observable fields (the local field count
        // passed up is 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids 1 (ivHomeTab) and 6 (homeTabAnimation) both select the home tab. Id 2 selects
        // search, 3 upcoming, 4 download and 5 more. Id 7 (gameOption) calls openGameUrl and 8
        // (premiumIcon) calls openPremium. Unknown ids do nothing.
        switch (sourceId) {
            case 1: {
                // Each case copies the activity into a local so that the null check and the call
                // see the same reference.
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.selectHomeTab();
                }
                break;
            }
            case 2: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.selectSearchTab();
                }
                break;
            }
            case 3: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.selectUpcomingTab();
                }
                break;
            }
            case 4: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.selectDownloadTab();
                }
                break;
            }
            case 5: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.selectMoreTab();
                }
                break;
            }
            case 6: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.selectHomeTab();
                }
                break;
            }
            case 7: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.openGameUrl();
                }
                break;
            }
            case 8: {
                HomeScreenNewActivity activity = this.activity;
                if (activity != null) {
                    activity.openPremium();
                }
                break;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone is enough, since it is the only bit executeBindings tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so hasPendingBindings reports
            // false once this pass starts, and a bit set meanwhile survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs on the first pass after construction and after any later invalidateAll, reattaching
        // the same final listener objects each time.
        if ((dirtyFlags & 2) != 0) {
            this.gameOption.setOnClickListener(this.mCallback7);
            this.ivUpcomingTab.setOnClickListener(this.mCallback3);
            this.ivHomeTab.setOnClickListener(this.mCallback1);
            this.ivMoreTab.setOnClickListener(this.mCallback5);
            this.homeTabAnimation.setOnClickListener(this.mCallback6);
            this.ivSearchTab.setOnClickListener(this.mCallback2);
            this.ivDownloadTab.setOnClickListener(this.mCallback4);
            this.premiumIcon.setOnClickListener(this.mCallback8);
        }
    }

    private HomeScreenNewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (View) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[10]
        );
        this.headerContainer.setTag(null);
        this.gameOption.setTag(null);
        this.ivUpcomingTab.setTag(null);
        this.ivHomeTab.setTag(null);
        this.ivMoreTab.setTag(null);
        this.homeTabAnimation.setTag(null);
        this.ivSearchTab.setTag(null);
        this.ivDownloadTab.setTag(null);
        // premiumIcon is kept in this class rather than in the base class, typed as a plain View,
        // and receives the eighth listener.
        this.premiumIcon = (View) bindings[11];
        this.premiumIcon.setTag(null);
        setRootTag(root);
        // One listener for each source id from 1 to 8, all pointing back at this binding. They
        // must exist before executeBindings attaches them.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback8 = new PositionClickListener(this, 8);
        invalidateAll();
    }
}
