// Stand-in for the Adyen QR-code view (DispatchingClickListener kind 5, name only): the served
// qr-code 4.8.0 module keeps its copy-button click private.
package com.adyen.checkout.qrcode

import android.view.View

class QRCodeView {
    companion object {
        @JvmStatic
        fun b(qrCodeView: QRCodeView, view: View) {}
    }
}
