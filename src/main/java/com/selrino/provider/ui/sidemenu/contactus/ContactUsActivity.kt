/*
 * A contact form screen split between this activity and ContactUsPresenter. On create, the
 * activity asks the presenter for the saved user so it can fill in name, email and phone. Tapping
 * Send builds a request from the fields and the selected tab's type, then hands it to the
 * presenter for validation. The presenter answers in one of two ways: it calls onValidUserInputs,
 * which passes the request back for sending, or it calls showInvalidInputMsg once for each bad
 * field. A successful send shows a one-button dialog, and its OK closes the screen.
 */
package com.selrino.provider.ui.sidemenu.contactus

import android.os.Bundle

import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.contactus.ContactUsRequest
import com.selrino.provider.data.model.user.User
import com.selrino.provider.databinding.ActivityContactUsBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.AlertFragment
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.afterTextChanged
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.onTabSelected
import com.selrino.provider.utils.extensions.showText
import com.selrino.provider.utils.extensions.text

class ContactUsActivity :
    BaseActivityImpl<ActivityContactUsBinding, ContactUsContract.View, ContactUsContract.Presenter>(),
    ContactUsContract.View {

    //region Properties
    override var presenter: ContactUsContract.Presenter = ContactUsPresenter(Injection.provideRepository())

    /**
     * Tab positions map to the type strings sent with the request. Position 0, or any position
     * that is not listed, counts as an inquiry.
     */
    companion object {
        private const val TAB_SUGGESTION = 1
        private const val TAB_COMPLAINT = 2

        private const val TYPE_INQUIRY = "Inquiry"
        private const val TYPE_SUGGESTION = "Suggestion"
        private const val TYPE_COMPLAINT = "Complaint"
    }

    /**
     * Holds the type until the first tab change. It is read only when Send is tapped.
     */
    private var inquiryType: String = TYPE_INQUIRY
    //endregion

    //region LifeCycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getSavedUser()
    }
    //endregion

    //region ContactUsContract Methods
    override fun onGetSavedUser(user: User?) {
        binding?.run {
            // The full name is the first and last name joined by one space.
            edtName.setText("${user?.firstName} ${user?.lastName}")
            edtEmail.setText(user?.email)
            edtPhone.setText(user?.phoneNumber)
        }
    }

    override fun onSendInquiry() {
        val fragment = AlertFragment.newOneButtonDialog(
            "",
            getString(R.string.msg_contact_us),
            false,
            getString(R.string.txt_ok),
            object : AlertFragment.DialogListener {
                // Confirming the success dialog ends the activity, which returns the user to the
                // previous screen.
                override fun onPositiveClickListener() = finish()

                override fun onNegativeClickListener() {}
            })
        fragment.show(this)
    }

    /**
     * Reached only after the presenter finds no invalid field. From here the flow goes back into
     * the presenter to make the network call.
     */
    override fun onValidUserInputs(request: ContactUsRequest) = presenter.sendInquiry(request)

    /**
     * The keys must match those written by the presenter's validation and any field names carried
     * in server error elements. An unmatched key shows nothing.
     */
    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {
        binding?.run {
            when (fieldName) {
                "KEY_NAME" -> tvErrorName.showText(msg)
                "KEY_EMAIL" -> tvErrorEmail.showText(msg)
                "KEY_PHONE" -> tvErrorPhone.showText(msg)
                "KEY_MESSAGE" -> tvErrorMessage.showText(msg)
            }
        }
    }
    //endregion

    //region Setup Methods
    override fun onBindView() = ActivityContactUsBinding.inflate(layoutInflater)

    override fun setUpViews() = binding?.apply {
        ActivityUtil.setUpToolbar(
            this@ContactUsActivity,
            R.id.toolbar,
            getString(R.string.txt_contact_us),
            true
        )

        // Each edit hides that field's error text, so a validation message clears as soon as the
        // user types again.
        edtName.afterTextChanged { tvErrorName.hide() }

        edtEmail.afterTextChanged { tvErrorEmail.hide() }

        edtPhone.afterTextChanged { tvErrorPhone.hide() }

        edtMessage.afterTextChanged { tvErrorMessage.hide() }
    }

    override fun setOnClickListeners() = binding?.apply {
        btnSend.onClick {
            // The selected inquiry type is logged as an event parameter before validation, so it
            // is recorded even if the input turns out invalid.
            val map = hashMapOf<String, String>()
            map["InquiryType"] = inquiryType
            LogsUtil.logEvent(AdjustEventType.RISE_TICKET, map)
            val request = ContactUsRequest()
            request.name = edtName.text()
            request.phoneNumber = edtPhone.text()
            request.email = edtEmail.text()
            request.type = inquiryType
            request.message = edtMessage.text()
            // This only validates. Sending happens later, through onValidUserInputs.
            presenter.validateUserInputs(request)
        }

        tbChoices.onTabSelected {
            // For example, selecting tab 2 sets "Complaint". A null tab or position 0 sets
            // "Inquiry".
            inquiryType = when (it?.position) {
                TAB_SUGGESTION -> TYPE_SUGGESTION
                TAB_COMPLAINT -> TYPE_COMPLAINT
                else -> TYPE_INQUIRY
            }
        }
    }
    //endregion
}
