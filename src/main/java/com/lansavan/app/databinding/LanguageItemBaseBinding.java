/*
 * Abstract data-binding base for a language list row, exposing its checkbox, language text and row
 * container as final fields that LanguageItemBinding fills from the views it maps by id.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {
   public final CheckBox checkBox;
   public final TextView languageText;
   public final RelativeLayout rowContainer;

   protected LanguageItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, RelativeLayout rowContainer, TextView languageText) {
      super(bindingComponent, root, localFieldCount);
      this.checkBox = checkBox;
      this.rowContainer = rowContainer;
      this.languageText = languageText;
   }
}
