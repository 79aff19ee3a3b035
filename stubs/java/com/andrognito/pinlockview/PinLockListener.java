// Stand-in for PinLockView's com.andrognito.pinlockview.PinLockListener: told as a PIN is typed.
package com.andrognito.pinlockview;

public interface PinLockListener {

    /** The PIN reached its full length. */
    void onComplete(String pin);

    /** The last digit was deleted. */
    void onEmpty();

    /** A digit was typed or deleted. */
    void onPinChange(int pinLength, String intermediatePin);
}
