// Stand-in for Google Pay (com.google.android.gms.wallet.IsReadyToPayRequest): the request JSON.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    public final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
