/*
 * Gathers a vehicle's make, model, plate, condition, inspection and color, and Gson maps each
 * annotated field to the key in its @SerializedName. The plate is split into a digit string and
 * three integer letter ids.
 */
package com.selrino.provider.data.model.vehicle

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleTransportationRequest(

    @Expose
    @SerializedName(value = "vehicle_make_id")
    var make: String? = null,

    @Expose
    @SerializedName(value = "vehicle_model_id")
    var model: String? = null,

    @Expose
    @SerializedName(value = "vehicle_plate_digits")
    var plateNumber: String? = null,

    @Expose
    @SerializedName(value = "vehicle_plate_right_letter_id")
    var rightLetter: Int? = null,

    @Expose
    @SerializedName(value = "vehicle_plate_middle_letter_id")
    var middleLetter: Int? = null,

    @Expose
    @SerializedName(value = "vehicle_plate_left_letter_id")
    var leftLetter: Int? = null,

    @Expose
    @SerializedName(value = "vehicle_condition")
    var condition: String? = null,

    @Expose
    @SerializedName(value = "vehicle_inspection")
    var inspectionElementsJson: String? = null,

    var signatureUri: Uri? = null,

    @Transient
    var isVehiclePlateMandatory: Boolean = false,


    @Expose
    @SerializedName(value = "color")
    var color: String? = null,

    ) : Parcelable {

    override fun toString(): String {
        return "VehicleTransportationRequest(make=$make, model=$model, plateNumber=$plateNumber, " +
                "rightLetter=$rightLetter, middleLetter=$middleLetter, leftLetter=$leftLetter, " +
                "condition=$condition, inspectionElementsJson=$inspectionElementsJson, " +
                "signatureUri=$signatureUri, isVehiclePlateMandatory=$isVehiclePlateMandatory, color=$color)"
    }
}
