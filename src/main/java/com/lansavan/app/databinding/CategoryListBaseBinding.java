/*
 * Abstract data-binding base for a layout with an episodes header TextView and a RecyclerView. A
 * concrete subclass supplies both views and implements the setters, which take an adapter, a title
 * and a visibility flag for its own binding pass.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.posterActivityNew.adapters.ContentAdapter;
import com.lansavan.app.nui.posterActivityNew.adapters.EpisodeAdapter;

public abstract class CategoryListBaseBinding extends ViewDataBinding {
   protected EpisodeAdapter gridAdapter;
   protected ContentAdapter listAdapter;
   public final TextView episodesHeader;
   public final RecyclerView recyclerView;
   protected Boolean selected;
   protected String text;

   /**
    * The two views arrive already found by the subclass and are stored once in final fields, so
    * callers use them directly without looking them up.
    */
   protected CategoryListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView episodesHeader) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.episodesHeader = episodesHeader;
   }

   public abstract void setAdapter(EpisodeAdapter gridAdapter);

   public abstract void setTitle(String text);

   public abstract void setIsVisible(Boolean selected);
}
