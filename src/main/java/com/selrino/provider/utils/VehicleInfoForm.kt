/*
 * Groups constant string keys for the owner, registration and vehicle-detail fields of a vehicle
 * information form.
 */
package com.selrino.provider.utils

object VehicleInfoForm {

    const val KEY_OWNER_NAME = "owner_name"
    const val KEY_OWNER_ID = "owner_id"
    const val KEY_REGISTRATION_EXP = "registration_exp"
    const val KEY_MAKE = "make"
    const val KEY_MODEL = "model"
    const val KEY_COLOR = "color"
    const val KEY_YEAR = "year"
    const val KEY_PLATE = "plate_number"

}
