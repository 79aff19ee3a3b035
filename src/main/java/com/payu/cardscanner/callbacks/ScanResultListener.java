/*
 * Receives scan outcomes: a ScanError through one method, a ScanBuffer through the other.
 */
package com.payu.cardscanner.callbacks;

import com.payu.cardscanner.model.ScanBuffer;
import com.payu.cardscanner.model.ScanError;

public interface ScanResultListener {

    void onCardScanned(ScanError stateData);

    void onScanSuccess(ScanBuffer data);
}
