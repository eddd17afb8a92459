/*
 * Constants for PayFort: the currency code and a request code.
 */
package com.selrino.provider.utils

object Payment {
    const val KEY_PAYFORT_CURRENCY = "SAR"
    const val KEY_PAYFORT_REQUEST_CODE = 63920
}
