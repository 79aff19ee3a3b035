// Stand-in for the swagat EditTextCustomLayout (com.swagat.edittextcustomlayout.EditTextCustomLayout):
// a vertical layout around an EditText that puts a hint on that field and shows an error line
// under it.
package com.swagat.edittextcustomlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EditTextCustomLayout extends LinearLayout {

    private TextView errorView;
    private CharSequence hintText;

    public EditTextCustomLayout(Context context) {
        this(context, null);
    }

    public EditTextCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Sets the hint of the EditText this layout holds. */
    public void setHintText(CharSequence hint) {
        this.hintText = hint;
        EditText editText = findEditText();
        if (editText != null) editText.setHint(hint);
    }

    public CharSequence getHintText() {
        return hintText;
    }

    /** Shows the text under the field. */
    public void setErrorSpannable(CharSequence error) {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
    }

    /** Hides (false) or shows again (true) the error line. */
    public void setErrorEnable(boolean enabled) {
        if (errorView != null) errorView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public CharSequence getError() {
        return errorView != null && errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }

    private EditText findEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (hintText != null) setHintText(hintText);
    }
}
