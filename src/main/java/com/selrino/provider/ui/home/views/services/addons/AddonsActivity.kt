/*
 * Lets a provider choose add-ons for a request, change their quantities, see the running total,
 * and optionally attach an extra cost with a photo. The request is then handed to
 * ProcessingController. The activity owns addonsList, which it shares with the adapter; the
 * presenter changes quantities and totals and reports back through the contract's view methods.
 * The request id from the intent drives loading. Continue asks the presenter to check the
 * selection, and the extra-cost dialog feeds its values back to the presenter before submitAddons
 * runs.
 */
package com.selrino.provider.ui.home.views.services.addons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.activity.ImagesBaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Addon
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityAddonsBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_CAMERA_CAPTURE
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.SCREEN_SOURCE
import com.selrino.provider.utils.SCREEN_SOURCE_ADDONS
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.openEmergencyBottomSheet
import com.selrino.provider.utils.extensions.setCurrentLocalizedCurrency
import com.selrino.provider.utils.extensions.show

class AddonsActivity : ImagesBaseActivityImpl<ActivityAddonsBinding, AddonsContract.View, AddonsContract.Presenter>(),
    AddonsContract.View, AddonsAdapter.AddonsInterface {

    // --- Variables ---
    override var presenter: AddonsContract.Presenter = AddonsPresenter(Injection.provideRepository())
    /**
     * This is the same instance the adapter gets in setUpViews. Items appended in onGetRequestById
     * therefore appear in the list after notifyDataSetChanged.
     */
    private val addonsList: ArrayList<Addon> by lazy { ArrayList() }
    private var photoUriPath: String? = null
    /**
     * Kept after the first show so that a dialog hidden with btnHide reopens with its entered cost
     * and photo.
     */
    private var costDialog: AdditionalCostDialog? = null

    // --- Activity lifecycle methods ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a KEY_OBJECT extra, no request id is set and nothing is loaded.
        intent?.extras?.getString("KEY_OBJECT")?.let {
            presenter.setCurrentRequestId(it)
            presenter.getRequestById(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture is ignored. If compression returns null, the dialog keeps
        // its previous image.
        if (resultCode != Activity.RESULT_OK) return
        val imgUriPath = ImageHelper.compressImage(this, mCurrentPhotoPathUri)
        imgUriPath?.let {
            photoUriPath = it
            costDialog?.updateAdditionalCostImage(it)
        }
    }

    /**
     * Left empty without calling super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
        // no implementation codes
    }

    // --- Private methods ---
    private fun openEmergencyBottomSheet() {
        // Nothing is logged or opened until a request id has been set in onCreate.
        presenter.getCurrentRequestId()?.let { requestId ->
            LogsUtil.logEvent(
                AdjustEventType.EMERGENCY_CALL_BUTTON,
                HashMap<String, String>().apply { put(SCREEN_SOURCE, SCREEN_SOURCE_ADDONS) }
            )
            openEmergencyBottomSheet(requestId)
        }
    }

    private fun showAdditionalCostDialog() {
        // show() returns Unit, which is never null, so the elvis branch runs only when no dialog
        // exists yet. The photo callback starts a camera capture, and its result comes back
        // through onActivityResult.
        costDialog?.show() ?: AdditionalCostDialog(
            context = this,
            costCallback = { cost, uriPath ->
                presenter.checkAdditionalCostSelection(cost, uriPath)
            }) { takePhoto(REQUEST_CODE_CAMERA_CAPTURE) }.apply {
            show()
            costDialog = this
        }
    }

    private fun submitAddons(additionalCost: Double?, additionalCostUriPath: String?) {
        LogsUtil.logEvent(AdjustEventType.REQUEST_COMPLETE_ADDONS_STEP)
        // The id is read again from the intent rather than taken from the presenter.
        val requestId = intent?.extras?.getString("KEY_OBJECT")

        // keep selected add-ons only
        val updatedAddonsList = ArrayList<Addon>()
        // Quantities of unselected add-ons are dropped along with them.
        addonsList.forEach { if (it.isSelected) updatedAddonsList.add(it) }
        ProcessingController.onFinishAddonsSelection(
            requestId,
            updatedAddonsList,
            additionalCost,
            additionalCostUriPath
        )
    }

    // --- Contract interface methods ---
    override fun onShowAdditionalCostDialog() = showAdditionalCostDialog()

    override fun onGetRequestById(request: Request?) {
        binding?.let { binding ->

            binding.llRootView.show()

            // The root view is shown even for a null request, which leaves an empty list.
            if (request == null) return@let

            request.service?.addOns?.forEach {
                // Every add-on takes the service currency and starts at a quantity of 1.0,
                // whatever value it came with.
                it.currency = request.service?.currency
                it.currentQuantity = 1.0
                addonsList.add(it)
            }

            ActivityUtil.setUpToolbar(
                this,
                R.id.toolbar,
                getString(R.string.title_request_id) + request.id,
                false,
                true
            )

            binding.tvCurrency.text = request.service?.currency
            binding.rcvAddons.adapter?.notifyDataSetChanged()
        }
    }

    override fun onGetTotal(total: String, currency: String) {
        binding?.let {
            it.tvTotalPrice.text = total
            it.tvCurrency.text = currency
        }
    }

    override fun onValidAddonsSelection() = submitAddons(null, null)

    override fun onValidAdditionalCostSelection(additionalCost: Double?, additionalCostUriPath: String?) {
        submitAddons(additionalCost, additionalCostUriPath)
    }

    override fun updateAddonInfo(addonPosition: Int) {
        // Called with the index of the add-on whose quantity the presenter changed.
        binding?.rcvAddons?.adapter?.notifyItemChanged(addonPosition)
    }

    override fun showDialogError(msg: String?) {
        // Does nothing if the dialog has never been opened.
        costDialog?.showErrorMessage(msg)
    }

    override fun showError(msg: String?) {
        showMessage(binding?.root, msg, "SNACKBAR")
    }

    // --- Addons interface methods ---
    override fun onAddOnSelectionChange(position: Int) {
        // The position is not used, because the total is recalculated over the whole list.
        presenter.calculateTotalPrice(addonsList)
    }

    override fun increaseAddOnAmount(position: Int) {
        // The position indexes addonsList directly, which is valid because the adapter was built
        // on this same list.
        presenter.increaseAddOnAmount(addonsList[position], position)
        presenter.calculateTotalPrice(addonsList)
    }

    override fun decreaseAddOnAmount(position: Int) {
        presenter.decreaseAddOnAmount(addonsList[position], position)
        presenter.calculateTotalPrice(addonsList)
    }

    // --- Base methods ---
    override fun onBindView(): ActivityAddonsBinding = ActivityAddonsBinding.inflate(layoutInflater)

    /**
     * The adapter is attached to the still-empty list, and the data arrives later from
     * onGetRequestById.
     */
    override fun setUpViews() = binding?.apply {
        rcvAddons.adapter = AddonsAdapter(addonsList, this@AddonsActivity)
        rcvAddons.setHasFixedSize(true)
        tvCurrency.setCurrentLocalizedCurrency()
    }

    override fun setOnClickListeners() = binding?.apply {
        // Sends the displayed total text, so the check sees whatever onGetTotal last wrote.
        btnContinue.onClick { presenter.checkAddonsSelection(tvTotalPrice.text.toString(), addonsList) }
        toolbar.ivEmergencyCall.onClick { openEmergencyBottomSheet() }
    }
}
