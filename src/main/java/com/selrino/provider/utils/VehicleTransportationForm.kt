/*
 * Groups constant string keys for a vehicle transportation form, covering the customer, vehicle
 * details, condition, signature and inspection list.
 */
package com.selrino.provider.utils

object VehicleTransportationForm {

    const val KEY_CUSTOMER_NAME = "customer_name"
    const val KEY_CUSTOMER_ID = "customer_national_id_number"
    /**
     * Unlike the keys of the same name in VehicleInfoForm, the make and model keys here name id
     * fields.
     */
    const val KEY_MAKE = "vehicle_make_id"
    const val KEY_YEAR = "vehicle_year"
    const val KEY_MODEL = "vehicle_model_id"
    const val KEY_PLATE = "vehicle_plate_digits"
    const val KEY_COLOR = "vehicle_color"
    const val KEY_CONDITION = "vehicle_condition"
    const val KEY_CUSTOMER_SIGNATURE = "customer_signature"
    const val KEY_INSPECTION_LIST = "vehicle_inspection"

}
