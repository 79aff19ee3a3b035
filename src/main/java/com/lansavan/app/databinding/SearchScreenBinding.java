/*
 * Declares the search screen binding: public handles for the search field, an empty-state view, a
 * scroll icon, a progress bar and the result list, plus bindable adapter and fragment variables
 * that a concrete binding sets and uses. The constructor takes the layout's views in a fixed order
 * and keeps these five under readable names.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.plugins.CustomProgressBar;
import com.lansavan.app.nui.searchScreenNew.adapters.SearchResultAdapter;
import com.lansavan.app.nui.searchScreenNew.fragment.SearchFragment;

public abstract class SearchScreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView scrollIcon;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SearchResultAdapter adapter;

  @Bindable
  protected SearchFragment fragment;

  protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAppBarLayout, EditText etSearchTxt, View incNothingtoShow, ImageView scrollIcon,
      CustomProgressBar progressBar, RecyclerView rvCommonContainer, RelativeLayout rlSearchBar,
      ImageView scrIcon, TextView tvToolbarTitleExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    // etSearchTxt becomes searchEditText and rvCommonContainer becomes recyclerView. Subclasses
    // rely on this parameter order, and several parameters share the ImageView type, so a swap
    // would still compile.
    this.searchEditText = etSearchTxt;
    this.emptyView = incNothingtoShow;
    this.scrollIcon = scrollIcon;
    this.progressBar = progressBar;
    this.recyclerView = rvCommonContainer;
  }

  public abstract void setAdapter(@Nullable SearchResultAdapter adapter);

  public abstract void setFragment(@Nullable SearchFragment fragment);
}
