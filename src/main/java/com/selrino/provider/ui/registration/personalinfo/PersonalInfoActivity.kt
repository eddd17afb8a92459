/*
 * Edits the personal-details part of a registration Stage that arrives as a parcel in the intent.
 * Text fields are prefilled from the stage's personalInfo, and the city list is loaded before the
 * nationality list, which is requested only once cities arrive. Date fields are filled through a
 * date picker whose tag strings are the same keys the presenter uses for field errors. On
 * continue, the form is copied into the stage's PersonalInfo and sent to the presenter, which
 * calls back either showInvalidInputMsg for one field or onValidInfo, and onValidInfo passes the
 * updated stage to RegistrationHandler.
 */
package com.selrino.provider.ui.registration.personalinfo

import android.os.Bundle
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.user.registration.CountrySpecificLogAttributes
import com.selrino.provider.data.model.user.registration.PersonalInfo
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.databinding.ActivityPersonalInfoBinding
import com.selrino.provider.ui.registration.RegistrationHandler
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.DatePickerFragment
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.afterTextChanged
import com.selrino.provider.utils.extensions.currentCountryId
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.onSelectItem
import com.selrino.provider.utils.extensions.setSelection
import com.selrino.provider.utils.extensions.showText
import com.selrino.provider.utils.extensions.text
import com.selrino.provider.utils.extensions.toUpperCase
import com.selrino.provider.utils.toDate
import java.util.Calendar

class PersonalInfoActivity :
    BaseActivityImpl<ActivityPersonalInfoBinding, PersonalInfoContract.View, PersonalInfoContract.Presenter>(),
    DatePickerFragment.DatePickerListener,
    PersonalInfoContract.View {

    /**
     * Built when the activity object is created, with the repository from Injection, so it exists
     * before onCreate asks it for cities.
     */
    override var presenter: PersonalInfoContract.Presenter = PersonalInfoPresenter(
        Injection.provideRepository()
    )

    /**
     * One Calendar serves every picker callback; each selection overwrites its year, month and day
     * before it is formatted.
     */
    private val calender by lazy {
        Calendar.getInstance()
    }

    private val stage by lazy {
        // Read lazily so the intent is available on first use; if the "KEY_OBJECT" extra is
        // missing, the !! throws at that first access.
        intent?.extras?.getParcelable<Stage>("KEY_OBJECT")!!
    }

    // Copies the form fields into the stage's personal info and hands it to func
    private fun getUserInputs(func: (PersonalInfo) -> Unit) = binding?.run {
        // When the stage has no personalInfo, func is never called, so pressing Continue sends
        // nothing to the presenter.
        stage.personalInfo.run {
            this?.run {
                firstName = edtFirstName.text()
                lastName = edtLastName.text()
                email = edtEmail.text()
                nationalId = edtNationalId.text()
                ibanNumber = edtIban.text()
                dateOfBirth = edtBirthDate.text()
                nationalIdExp = edtNationalIdExp.text()
                drivingLicenseExp = edtLicenceExp.text()
                // The nullable cast means an empty selection stores a null id instead of throwing.
                city = (spCity.selectedItem as IdNameModel?)?.id
                nationality = (spNationality.selectedItem as IdNameModel?)?.id
                // A null country id gives a null value here, because of the safe call.
                countrySpecificLogAttributes = CountrySpecificLogAttributes(currentCountryId()?.toInt())
                func(this)
            }
        }
        this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the chain: onGetCites later requests nationalities, so both spinners are filled
        // one after the other.
        presenter.getCites(currentCountryId())
    }

    override fun onDateSelected(year: Int, month: Int, day: Int, tag: String) {
        binding?.run {
            calender.run {
                set(year, month, day)
                // The tag must match one of the strings passed to openDatePicker below; any other
                // tag updates the calendar but no field.
                when (tag) {
                    "driving_license_exp" -> {
                        edtLicenceExp.setText(this.toDate())
                        tvErrLicence.hide()
                    }
                    "date_of_birth" -> {
                        edtBirthDate.setText(this.toDate())
                        tvErrBirthDate.hide()
                    }
                    "national_id_exp" -> {
                        edtNationalIdExp.setText(this.toDate())
                        tvErrNationalIdExp.hide()
                    }
                }
            }
        }
    }


    override fun onGetCites(cities: List<IdNameModel>?) {
        binding?.run {
            // The hint entry carries id "0" and the localized hint text.
            WidgetUtil.iniSearchableSpinner(
                spCity, cities,
                IdNameModel("0", getString(R.string.txt_city_hint)),
                this@PersonalInfoActivity
            )

            // Preselects the city id saved in the stage, so a returning user sees their earlier
            // choice.
            spCity.setSelection(cities, stage.personalInfo?.city)
            spCity.onSelectItem {
                tvErrCity.hide()
            }
            // Nationalities are requested here rather than in onCreate, so they load only after
            // the city response.
            presenter.getNationalities()
        }
    }

    override fun onGetNationalities(nationalities: List<IdNameModel>?) {
        binding?.run {
            WidgetUtil.iniSearchableSpinner(
                spNationality, nationalities,
                IdNameModel("0", getString(R.string.txt_nationality_hint)),
                this@PersonalInfoActivity
            )
            spNationality.setSelection(nationalities, stage.personalInfo?.nationality)
            spNationality.onSelectItem {
                tvErrNationality.hide()
            }
        }
    }

    /**
     * The presenter calls this only after validation passes; the stage keeps the validated object
     * before it is handed to RegistrationHandler.
     */
    override fun onValidInfo(info: PersonalInfo) {
        stage.personalInfo = info
        RegistrationHandler.updateStage(this, stage)
    }

    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {
        // A null field name, or a key not listed here, shows no message. Each key maps to one
        // error label, and the labels are hidden again when the field changes.
        binding?.let { binding ->
            fieldName?.let { fieldName ->
                when (fieldName) {
                    "first_name" -> binding.tvErrFirstName.showText(msg)
                    "last_name" -> binding.tvErrLastName.showText(msg)
                    "email" -> binding.tvErrEmail.showText(msg)
                    "national_id" -> binding.tvErrNationalId.showText(msg)
                    "iban_number" -> binding.tvErrIban.showText(msg)
                    "date_of_birth" -> binding.tvErrBirthDate.showText(msg)
                    "national_id_exp" -> binding.tvErrNationalIdExp.showText(msg)
                    "driving_license_exp" -> binding.tvErrLicence.showText(msg)
                    "nationality" -> binding.tvErrNationality.showText(msg)
                    "city" -> binding.tvErrCity.showText(msg)
                }
            }
        }
    }

    override fun onBindView() =
        ActivityPersonalInfoBinding.inflate(layoutInflater)

    override fun setUpViews() = binding?.run {
        ActivityUtil.setUpToolbar(this@PersonalInfoActivity, R.id.toolbar, "", true)
        // When personalInfo is null, the fields stay empty and none of the text listeners below
        // are attached.
        stage.personalInfo.run {
            this?.let { personalInfo ->
                edtFirstName.run {
                    setText(personalInfo.firstName)
                    afterTextChanged {
                        tvErrFirstName.hide()
                    }
                }
                edtLastName.run {
                    setText(personalInfo.lastName)
                    afterTextChanged {
                        tvErrLastName.hide()
                    }
                }

                edtEmail.run {
                    setText(personalInfo.email)
                    afterTextChanged {
                        tvErrEmail.hide()
                    }
                }

                edtNationalId.run {
                    setText(personalInfo.nationalId)
                    afterTextChanged {
                        tvErrNationalId.hide()
                    }
                }

                edtIban.run {
                    setText(personalInfo.ibanNumber)
                    afterTextChanged {
                        tvErrIban.hide()
                    }

                    toUpperCase()
                }

                // Date fields get no text listener; their error labels are hidden in
                // onDateSelected once a date is picked.
                edtBirthDate.setText(personalInfo.dateOfBirth)
                edtNationalIdExp.setText(personalInfo.nationalIdExp)
                edtLicenceExp.setText(personalInfo.drivingLicenseExp)
            }
        }
        this
    }

    override fun setOnClickListeners() = binding?.run {

        // Validation is done by the presenter, which answers through showInvalidInputMsg or
        // onValidInfo.
        btnContinue.onClick {
            getUserInputs { info ->
                presenter.validateInfo(info)
            }
        }

        // Each date field opens the picker with its own tag, and that tag selects the target field
        // in onDateSelected.
        edtBirthDate.onClick {
            WidgetUtil.openDatePicker(
                this@PersonalInfoActivity,
                "date_of_birth", supportFragmentManager
            )
        }

        edtNationalIdExp.onClick {
            WidgetUtil.openDatePicker(
                this@PersonalInfoActivity,
                "national_id_exp", supportFragmentManager
            )
        }

        edtLicenceExp.onClick {
            WidgetUtil.openDatePicker(
                this@PersonalInfoActivity,
                "driving_license_exp", supportFragmentManager
            )
        }

        // Returning the binding makes the run block's result the binding, or null when no binding
        // exists.
        this
    }

}
