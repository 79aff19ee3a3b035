/*
 * Abstract data-binding base for a titled list: it holds a message TextView and a RecyclerView,
 * and its setters store a title, a visibility flag and a list adapter in protected fields that
 * PosterListBinding reads when it binds. In PosterListBinding, the selected flag decides whether
 * gridAdapter or listAdapter is shown.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.posterActivityNew.adapters.ContentAdapter;
import com.lansavan.app.nui.posterActivityNew.adapters.EpisodeAdapter;

public abstract class PosterListBaseBinding extends ViewDataBinding {
   protected EpisodeAdapter gridAdapter;
   protected ContentAdapter listAdapter;
   public final TextView messageView;
   public final RecyclerView recyclerView;
   protected Boolean selected;
   protected String text;

   protected PosterListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView messageView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.messageView = messageView;
   }

   public abstract void setTitle(String text);

   public abstract void setIsVisible(Boolean selected);

   public abstract void setAdapter(ContentAdapter listAdapter);
}
