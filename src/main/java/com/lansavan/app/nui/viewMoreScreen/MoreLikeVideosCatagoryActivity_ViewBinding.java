/*
 * Finds the required imgBackbtn view in the source and makes its clicks call setImgBackbtn on the
 * target through a debouncing listener.
 */
package com.lansavan.app.nui.viewMoreScreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lansavan.app.R;

public class MoreLikeVideosCatagoryActivity_ViewBinding implements Unbinder {

  public MoreLikeVideosCatagoryActivity_ViewBinding(final MoreLikeVideosCatagoryActivity target, View source) {
    butterknife.internal.Utils.findRequiredView(source, R.id.imgBackbtn, "method 'setImgBackbtn'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImgBackbtn();
      }
    });
  }

  /**
   * Nothing is released here, so the click listener stays attached.
   */
  @Override
  public void unbind() {
  }
}
