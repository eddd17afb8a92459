/*
 * Validates the amount typed on the payment screen and fetches what the PayFort SDK needs.
 * validatePaymentAmount parses and checks the text, then hands a positive amount back to the view.
 * The view then calls initPayfort, which chains two repository calls: first the payment commands
 * for the amount and device id, then the PayFort URL. The view gets onPayfortInitiated only when
 * both have arrived.
 */
package com.selrino.provider.ui.sidemenu.wallet.payment

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.PayfortRequest
import com.selrino.provider.data.model.wallet.PayFortResponse
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.sidemenu.wallet.pay.PaymentContract

class PaymentPresenter(private val mRepository: DataRepository)
    : BasePresenterImpl<PaymentContract.View>(), PaymentContract.Presenter {

    override fun initPayfort(amount: Double, deviceUUID: String) {

        mRepository.initPayfort(
            PayfortRequest(amount, deviceUUID),
                object : DataSource.PayFortCommandsCallback {

                    override fun onGetPayFortCommands(payfortResponse: PayFortResponse?) {
                        // A null response is reported through showError(null), which the view
                        // turns into its generic message.
                        payfortResponse?.let {

                            mRepository.getPayfortUrl(object : DataSource.GetPayfortUrlCallback {

                                override fun onGetPayfortUrl(payfortUrl: String) {
                                    view?.onPayfortInitiated(payfortResponse, payfortUrl)
                                }
                            })

                        } ?: view?.showError(null)
                    }

                    override fun onFailure(error: MorniError) {
                        view?.showError(error.message)
                    }
            }
        )
    }

    override fun validatePaymentAmount(amount: String) {
        try {

            // Non-numeric text, including an empty string, and amounts of zero or less both throw
            // and land in the catch. For example, "abc" fails parsing and "0" fails require.
            val parsedAmount: Double = amount.toDouble()

            require(parsedAmount > 0.0) { "amount should be > 0 !" }

            view?.onValidAmount(parsedAmount)
        } catch (ex: Exception) {
            ex.printStackTrace()
            view?.showError(view?.getContext()?.getString(R.string.err_invalid_amount))
        }
    }
}
