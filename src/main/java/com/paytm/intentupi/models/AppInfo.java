/*
 * Pairs a ResolveInfo with its label and icon, both loaded once when the list is built. The
 * adapter shows the label and icon, and the click handler uses the ResolveInfo.
 */
package com.paytm.intentupi.models;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class AppInfo {
    private Drawable icon;
    private String label;
    private ResolveInfo resolveInfo;

    public AppInfo(ResolveInfo resolveInfo, String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
        this.resolveInfo = resolveInfo;
    }

    public String getLabel() {
        return this.label;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public ResolveInfo getResolveInfo() {
        return this.resolveInfo;
    }
}
