/*
 * Builds a PayFort SDK FortRequest from a PayFortResponse, copying each response field under its
 * request key and setting the request to show the SDK's response page.
 */
package com.selrino.provider.utils

import com.selrino.provider.data.model.wallet.PayFortResponse
import com.payfort.fortpaymentsdk.domain.model.FortRequest

object PayFortUtil {
    /**
     * Keys are the literal request field names; every value comes straight from the response, and
     * only isoTotal is converted with toString.
     */
    private fun collectRequestMap(response: PayFortResponse) = mapOf(
        "command" to response.command,
        "customer_email" to response.customerEmail,
        "amount" to response.isoTotal.toString(),
        "language" to response.language,
        "merchant_reference" to response.merchantReference,
        "eci" to response.eci,
        "order_description" to response.orderDescription,
        "sdk_token" to response.sdkToken,
        "token_name" to response.token,
        "settlement_reference" to response.settlementReference,
        "merchant_extra" to response.merchantExtra,
        "merchant_extra1" to response.merchantExtra1,
        "merchant_extra2" to response.merchantExtra2,
        "merchant_extra3" to response.merchantExtra3,
        "currency" to response.isoCurrency
    )

    fun initFortRequest(response: PayFortResponse) = FortRequest().apply {
        showResponsePage = true; requestMap = collectRequestMap(response)
    }
}
