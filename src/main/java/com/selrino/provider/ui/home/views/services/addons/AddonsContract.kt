/*
 * Lists the calls between the add-ons screen and its presenter. The view asks the presenter to
 * change quantities, check the selection, add up the total and load a request. The presenter
 * answers through the View callbacks: an error message, a row update, the total, the
 * additional-cost dialog or the loaded request.
 */
package com.selrino.provider.ui.home.views.services.addons

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Addon
import com.selrino.provider.data.model.request.Request

interface AddonsContract {
    interface View : BaseView {
        fun onValidAddonsSelection()
        fun showError(msg: String?)
        fun showDialogError(msg: String?)
        fun onShowAdditionalCostDialog()
        fun onValidAdditionalCostSelection(additionalCost: Double?, additionalCostUriPath: String?)
        fun onGetTotal(total: String, currency: String)
        /**
         * Called only after a quantity has really changed, so the row at this position can be
         * redrawn.
         */
        fun updateAddonInfo(addonPosition: Int)
        fun onGetRequestById(request: Request?)
    }

    interface Presenter : BasePresenter<View> {
        fun increaseAddOnAmount(addon: Addon, addonPosition: Int)
        fun decreaseAddOnAmount(addon: Addon, addonPosition: Int)
        /**
         * totalCost must be text that parses as a number.
         */
        fun checkAddonsSelection(totalCost: String, addons: ArrayList<Addon>)
        fun calculateTotalPrice(list: ArrayList<Addon>)
        fun checkAdditionalCostSelection(additionalCost: String?, additionalCostUriPath: String?)
        fun setCurrentRequestId(requestId: String?)
        fun getCurrentRequestId(): String?
        fun getRequestById(requestId: String?)
    }
}
