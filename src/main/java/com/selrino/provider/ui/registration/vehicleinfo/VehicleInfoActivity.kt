/*
 * Runs the vehicle-details step of registration: it reads a Stage from the launching intent, fills
 * its widgets from that stage's VehicleInfo, and loads makes and colours from the presenter as
 * soon as it is created. Choosing a make asks the presenter for that make's models, which then
 * rebuild the model spinner. Continue copies every widget value back into the stage's VehicleInfo
 * and sends it to presenter.validateInfo. The presenter answers with showInvalidInputMsg for each
 * bad field, or with onValidInfo, which hands the updated stage to
 * RegistrationHandler.updateStage. Editing a field hides its error label.
 */
package com.selrino.provider.ui.registration.vehicleinfo

import android.os.Bundle
import java.util.Calendar
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.model.user.registration.VehicleInfo
import com.selrino.provider.databinding.ActivityVehicleInfoBinding
import com.selrino.provider.ui.registration.RegistrationHandler
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.DatePickerFragment
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.getManufactureYearsList
import com.selrino.provider.utils.toDate
import com.selrino.provider.utils.extensions.bindData
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.hideIf
import com.selrino.provider.utils.extensions.isSABasedOnCountryId
import com.selrino.provider.utils.extensions.isSAForCurrentCountry
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.onSelectItem
import com.selrino.provider.utils.extensions.onTextChanged
import com.selrino.provider.utils.extensions.setSelection
import com.selrino.provider.utils.extensions.showIf
import com.selrino.provider.utils.extensions.showText
import com.selrino.provider.utils.extensions.text

class VehicleInfoActivity : BaseActivityImpl<ActivityVehicleInfoBinding, VehicleInfoContract.View,
        VehicleInfoContract.Presenter>(), VehicleInfoContract.View,
    DatePickerFragment.DatePickerListener {

    /**
     * Read once, on first use, from the "KEY_OBJECT" extra. The cast to a non-null Stage throws if
     * that extra is missing. Input and validated info are written into this same object.
     */
    private val stage by lazy {
        intent?.extras?.getParcelable<Stage>("KEY_OBJECT") as Stage
    }
    /**
     * Shared by every date the picker returns. Only year, month and day are overwritten, so the
     * other fields keep the values from when the calendar was created.
     */
    private val calendar by lazy { Calendar.getInstance() }
    override var presenter: VehicleInfoContract.Presenter = VehicleInfoPresenter(Injection.provideRepository())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both results arrive through onGetVehicleMakes and onGetColors. Models are not fetched
        // here, because they depend on the make chosen in onGetVehicleMakes.
        presenter.getVehicleMakes()
        presenter.getColors()
    }

    override fun onDateSelected(year: Int, month: Int, day: Int, tag: String?) {
        calendar.set(year, month, day)
        // Only this tag, which setOnClickListeners passes to the picker, changes a view. Any other
        // tag still moves the calendar but shows nothing.
        when (tag) {
            "registration_exp" -> {
                binding?.edtRegistrationExp?.setText(calendar.toDate())
                binding?.tvErrRegistrationExp?.hide()
            }
        }
    }

    override fun onGetColors(colors: List<IdNameModel>?) {
        binding?.run {
            WidgetUtil.iniSpinner(
                spColor, colors,
                IdNameModel("0", getString(R.string.txt_vehicle_color_hint)), this@VehicleInfoActivity
            )

            spColor.onSelectItem { tvErrColor.hide() }
        }
    }

    override fun onGetVehicleMakes(makes: List<IdNameModel>?) {
        binding?.run {
            WidgetUtil.iniSpinner(
                spVehicleMake, makes,
                IdNameModel("0", getString(R.string.txt_make_hint)), this@VehicleInfoActivity
            )
            // Picks the make id already stored on the stage, so returning to this step shows the
            // earlier choice.
            spVehicleMake.setSelection(makes, stage.vehicleInfo?.make)

            // Every make selection triggers a new model request, and onGetVehicleModels then
            // rebuilds the model spinner with the new list.
            spVehicleMake.onSelectItem { pos ->
                // get the selected make id and get the models which depend on it.
                presenter.getVehicleModels((spVehicleMake.getItemAtPosition(pos) as IdNameModel?)?.id)

                // clear error.
                tvErrVehicleMake.hide()
            }
        }
    }

    override fun onGetVehicleModels(models: List<IdNameModel>?) {
        binding?.run {
            WidgetUtil.iniSpinner(
                spVehicleModel, models,
                IdNameModel("0", getString(R.string.txt_model_hint)), this@VehicleInfoActivity
            )
            // Because the spinner is rebuilt after each make change, the stored model id is
            // applied again and is picked only if it appears in the new list.
            spVehicleModel.setSelection(models, stage.vehicleInfo?.model)

            spVehicleModel.onSelectItem { tvErrVehicleModel.hide() }
        }
    }

    override fun onValidInfo(info: VehicleInfo) {
        RegistrationHandler.run {
            // Stores the validated info on the stage before handing the whole stage to
            // updateStage.
            stage.vehicleInfo = info
            updateStage(this@VehicleInfoActivity, stage)
        }
    }

    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {
        binding?.run {
            // The presenter reports errors with these keys. A key not listed here shows no
            // message. The plate-letter spinners also receive tvErrPlateNumber through bindData in
            // setUpViews.
            when (fieldName) {
                "make" -> tvErrVehicleMake.showText(msg)
                "model" -> tvErrVehicleModel.showText(msg)
                "owner_name" -> tvErrCustomerName.showText(msg)
                "owner_id" -> tvErrCustomerId.showText(msg)
                "year" -> tvErrYear.showText(msg)
                "plate_number" -> tvErrPlateNumber.showText(msg)
                "registration_exp" -> tvErrRegistrationExp.showText(msg)
                "color" -> tvErrColor.showText(msg)
            }
        }
    }

    override fun onBindView(): ActivityVehicleInfoBinding = ActivityVehicleInfoBinding.inflate(layoutInflater)

    override fun setOnClickListeners(): ActivityVehicleInfoBinding? = binding?.apply {
        // If the stage has no VehicleInfo, getUserInputs never calls this lambda, so validateInfo
        // does not run.
        btnContinue.onClick { getUserInputs { presenter.validateInfo(it) } }

        // clicking the registration expiry field opens the date picker dialog.
        edtRegistrationExp.onClick {
            WidgetUtil.openDatePicker(
                this@VehicleInfoActivity,
                "registration_exp", supportFragmentManager
            )
        }
    }

    override fun setUpViews(): ActivityVehicleInfoBinding? = binding?.apply {
        ActivityUtil.setUpToolbar(this@VehicleInfoActivity, R.id.toolbar, "", true)
        // All pre-filling and listener setup, including which plate field is visible, happens only
        // when the stage already carries a VehicleInfo. Otherwise these views keep their layout
        // state.
        stage.vehicleInfo?.let { info ->

            edtPlateNumberUAE.hideIf { isSAForCurrentCountry() }
            // The current-country check shows the letter-spinner plate layout and hides the UAE
            // plate field.
            rlSAPlat.showIf { isSAForCurrentCountry() }

            edtPlateNumber.run {
                setText(info.plateNumber)
                onTextChanged { tvErrPlateNumber.hide() }
            }
            // Both plate fields get the same stored number, so whichever one is visible shows it.
            edtPlateNumberUAE.run {
                setText(info.plateNumber)
                onTextChanged { tvErrPlateNumber.hide() }
            }

            // The three letter spinners map to the right, middle and left letters. The stored
            // values are spinner positions, as written back in getUserInputs.
            val arrayChars = resources.getStringArray(R.array.car_plate_chars).toMutableList()

            spPlateChar1.bindData(arrayChars, R.string.txt_letter_1, info.rightLetter, tvErrPlateNumber)
            spPlateChar2.bindData(arrayChars, R.string.txt_letter_2, info.middleLetter, tvErrPlateNumber)
            spPlateChar3.bindData(arrayChars, R.string.txt_letter_3, info.leftLetter, tvErrPlateNumber)

            spYear.run {
                // indexOfFirst returns -1 when the stored year is not in the list, so the
                // selection lands on 0, the hint. A year at index 2 selects position 3.
                val years = getManufactureYearsList()
                WidgetUtil.iniSpinner(this, years, getString(R.string.txt_year_hint), this@VehicleInfoActivity)
                onSelectItem { tvErrYear.hide() }
                // position 0 is the hint, so the matched year is shifted by one.
                setSelection(years.indexOfFirst { it == info.year } + 1)
            }

            // No text listener is needed here, because the expiry text changes only through the
            // date picker, and onDateSelected clears its error.
            edtRegistrationExp.setText(info.registrationExp)
            edtCustomerName.run {
                setText(info.ownerName)
                onTextChanged { tvErrCustomerName.hide() }
            }
            edtCustomerId.run {
                setText(info.ownerId)
                onTextChanged { tvErrCustomerId.hide() }
            }
        }
    }

    // HELPING METHODS
    /**
     * @param function receives the vehicle info filled with the user input.
     */
    private fun getUserInputs(function: (VehicleInfo) -> Unit) = binding?.apply {
        // Writes into the stage's own VehicleInfo object, so the entered values stay on the stage
        // even if validation then fails.
        stage.vehicleInfo?.run {
            make = (spVehicleMake.selectedItem as IdNameModel?)?.id
            model = (spVehicleModel.selectedItem as IdNameModel?)?.id
                // The plate is read from the field matching the country of the stored country id.
                plateNumber = if (isSABasedOnCountryId()) edtPlateNumber.text()?.trim()?.toString()
                    else edtPlateNumberUAE.text()?.trim()?.toString()
            // Takes the text of the selected item. When position 0, the hint, is selected, this is
            // the hint string.
            year = spYear.selectedItem.toString()
            // Positions, not letters, are stored. These are the same values that setUpViews later
            // passes to bindData.
            rightLetter = spPlateChar1.selectedItemPosition
            middleLetter = spPlateChar2.selectedItemPosition
            leftLetter = spPlateChar3.selectedItemPosition
            color = (spColor.selectedItem as IdNameModel?)?.id
            registrationExp = edtRegistrationExp.text()
            ownerName = edtCustomerName.text()
            ownerId = edtCustomerId.text()

            // Hands the same mutated object to the callback, which here is presenter.validateInfo.
            function(this)
        }
    }
}
