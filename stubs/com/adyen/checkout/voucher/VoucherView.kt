// Stand-in for the Adyen voucher view (DispatchingClickListener kind 6, name only): the served
// voucher 4.8.0 module keeps its download-button click private.
package com.adyen.checkout.voucher

import android.view.View

class VoucherView {
    companion object {
        @JvmStatic
        fun a(voucherView: VoucherView, view: View) {}
    }
}
