package com.lansavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.OtherRowAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentByCategory;

/**
 * One home screen category row: mMediaContent supplies the title and mCategoryAdapter the list.
 */
public abstract class CategoryRowBinding extends ViewDataBinding {
  protected MediaContentByCategory mMediaContent;

  protected OtherRowAdapter mCategoryAdapter;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected CategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setMediaContent(MediaContentByCategory mediaContent);

  public abstract void setCategoryAdapter(OtherRowAdapter categoryAdapter);
}
