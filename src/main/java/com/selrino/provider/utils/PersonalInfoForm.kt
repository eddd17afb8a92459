/*
 * Field keys for the personal-info form; each value is the snake_case field name, e.g. KEY_ID maps
 * to national_id.
 */
package com.selrino.provider.utils

object PersonalInfoForm {
    const val KEY_FIRST_NAME = "first_name"
    const val KEY_LAST_NAME  = "last_name"
    const val KEY_ID         = "national_id"
    const val KEY_ID_EXP     = "national_id_exp"
    const val KEY_LICENCE_EXP= "driving_license_exp"
    const val KEY_BIRTH_DATE = "date_of_birth"
    const val KEY_NATIONALITY= "nationality"
    const val KEY_CITY       = "city"
    const val KEY_EMAIL      = "email"
    const val KEY_IBAN       = "iban_number"
}
