/*
 * Gives typed access to the submit button and the language RecyclerView of the language selection
 * screen. LanguageSelectionBindingImpl does the view lookup. The layout declares no bound
 * variables, so this class carries view references only.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final RecyclerView recViewLanguages;

  protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, RecyclerView recViewLanguages, RelativeLayout rlTopLayout,
      TextView tvBottomLabel, TextView tvTopLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.recViewLanguages = recViewLanguages;
  }
}
