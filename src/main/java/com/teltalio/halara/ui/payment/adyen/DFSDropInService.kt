/*
 * Adyen drop-in service that sends both payments and details calls through the shared
 * AdyenPaymentMiddleWare. Each call blocks until the broadcast reply arrives.
 */
package com.teltalio.halara.ui.payment.adyen

import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.dropin.service.DropInServiceResult
import org.json.JSONObject

class DFSDropInService : DropInService() {
    /**
     * The extra key tells the listener which call it is: "ACTIONCOMPONENTDATA" here,
     * "COMPONENTDATA" for payments.
     */
    override fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult {
        return AdyenPaymentMiddleWare.instance.requestPayment(
            this,
            actionComponentJson,
            "ACTIONCOMPONENTDATA"
        )
    }

    override fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult {
        return AdyenPaymentMiddleWare.instance.requestPayment(
            this,
            paymentComponentJson,
            "COMPONENTDATA"
        )
    }
}
