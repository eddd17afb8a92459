/*
 * Bottom sheet that lists emergency reasons, lets the user pick one and sends it for the request
 * ID it was created with. The presenter is built in the initializer and asked for the reasons in
 * onCreate; its callbacks refill the list shared with the adapter or close the sheet on success. A
 * tap on a row stores the chosen reason's ID, and the send button checks that ID before handing
 * both IDs to the presenter.
 */
package com.selrino.provider.ui.home.views.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrino.provider.R
import com.selrino.provider.base.bottomSheet.BaseBottomSheetImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.emergency.EmergencyModel
import com.selrino.provider.databinding.EmergencyBottomSheetBinding
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.isNull
import com.selrino.provider.utils.extensions.onClick

class EmergencyBottomSheet :
    BaseBottomSheetImpl<EmergencyBottomSheetBinding, EmergencyContract.View, EmergencyContract.Presenter>(),
    EmergencyContract.View {
private  var requestId:String? = null

companion object {
    val TAG: String = EmergencyBottomSheet::class.java.simpleName
    /**
     * The request ID is kept in a plain field that the send button reads later.
     */
    fun newInstance(requestId: String?): EmergencyBottomSheet {
        return EmergencyBottomSheet().apply {
            this.requestId = requestId
        }
    }
}
    /**
     * The adapter holds this same list object, so refilling it in place is how new reasons reach
     * the screen.
     */
    private val emergencyList: ArrayList<EmergencyModel> by lazy { ArrayList<EmergencyModel>() }
    private val emergencyAdapter: EmergencyAdapter =
        EmergencyAdapter(
            emergencyList = emergencyList,
            doOnEmergencyClick = { onClickEmergency(it) })
    /**
     * Null until a row is tapped; submitEmergency refuses to send while it is null.
     */
    private var selectedEmergencyId: String? = null

    private fun onClickEmergency(emergencyModel: EmergencyModel) {
        selectedEmergencyId = emergencyModel.id
    }

    private fun submitEmergency(requestId: String?, selectedEmergencyId: String?) {
        LogsUtil.logEvent(AdjustEventType.EMERGENCY_CALL_SEND_REQUEST_BUTTON)
        // Without a chosen reason, the user gets a snackbar and no request is made.
        if (selectedEmergencyId.isNull()) {
            showMessage(binding?.nsContainer, getString(R.string.txt_emergency_reason_validatation_message), "SNACKBAR")

            return
        }

        presenter.submitEmergencyRequest(requestId, selectedEmergencyId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadEmergencies()
    }

    override fun onGetEmergencies(emergencies: List<EmergencyModel>?) {
        // Skipped when the view is gone, so a late result leaves the list untouched.
        binding?.also {
            emergencyList.clear()
            emergencies?.let { list ->
                emergencyList.addAll(list)
            }
            emergencyAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetSubmitEmergencyResponse() {
        binding?.also {
            showMessage(it.nsContainer, getString(R.string.txt_emergency_reason_success_message), "TOAST")
            dismiss()
        }
    }

    override var presenter: EmergencyContract.Presenter

    /**
     * Runs when the sheet is constructed, so presenter is set before onCreate calls
     * loadEmergencies.
     */
    init {
        presenter = EmergencyPresenter(Injection.provideRepository())
    }

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): EmergencyBottomSheetBinding {
        return EmergencyBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onBindView() = EmergencyBottomSheetBinding.inflate(layoutInflater)

    override fun setOnClickListeners() = binding?.apply {
        btnSendRequest.onClick {
            submitEmergency(requestId, selectedEmergencyId)
        }
        btnCancel.onClick {
            LogsUtil.logEvent(AdjustEventType.EMERGENCY_CALL_CANCEL_REQUEST_BUTTON)
            dismiss()
        }
    }

    override fun setUpViews() = binding?.apply {
        rcEmergency.apply {
            adapter = emergencyAdapter
            setHasFixedSize(true)
        }
    }
}
