/*
 * Turns a view click into a call that also carries a fixed position: each instance holds an action
 * and an int set at construction, and every click passes both, plus the clicked view, to the
 * action.
 */
package com.lansavan.app.generated.callback;

public final class PositionClickListener implements android.view.View.OnClickListener {
    final PositionClickListener.PositionClickAction listener;
    final int position;

    public PositionClickListener(PositionClickListener.PositionClickAction listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onItemClick(this.position, view);
    }

    public interface PositionClickAction {
        void onItemClick(int position, android.view.View view);
    }
}
