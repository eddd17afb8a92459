/*
 * Account state strings: the nested ProfileStages holds the profile review stages, and NO_PAYMENT
 * sits at top level.
 */
package com.selrino.provider.utils

object UserAccount {
    object ProfileStages {
        const val MISSING_DATA = "missing_data"
        const val VERIFIED = "verified"
        const val WAITING_FOR_VERIFICATION = "waiting_for_verification"
        const val REGISTERING = "registering"
    }

    const val NO_PAYMENT = "no_payment"
}
