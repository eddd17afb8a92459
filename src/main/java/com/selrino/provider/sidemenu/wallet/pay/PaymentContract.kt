/*
 * Pairs a payment screen with a presenter in two steps: the typed amount string is first validated
 * into a Double, then that amount and a device UUID start a PayFort payment that returns a
 * response and a URL.
 */
package com.selrino.provider.sidemenu.wallet.pay

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.wallet.PayFortResponse

interface PaymentContract {

    interface View : BaseView {
        fun onPayfortInitiated(payfortResponse: PayFortResponse, payfortUrl: String)
        fun onValidAmount(amount: Double)
        fun showError(errMsg: String?)
    }

    interface Presenter : BasePresenter<View> {
        fun validatePaymentAmount(amount: String)
        fun initPayfort(amount: Double, deviceUUID: String)
    }

}
