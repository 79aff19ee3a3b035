/*
 * Holds the views of the more screen and three inputs for a concrete binding: the fragment and two
 * boxed flags, each written through an abstract setter. The constructor takes 23 views by position
 * but keeps 19 as fields; the three unboundContainer arguments and unboundText are accepted and
 * not stored, so this class gives no access to them.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.moreScreens.fragments.MoreFragment;

public abstract class MoreScreensBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView durationText;
    public final RelativeLayout eighthContainer;
    public final RelativeLayout eleventhContainer;
    public final RelativeLayout fifthContainer;
    public final RelativeLayout firstContainer;
    public final LinearLayout footerLayout;
    public final RelativeLayout fourthContainer;
    public final RelativeLayout ninthContainer;
    public final RelativeLayout seventhContainer;
    public final RelativeLayout sixthContainer;
    public final RelativeLayout tenthContainer;
    public final RelativeLayout thirdContainer;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout secondContainer;
    public final TextView statusText;
    public final TextView sizeText;

    protected MoreFragment moreFragment;

    public abstract void setMoreFragment(MoreFragment moreFragment);

    /**
     * Boxed, so the value is null until setExpanded is called, which is distinct from false;
     * loading below works the same way.
     */
    protected Boolean expanded;

    public abstract void setExpanded(Boolean expanded);

    protected Boolean loading;

    public abstract void setLoading(Boolean loading);

    /**
     * The parameter order is what the subclass must follow, and it differs from the field order;
     * since many arguments share the RelativeLayout or TextView type, two swapped arguments still
     * compile and wire a field to the wrong view.
     */
    protected MoreScreensBinding(Object bindings, View root, int i, TextView countText, ImageView thumbnailImage, RelativeLayout firstContainer,
                                 RelativeLayout secondContainer, RelativeLayout thirdContainer, RelativeLayout fourthContainer,
                                 RelativeLayout unboundContainer1, RelativeLayout unboundContainer2, RelativeLayout fifthContainer,
                                 RelativeLayout sixthContainer, RelativeLayout seventhContainer, RelativeLayout eighthContainer,
                                 RelativeLayout ninthContainer, RelativeLayout tenthContainer, RelativeLayout eleventhContainer,
                                 RelativeLayout unboundContainer3, LinearLayout footerLayout, TextView durationText, TextView sizeText,
                                 TextView unboundText, TextView subtitleText, TextView statusText, TextView titleText) {
        // i goes to ViewDataBinding as the number of observed-field slots; the assignments below
        // run in a different order from the parameters, which has no effect because each names its
        // own field.
        super(bindings, root, i);
        this.footerLayout = footerLayout;
        this.thumbnailImage = thumbnailImage;
        this.statusText = statusText;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.countText = countText;
        this.eighthContainer = eighthContainer;
        this.eleventhContainer = eleventhContainer;
        this.fifthContainer = fifthContainer;
        this.firstContainer = firstContainer;
        this.fourthContainer = fourthContainer;
        this.ninthContainer = ninthContainer;
        this.secondContainer = secondContainer;
        this.seventhContainer = seventhContainer;
        this.sixthContainer = sixthContainer;
        this.tenthContainer = tenthContainer;
        this.thirdContainer = thirdContainer;
    }
}
