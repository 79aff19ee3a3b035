/*
 * Error kinds passed to PaymentCallback.onFailure.
 */
package com.paytm.intentupi.callbacks;

public enum ErrorCode {
    INVALID_PARAM,
    UNKNOWN_ERROR
}
