/*
 * Runs the add-ons screen's rules and reports each outcome to the attached view through
 * AddonsContract.View. Quantity changes update the Addon passed in, within set bounds, and then
 * ask the view to redraw that row. Checking the selection first needs a total above zero. It then
 * opens the additional-cost dialog if any selected add-on requires one, and that dialog's input is
 * validated afterwards. The request id is only stored here for the view to read back. Loading a
 * request shows loading, calls the repository, and always hides loading before the result or the
 * error is delivered.
 */
package com.selrino.provider.ui.home.views.services.addons

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Addon
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class AddonsPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<AddonsContract.View>(),
    AddonsContract.Presenter {
    /**
     * Set and read by the view. This class never uses it itself.
     */
    private var requestId: String? = null

    override fun increaseAddOnAmount(addon: Addon, addonPosition: Int) {
        // The count can reach maxQuantity but not go past it. At the limit, nothing is updated.
        if (addon.currentQuantity < addon.maxQuantity) {
            addon.currentQuantity += 1
            view?.updateAddonInfo(addonPosition)
        }
    }

    override fun decreaseAddOnAmount(addon: Addon, addonPosition: Int) {
        // The count stops at 1. A tap at 1 changes nothing and sends no update.
        if (addon.currentQuantity > 1) {
            addon.currentQuantity -= 1
            view?.updateAddonInfo(addonPosition)
        }
    }

    override fun checkAddonsSelection(totalCost: String, addons: ArrayList<Addon>) {
        // A string that is not a number throws NumberFormatException here. Zero or less gives the
        // select-service error.
        if (totalCost.toDouble() > 0) {
            val selectedAddonsList = ArrayList<Addon>()
            for (addon in addons) {
                if (addon.isSelected) {
                    selectedAddonsList.add(addon)
                }
            }
            // Only a requireAdditionalCost of true counts. Null or false does not.
            if (selectedAddonsList.isNotEmpty() && selectedAddonsList.any { it.requireAdditionalCost != null && it.requireAdditionalCost == true }) {
                view?.onShowAdditionalCostDialog()
            } else {
                view?.onValidAddonsSelection()
            }
        } else {
            view?.showError(view?.getContext()?.getString(R.string.msg_select_service))
        }
    }

    override fun calculateTotalPrice(list: ArrayList<Addon>) {
        if (list.isNotEmpty()) {
            var totalFare = 0.0
            for (addon in list) {
                if (addon.isSelected) {
                    // Example: selected add-ons with quantity 2 at fare 10.0 and quantity 1 at
                    // fare 5.0 give 25.0, reported as "25.0".
                    totalFare += addon.currentQuantity * addon.fare
                }
            }
            // The currency comes from the first item, selected or not. If it is null, no total is
            // reported. An empty list also reports nothing.
            view?.onGetTotal(totalFare.toString(), list[0].currency ?: return)
        }
    }

    override fun checkAdditionalCostSelection(additionalCost: String?, additionalCostUriPath: String?) {
        if (additionalCost != null)
        // A non-numeric cost or a missing photo shows an error and returns here. A null cost skips both checks.
        if (additionalCost.toDoubleOrNull() == null) {
          view?.showDialogError(view?.getContext()?.getString(R.string.msg_enter_valid_num))
          return
        }
        else if (additionalCostUriPath == null) {
            view?.showDialogError(view?.getContext()?.getString(R.string.please_upload_photo))
            return
        }

        // The cost arrives here as a Double, or as null when no cost was given.
        view?.onValidAdditionalCostSelection(additionalCost?.toDoubleOrNull(), additionalCostUriPath)
    }

    override fun setCurrentRequestId(requestId: String?) {
        this.requestId = requestId
    }

    override fun getCurrentRequestId(): String? {
        return requestId
    }

    override fun getRequestById(requestId: String?) {
        view?.showLoading()
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.hideLoading()
                view?.onGetRequestById(request)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }
}
