/*
 * Row tap callback, given the tapped view and its list position.
 */
package com.paytm.intentupi.callbacks;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int i);
}
