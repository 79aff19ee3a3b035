/*
 * Exposes the back button, a RecyclerView and the tvNoRecordFoundLabel text view for a layout with
 * an app bar and toolbar above a list. No bound variables are declared, so only view references
 * are held.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final ImageView imgBackBtn;
    public final RecyclerView recView;
    public final TextView tvNoRecordFoundLabel;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView imgBackBtn, RecyclerView recView, Toolbar toolbar,
      TextView tvNoRecordFoundLabel, TextView tvToolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackBtn = imgBackBtn;
    this.recView = recView;
    this.tvNoRecordFoundLabel = tvNoRecordFoundLabel;
  }
}
