// Stand-in for Google Pay (com.google.android.gms.wallet.Wallet, play-services-wallet, which no
// reachable registry serves): hands out the payments client. Billing never pays here.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }
}
