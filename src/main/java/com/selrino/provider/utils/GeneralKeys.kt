/*
 * Shared constants: intent extra keys, defaults such as the country code and add-on quantity,
 * accept and reject actions for requests, and fixed labels for the platform, the Bugsnag tab and
 * the payment method.
 */
package com.selrino.provider.utils

object GeneralKeys {

    const val KEY_PHOTO_TYPE = "other"
    const val DEFAULT_COUNTRY_CODE = "966"
    /**
     * This is a Double, so add-on quantities default to 1.0 rather than an integer.
     */
    const val DEFAULT_ADD_ONS_QUANTITY = 1.0

    //intents keys
    const val KEY_SIGN_UP = "KEY_SiGN_UP"
    const val KEY_HINT_POSITION = "0"

    const val PROVIDER = "Provider"
    const val ANDROID = "android"

    const val KEY_OBJECT = "KEY_OBJECT"
    const val KEY_FORCE_UPDATE = "KEY_FORCE_UPDATE"
    const val KEY_ID = "KEY_ID"

    const val ACCEPT_REQUEST = "accept"
    const val REJECT_REQUEST = "reject"

    const val KEY_FORCE_LOG_OUT = "KEY_FORCE_LOG_OUT"
    const val KEY_BUSINESS_ERROR_MSG = "KEY_BUSINESS_ERROR_MSG"

    // Bugsnag tabs
    const val BUGSNAG_ENVIRONMENT_TAB = "Environment"

    //Payment methods
    const val PAYMENT_METHOD_ONLINE_PAYMENT = "online_payment"

    // Flags
    const val FROM_REQUEST_LIST_SCREEN = "FROM_REQUEST_LIST_SCREEN"

}
