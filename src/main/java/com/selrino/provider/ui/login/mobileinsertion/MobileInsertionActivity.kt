/*
 * Collects a mobile number for sign-in or sign-up and hands it to the presenter, which validates
 * it and can request an OTP before the verification screen opens. countryCode holds the region
 * derived from the picker's dialing code, and every validation call reads it. While the user
 * types, validation runs silently with the flag false; Done and the button run it with the flag
 * true. That flag decides whether an invalid number shows the error text and whether a valid one
 * goes on to getOTP. The OTP button is enabled only when the field has text and the terms checkbox
 * is checked.
 */
package com.selrino.provider.ui.login.mobileinsertion

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import androidx.core.os.bundleOf

import com.hbb20.CountryCodePicker
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.databinding.ActivityMobileInsertionBinding
import com.selrino.provider.ui.login.language.BottomSheetCallback
import com.selrino.provider.ui.login.mobileverification.MobileVerificationActivity
import com.selrino.provider.ui.sidemenu.terms.TermsActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.ValidationUtil
import com.selrino.provider.utils.extensions.openLanguageBottomSheet
import com.selrino.provider.utils.extensions.currentCountryId
import com.selrino.provider.utils.extensions.setCurrentLocalizedCountry
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.onDoneClick
import com.selrino.provider.utils.extensions.afterTextChanged
import com.selrino.provider.utils.extensions.showIf
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.putUnderline

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale

class MobileInsertionActivity : BaseActivityImpl<ActivityMobileInsertionBinding, MobileInsertionContract.View, MobileInsertionContract.Presenter>(), MobileInsertionContract.View, BottomSheetCallback {

    override var presenter: MobileInsertionContract.Presenter = MobileInsertionPresenter(Injection.provideRepository())
    /**
     * Region code from libphonenumber (for example "966" gives "SA"); it is null until
     * setMobileNumberExample first runs.
     */
    private var countryCode: String? = null

    private val phoneNumber: String
        get() = binding?.edtMobileNumber?.text.toString()

    /**
     * code must be a numeric dialing code, because toInt is applied to it before the region
     * lookup.
     */
    private fun setMobileNumberExample(code: String) {
        val phoneUtil = PhoneNumberUtil.createInstance(this)
        phoneUtil?.let {
            countryCode = phoneUtil.getRegionCodeForCountryCode(code.toInt())
            val mobile = ValidationUtil.getString(phoneUtil.format(phoneUtil.getExampleNumberForType(countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE), PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
            binding?.edtMobileNumber?.run {
                // Clearing the field drops any number typed for the previous country, and the text
                // watchers fire, so the OTP button is disabled again.
                setText("")
                hint = mobile
                // limit input to the example number's digit count
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mobile!!.replace("\\s+".toRegex(), "").length))
            }
        }
    }

    /**
     * Both the text watcher and the checkbox listener call this, so a change to either input
     * re-checks the rule.
     */
    private fun updateButtonState() {
        binding?.btnGetOTP?.isEnabled =
            !binding?.edtMobileNumber?.text.isNullOrEmpty() && binding?.checkBox?.isChecked == true
    }

    override fun onBindView(): ActivityMobileInsertionBinding {
        return ActivityMobileInsertionBinding.inflate(layoutInflater)
    }


    override fun setUpViews(): ActivityMobileInsertionBinding? {
        binding?.run {
            // On this screen KEY_OBJECT carries an optional toolbar title, and the sign-in string
            // is the fallback.
            val title = intent?.getStringExtra("KEY_OBJECT")
                ?: getString(R.string.txt_sign_in)
            ActivityUtil.setUpToolbar(this@MobileInsertionActivity, R.id.toolbar, title, true)
            // The picker shows Arabic only when the device language is "ar", and English for every
            // other language.
            ccpPicker.changeDefaultLanguage(if (Locale.getDefault().language == "ar") CountryCodePicker.Language.ARABIC else CountryCodePicker.Language.ENGLISH)
            with(ccpPicker) { setOnCountryChangeListener {
                setMobileNumberExample(selectedCountryCode)
            } }
            // Sets the default country at startup, so countryCode and the hint exist before the
            // user touches the picker.
            setMobileNumberExample("966")
            txvTerms.putUnderline()
            edtMobileNumber.run {
                onDoneClick { presenter.validatePhoneNumber(countryCode, phoneNumber, true) }
                // From 9 characters the number is checked on each edit with the flag false, so an
                // error shown after a button press is hidden once the input becomes valid, but no
                // error appears while typing.
                afterTextChanged { if (it.toString().length >= 9) presenter.validatePhoneNumber(countryCode, phoneNumber, false) }
            }

            // A separate watcher that only keeps the OTP button state in step with the text.
            edtMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    updateButtonState()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            intent?.let {
                val isSignUp = it.getBooleanExtra("KEY_SiGN_UP", false)
                // The counter title and country label are shown only when the caller passes the
                // sign-up flag.
                txCounterTitle.showIf{isSignUp}
                txCountry.showIf{isSignUp}
                txCountry.setCurrentLocalizedCountry()
            }
        }
        return this@MobileInsertionActivity.binding
    }

    override fun setOnClickListeners(): ActivityMobileInsertionBinding? {
        binding?.let {
            it.txvTerms.onClick {
                ActivityUtil.goToActivity(
                    this@MobileInsertionActivity,
                    TermsActivity::class.java,
                    null
                )
            }
            // Same path as the keyboard's Done action: an explicit validation that can lead to an
            // OTP request.
            it.btnGetOTP.onClick { presenter.validatePhoneNumber(countryCode, phoneNumber, true) }
            it.checkBox.setOnCheckedChangeListener { _, _ -> updateButtonState() }
            it.txCountry.onClick {
                // This activity is the bottom sheet's callback, and onDataReceived refreshes the
                // country label afterwards.
                openLanguageBottomSheet(this@MobileInsertionActivity, currentCountryId())
            }
        }
        return this@MobileInsertionActivity.binding
    }

    /**
     * Errors appear only for explicit attempts, so silent checks while typing never show the
     * message.
     */
    override fun onInvalidPhoneNumber(isOTPBtnClicked: Boolean) {
        if (isOTPBtnClicked)
            binding?.txvPhoneError?.show()
    }

    /**
     * phoneNumber is the value ValidationUtil produced, not the raw field text, and the OTP
     * request uses that value.
     */
    override fun onValidPhoneNumber(phoneNumber: String, isOTPBtnClicked: Boolean) {
        if (isOTPBtnClicked)
            presenter.getOTP(phoneNumber)
        binding?.txvPhoneError?.hide()
    }


    /**
     * The verification screen receives the phone number under KEY_OBJECT, the same key this screen
     * reads as a title.
     */
    override fun onGetOTP(phoneNumber: String) {
        ActivityUtil.goToActivity(
            this@MobileInsertionActivity,
            MobileVerificationActivity::class.java, bundleOf(
                "KEY_OBJECT" to phoneNumber
            )
        )
    }

    /*
    =======================================================================================
                                   Interface callbacks
       =========================================================================================
     */
    override fun onDataReceived() {
        binding?.txCountry?.setCurrentLocalizedCountry()
    }

    /**
     * Repository failures are shown as a toast built from the error's message.
     */
    override fun showError(error: MorniError) {
        showMessage(binding?.root, error.message, "TOAST")
    }

}
