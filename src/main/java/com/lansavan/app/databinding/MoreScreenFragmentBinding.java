/*
 * Binds the More screen. Twelve clickable views each get a PositionClickListener built with a
 * fixed id, and onItemClick forwards that id to the matching MoreFragment method. Two Boolean
 * variables drive visibility: the value held in loading toggles the login dividers and several
 * containers, and the value held in expanded shows or hides the subtitle. Setters set dirty bits
 * and request a rebind. executeBindings snapshots and clears the bits and turns the Booleans into
 * View.VISIBLE or View.GONE. It attaches listeners only on a full rebind and applies visibility
 * only for the groups whose bits are set.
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

import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.moreScreens.fragments.MoreFragment;

public class MoreScreenFragmentBinding extends MoreScreensBinding implements PositionClickListener.PositionClickAction {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The ten views registered below take slots 17 to 26 of the 27-slot bindings array built by
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlBeforeLogin, 17);
        sViewsWithIds.put(R.id.tvLansavanMoreScreen, 18);
        sViewsWithIds.put(R.id.rlafterLogin, 19);
        sViewsWithIds.put(R.id.imgProfileImg, 20);
        sViewsWithIds.put(R.id.tvFullNameMoreS, 21);
        sViewsWithIds.put(R.id.tvEmailId, 22);
        sViewsWithIds.put(R.id.tvVersion, 23);
        sViewsWithIds.put(R.id.rlLoginToFireTv, 24);
        sViewsWithIds.put(R.id.rlFaq, 25);
        sViewsWithIds.put(R.id.rlToolBar, 26);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor finishes.
     * invalidateAll then replaces it with only 0x8. Bits: 0x1 and 0x2 belong to the two Boolean
     * setters, 0x4 to the fragment, and 0x8 is the full rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;
    private final View loginDividerTop;
    private final View loginDividerBottom;
    private final View loginDivider;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener12;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener10;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener9;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener11;
    private final View.OnClickListener mClickListener7;

    public MoreScreenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * The views are cast by slot index, so each index here must match the position mapBindings
     * gives that view in the layout.
     */
    private MoreScreenFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[20]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[23]
        );
        this.titleText.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.loginDividerTop = (View) bindings[5];
        this.loginDividerTop.setTag(null);
        this.loginDividerBottom = (View) bindings[7];
        this.loginDividerBottom.setTag(null);
        this.loginDivider = (View) bindings[9];
        this.loginDivider.setTag(null);
        this.firstContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.fourthContainer.setTag(null);
        this.fifthContainer.setTag(null);
        this.sixthContainer.setTag(null);
        this.seventhContainer.setTag(null);
        this.eighthContainer.setTag(null);
        this.ninthContainer.setTag(null);
        this.tenthContainer.setTag(null);
        this.eleventhContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Each listener is created once with the id that onItemClick switches on. executeBindings
        // decides which view gets which id; for example, titleText gets id 1 and so opens login.
        this.mClickListener6 = new PositionClickListener(this, 6);
        this.mClickListener4 = new PositionClickListener(this, 4);
        this.mClickListener12 = new PositionClickListener(this, 12);
        this.mClickListener2 = new PositionClickListener(this, 2);
        this.mClickListener10 = new PositionClickListener(this, 10);
        this.mClickListener8 = new PositionClickListener(this, 8);
        this.mClickListener9 = new PositionClickListener(this, 9);
        this.mClickListener5 = new PositionClickListener(this, 5);
        this.mClickListener3 = new PositionClickListener(this, 3);
        this.mClickListener1 = new PositionClickListener(this, 1);
        this.mClickListener11 = new PositionClickListener(this, 11);
        this.mClickListener7 = new PositionClickListener(this, 7);
        // Sets only 0x8, the bit that attaches these listeners, so they are wired on the first
        // pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMoreFragment(MoreFragment MoreFragment) {
        this.moreFragment = MoreFragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View v) {
        switch (id) {
            case 1: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openLogin();
                }
                break;
            }
            case 2: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openReferAndEarn();
                }
                break;
            }
            case 3: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openAppSettings();
                }
                break;
            }
            case 4: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openSubscription();
                }
                break;
            }
            // Ids 5 and 12 both call showLogoutConfirmation: fifthContainer carries id 5 and
            // statusText carries id 12.
            case 5: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.showLogoutConfirmation();
                }
                break;
            }
            case 6: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openLanguageSelection();
                }
                break;
            }
            case 7: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openSupport();
                }
                break;
            }
            case 8: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openTermsAndConditions();
                }
                break;
            }
            case 9: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openPrivacyPolicy();
                }
                break;
            }
            case 10: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openRefundPolicy();
                }
                break;
            }
            case 11: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.openAbout();
                }
                break;
            }
            case 12: {
                MoreFragment moreFragment = this.moreFragment;
                if (moreFragment != null) {
                    moreFragment.showLogoutConfirmation();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        this.loading = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.expanded = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Replaces all bits with 0x8 instead of OR-ing. 0x8 is in both visibility masks (0x9 and 0xa)
     * and in the listener check, so one full pass rewrites everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step, so a setter that runs during the view
        // writes below sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        Boolean expanded = this.expanded;
        // loading ? GONE : VISIBLE
        int loadingViewGONEViewVISIBLE = 0;
        // loading ? VISIBLE : GONE
        int loadingViewVISIBLEViewGONE = 0;
        // expanded ? VISIBLE : GONE
        int expandedViewVISIBLEViewGONE = 0;

        // 0x9 means bit 0x1 or the full rebind. safeUnbox turns a null Boolean into false, so
        // before any value is set, the top and bottom dividers stay gone and loginDivider and
        // thirdContainer are visible.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean loading1 = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x9L) != 0) {
                if (loading1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // The two values are always opposite. With loading true, the first is GONE and the
            // second VISIBLE, so the two view groups below never show at the same time.
            loadingViewGONEViewVISIBLE = loading1 ? View.GONE : View.VISIBLE;
            loadingViewVISIBLEViewGONE = loading1 ? View.VISIBLE : View.GONE;
        }
        // 0xa means bit 0x2 or the full rebind. A null value again unboxes to false and hides the
        // subtitle.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean expanded1 = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0xaL) != 0) {
                if (expanded1) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            expandedViewVISIBLEViewGONE = expanded1 ? View.VISIBLE : View.GONE;
        }

        // The listeners depend on no variable, so they are set only on a full rebind. Resulting
        // ids: titleText 1 login, firstContainer 11 about, thirdContainer 6 language,
        // fourthContainer 7 support, fifthContainer 5 logout, sixthContainer 9 privacy,
        // seventhContainer 3 settings, eighthContainer 2 refer and earn, ninthContainer 10 refund,
        // tenthContainer 4 subscription, eleventhContainer 8 terms, statusText 12 logout.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mClickListener1);
            this.firstContainer.setOnClickListener(mClickListener11);
            this.thirdContainer.setOnClickListener(mClickListener6);
            this.fourthContainer.setOnClickListener(mClickListener7);
            this.fifthContainer.setOnClickListener(mClickListener5);
            this.sixthContainer.setOnClickListener(mClickListener9);
            this.seventhContainer.setOnClickListener(mClickListener3);
            this.eighthContainer.setOnClickListener(mClickListener2);
            this.ninthContainer.setOnClickListener(mClickListener10);
            this.tenthContainer.setOnClickListener(mClickListener4);
            this.eleventhContainer.setOnClickListener(mClickListener8);
            this.statusText.setOnClickListener(mClickListener12);
        }
        // With loading true, the top and bottom dividers and the fifth, seventh and tenth
        // containers appear, while loginDivider and thirdContainer are hidden; with false, the
        // reverse holds.
        if ((dirtyFlags & 0x9L) != 0) {
            this.loginDividerTop.setVisibility(loadingViewVISIBLEViewGONE);
            this.loginDividerBottom.setVisibility(loadingViewVISIBLEViewGONE);
            this.loginDivider.setVisibility(loadingViewGONEViewVISIBLE);
            this.thirdContainer.setVisibility(loadingViewGONEViewVISIBLE);
            this.fifthContainer.setVisibility(loadingViewVISIBLEViewGONE);
            this.seventhContainer.setVisibility(loadingViewVISIBLEViewGONE);
            this.tenthContainer.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // Only the subtitle follows the expanded field; no other view reads it.
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }
}
