// Stand-in for Stripe Android's com.stripe.android.view.CardMultilineWidget (8.x): plain fields for
// the card number, the expiry (MM/YY) and the CVC; getCard gives the card they hold, or null
// while one is empty or the expiry cannot be read.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardMultilineWidget extends LinearLayout {

    private final EditText cardNumberEditText;
    private final EditText expiryDateEditText;
    private final EditText cvcEditText;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumberEditText = field(context, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryDateEditText = field(context, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvcEditText = field(context, "CVC", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    private EditText field(Context context, String hint, int inputType) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(inputType);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public Card getCard() {
        String number = cardNumberEditText.getText().toString().trim();
        String expiry = expiryDateEditText.getText().toString().trim();
        String cvc = cvcEditText.getText().toString().trim();
        if (number.isEmpty() || expiry.isEmpty() || cvc.isEmpty()) return null;
        String[] parts = expiry.split("/");
        if (parts.length != 2) return null;
        try {
            return new Card(number, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), cvc);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void clear() {
        cardNumberEditText.setText("");
        expiryDateEditText.setText("");
        cvcEditText.setText("");
    }
}
