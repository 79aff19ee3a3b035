/*
 * Holds the title view and RecyclerView of one home-screen category row. It also holds the
 * category data and PlaceholderAdapter that HomeCategoryBindingImpl writes into those views. The
 * setters for these two variables are declared in HomeCategoryBindingImpl, not here.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.PlaceholderAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentByCategory;

public abstract class HomeCategoryBinding extends ViewDataBinding {
  protected MediaContentByCategory mMediaContent;

  protected PlaceholderAdapter mAdapter;


  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected HomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

}
