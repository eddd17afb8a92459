/*
 * String identifiers for the registration stages, in lowercase snake_case.
 */
package com.selrino.provider.utils

object RegistrationStages {
    const val PERSONAL_INFO = "personal_info"
    const val SERVICES_INFO = "services_info"
    const val MISSING_DOCUMENTS = "missing_documents"
    const val VEHICLE_INFO = "vehicle_info"
}
