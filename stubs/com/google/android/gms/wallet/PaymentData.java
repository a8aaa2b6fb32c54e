// Stand-in for Google Pay (com.google.android.gms.wallet.PaymentData): the outcome type of a
// payment request; this stand-in never yields one.
package com.google.android.gms.wallet;

public final class PaymentData {
    private PaymentData() {}
}
