/*
 * String identifiers for the kinds of service request, such as towing and between_city.
 */
package com.selrino.provider.utils

object RequestType {
    const val TOWING = "towing"
    const val FULL_SOLUTION = "full_solution"
    const val RSA = "rsa"
    const val PICKANDDROP = "pick_and_drop"
    const val BETWEEN_CITY = "between_city"
}
