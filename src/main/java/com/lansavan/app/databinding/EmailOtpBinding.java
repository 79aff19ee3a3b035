/*
 * Concrete binding for the email OTP layout: the public constructor has
 * ViewDataBinding.mapBindings collect the root and eleven id-mapped views into a twelve-slot
 * array, and the private constructor hands them to EmailOtpBaseBinding. No values are bound, so
 * the pending-flag cycle only tracks that a rebind was requested: invalidateAll sets a bit and
 * schedules a rebind, and executeBindings clears it.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.R;

public class EmailOtpBinding extends EmailOtpBaseBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps each view id to the array slot mapBindings fills; slot 0 holds the root, which is why
    * the ids start at 1 and the array size passed below is 12.
    */
   private static final SparseIntArray viewIdsMap = new SparseIntArray();
   private long pendingFlags;

   static {
      viewIdsMap.put(R.id.backBtnPoster, 1);
      viewIdsMap.put(R.id.titletoolbar, 2);
      viewIdsMap.put(R.id.rlFirstPage, 3);
      viewIdsMap.put(R.id.lltopPart, 4);
      viewIdsMap.put(R.id.inpRegEmailId, 5);
      viewIdsMap.put(R.id.etEmailId, 6);
      viewIdsMap.put(R.id.tvConfirmmsg, 7);
      viewIdsMap.put(R.id.matEtbtnOtp, 8);
      viewIdsMap.put(R.id.btngetOtp, 9);
      viewIdsMap.put(R.id.matclose, 10);
      viewIdsMap.put(R.id.btnCLoseWindow, 11);
   }

   public EmailOtpBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdsMap));
   }

   private EmailOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each index follows viewIdsMap; for example, R.id.btngetOtp is slot 9, so bindings[9]
      // becomes getOtpButton, while bindings[0] is the root layout.
      super(bindingComponent, root, 0, (ImageButton)bindings[1], (Button)bindings[11], (Button)bindings[9], (RelativeLayout)bindings[0], (TextInputEditText)bindings[6], (TextInputLayout)bindings[5], (LinearLayout)bindings[4], (MaterialRippleLayout)bindings[8], (MaterialRippleLayout)bindings[10], (RelativeLayout)bindings[3], (TextView)bindings[2], (TextView)bindings[7]);
      this.pendingFlags = -1L;
      // Clears the tag mapBindings relied on; setRootTag then stores this binding on the root so
      // it can be looked up from the view later.
      this.rootLayout.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
