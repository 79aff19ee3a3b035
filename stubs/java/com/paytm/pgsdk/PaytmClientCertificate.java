// Stand-in for the Paytm PG SDK's com.paytm.pgsdk.PaytmClientCertificate: an optional client
// certificate for the payment page.
package com.paytm.pgsdk;

public class PaytmClientCertificate {

    private final String password;
    private final String fileName;

    public PaytmClientCertificate(String password, String fileName) {
        this.password = password;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
