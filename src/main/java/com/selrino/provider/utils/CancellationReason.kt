/*
 * Lists the string values for cancellation reasons; note that OTHER maps to "others".
 */
package com.selrino.provider.utils

object CancellationReason {
    const val MECHANICAL_ISSUE = "mechanical_issue"
    const val CLIENT_NOT_RESPONDING = "client_not_responding"
    const val CLIENT_TOO_FAR = "client_too_far"
    const val NO_ACCIDENT_REPORT = "no_accident_report"
    const val OTHER = "others"
}
