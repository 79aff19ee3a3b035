/*
 * Holds the title view and RecyclerView of a home-screen section, plus a String title and a
 * PopularAdapter. A concrete subclass stores those two values through the two abstract setters and
 * applies them to the views.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.PopularAdapter;

public abstract class HomeSectionBinding extends ViewDataBinding {
  protected String mTitle;

  protected PopularAdapter mAdapter;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setTitle(String title);

  public abstract void setPopularAdapter(PopularAdapter adapter);
}
