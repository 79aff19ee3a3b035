/*
 * Binds the home screen layout: the slider item's rated text, genres and title, the
 * continue-watching list adapter, and the visibility switch between a progress bar and the slider
 * content. Setters store a variable, set its bit in mDirtyFlags and request a rebind. For the
 * slider data and common property objects the binding also registers as an observer, so their own
 * change notices set bits through onFieldChange. executeBindings snapshots and clears the bits and
 * writes only the views whose masks match. A click on the slider container comes back through
 * onItemClick, which hands the current slider data to the fragment.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingCommonPropertyPojo;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingSliderPojo;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.homeScreenNew.fragments.HomeFragment;
import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.ContinueWatchingAdapter;
import com.lansavan.app.nui.plugins.CustomProgressBar;

public class HomeScreenFragmentBinding extends HomeScreenBinding implements PositionClickListener.PositionClickAction {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 8 to 16, after the eight tagged views in slots 0 to 7, which
        // is why mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvOtherContainer, 8);
        sViewsWithIds.put(R.id.tvContinueWatchLabel, 9);
        sViewsWithIds.put(R.id.llParentView, 10);
        sViewsWithIds.put(R.id.rvSliderContainer, 11);
        sViewsWithIds.put(R.id.sliderLayout, 12);
        sViewsWithIds.put(R.id.viewGradientLayoutSlider, 13);
        sViewsWithIds.put(R.id.rlRatedContainer, 14);
        sViewsWithIds.put(R.id.ivNotificationOn, 15);
        sViewsWithIds.put(R.id.ivNotificationOff, 16);
    }
    // views
    private final TextView ratedTextView;
    private final RelativeLayout rootLayout;
    private final ImageView notificationIcon;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Bits in use: 0x1 slider data, 0x2 common property, 0x4 adapter, 0x8 fragment, 0x10 one
     * common-property field, 0x20 full refresh from invalidateAll. Starting at -1 leaves every bit
     * set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeScreenFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names do not follow the layout ids. posterImage receives the ivNotificationOff
        // view in slot 16, logoImage the ivNotificationOn view in slot 15, and primaryText the
        // tvContinueWatchLabel view in slot 9. The 2 is the count of observable objects: slot 0
        // for slider data and slot 1 for common property.
        super(bindingComponent, root, 2
                , (ImageView) bindings[16]
                ,(ImageView) bindings[15]
                , (LinearLayout) bindings[10]
                ,(CustomProgressBar) bindings[7]
                ,(RecyclerView) bindings[1]
                ,(RelativeLayout) bindings[14]
                ,(RelativeLayout) bindings[2]
                , (LinearLayout) bindings[8]
                ,(RelativeLayout) bindings[11]
                ,(SliderLayout) bindings[12]
                ,(TextView) bindings[9]
                ,(TextView) bindings[4]
                ,(TextView) bindings[3]
                ,(View) bindings[13]
        );
        this.progressBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratedTextView = (TextView) bindings[5];
        this.ratedTextView.setTag(null);
        this.notificationIcon = (ImageView) bindings[6];
        this.notificationIcon.setTag(null);
        this.otherRecycler.setTag(null);
        this.relativeContainer.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContinueWatchingAdapter(ContinueWatchingAdapter HomeAdapter) {
        this.homeAdapter = HomeAdapter;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x24, so the next pass sets this adapter on otherRecycler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // sliderData
        DataBindingSliderPojo sliderData = null;
        // homeFragment
        HomeFragment homeFragment = null;


        sliderData = this.sliderData;
        homeFragment = this.homeFragment;
        if ((homeFragment) != (null)) {



            homeFragment.openPoster(sliderData);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slider data and 1 the common property, matching the updateRegistration
        // calls in their setters.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderData((DataBindingSliderPojo) object, fieldId);
            case 1 :
                return onChangeCommonProperty((DataBindingCommonPropertyPojo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderData(DataBindingSliderPojo SliderData, int fieldId) {
        // Field id 0 is a change to the whole object. Any other id from the slider data returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonProperty(DataBindingCommonPropertyPojo CommonProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCommonProperty(DataBindingCommonPropertyPojo CommonProperty) {
        // Registering under local id 1 replaces any earlier observed object, so change notices
        // from a previous common property stop reaching onFieldChange.
        updateRegistration(1, CommonProperty);
        this.commonProperty = CommonProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSliderData(DataBindingSliderPojo SliderData) {
        updateRegistration(0, SliderData);
        this.sliderData = SliderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHomeFragment(HomeFragment HomeFragment) {
        this.homeFragment = HomeFragment;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, because the fragment is used
            // only by onItemClick, which reads it directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20. Every mask in executeBindings includes 0x20, so
            // every view is written, and only this bit attaches the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during the pass marks its bit for
        // the following pass.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DataBindingSliderPojo _sliderData = this.sliderData;
        ContinueWatchingAdapter _homeAdapter = this.homeAdapter;
        DataBindingCommonPropertyPojo _commonProperty = this.commonProperty;
        String sliderDataRatedText = null;
        String sliderDataTitle = null;
        int relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        String sliderDataGerners = null;
        int boolFalseInt = 0;
        int relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONEAndroidVisibilityGONE = 0;
        boolean commonPropertyProgressBarVisivility = false;
        boolean sliderDataRatedTextEmpty = false;

        // Mask 0x32 matches a new common property, its field 60 change or a full refresh; a null
        // common property counts as false.
        if ((_dirtyFlags & 0x32L) != 0) {

                if (_commonProperty != null) {
                    // read commonProperty.progressBarVisivility
                    commonPropertyProgressBarVisivility = _commonProperty.isProgressBarVisivility();
                }
            if ((_dirtyFlags & 0x32L) != 0) {
                if (commonPropertyProgressBarVisivility) {
                    _dirtyFlags |= 0x80L;
                    _dirtyFlags |= 0x200L;
                } else {
                    _dirtyFlags |= 0x40L;
                    _dirtyFlags |= 0x100L;
                }
            }

            // read commonProperty.progressBarVisivility ? View.VISIBLE : View.GONE
            relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONEAndroidVisibilityGONE = ((commonPropertyProgressBarVisivility) ? (View.VISIBLE) : (View.GONE));
            // read commonProperty.progressBarVisivility ? View.GONE : View.VISIBLE
            relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((commonPropertyProgressBarVisivility) ? (View.GONE) : (View.VISIBLE));
        }

        // Mask 0x21 matches a new slider data, its whole-object change or a full refresh; with
        // null slider data all three strings stay null.
        if ((_dirtyFlags & 0x21L) != 0) {

                if (_sliderData != null) {
                    // read sliderData.ratedText
                    sliderDataRatedText = _sliderData.getRatedText();
                    // read sliderData.gerners
                    sliderDataGerners = _sliderData.getGerners();
                    // read sliderData.title
                    sliderDataTitle = _sliderData.getTitle();
                }


                // Only a non-null text equal to the empty string hides the rated label. A null
                // text, for example from null slider data, leaves the label visible and empty.
                if (sliderDataRatedText != null) {
                    // read sliderData.ratedText.equalsIgnoreCase("")
                    sliderDataRatedTextEmpty = sliderDataRatedText.equalsIgnoreCase("");
                }
            if ((_dirtyFlags & 0x21L) != 0) {
                if (sliderDataRatedTextEmpty) {
                    _dirtyFlags |= 0x800L;
                } else {
                    _dirtyFlags |= 0x400L;
                }
            }

            // read sliderData.ratedText.equalsIgnoreCase("") ? View.GONE : View.VISIBLE
            boolFalseInt = (sliderDataRatedTextEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((_dirtyFlags & 0x21L) != 0) {
            this.ratedTextView.setVisibility(boolFalseInt);
            TextViewBindingAdapter.setText(this.ratedTextView, sliderDataRatedText);
            TextViewBindingAdapter.setText(this.secondaryText, sliderDataGerners);
            TextViewBindingAdapter.setText(this.tertiaryText, sliderDataTitle);
        }
        // When progressBarVisivility is true, the progress bar is VISIBLE and notificationIcon and
        // relativeContainer are GONE; when it is false or the common property is null, the reverse
        // holds.
        if ((_dirtyFlags & 0x32L) != 0) {
            this.notificationIcon.setVisibility(relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.progressBar.setVisibility(relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONEAndroidVisibilityGONE);
            this.relativeContainer.setVisibility(relativeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        // Mask 0x24 matches a new adapter or a full refresh; a null adapter is set on
        // otherRecycler as is.
        if ((_dirtyFlags & 0x24L) != 0) {
            this.otherRecycler.setAdapter(_homeAdapter);
        }
        if ((_dirtyFlags & 0x20L) != 0) {
            this.relativeContainer.setOnClickListener(this.clickListener);
        }
    }

}
