/*
 * Holds the name of the custom analytics user property for the phone number.
 */
package com.selrino.provider.utils

object CustomProperty {
    const val USER_PHONE_NUMBER = "user_phone_number"
}
