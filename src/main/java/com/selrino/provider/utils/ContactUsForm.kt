/*
 * Names the bundle keys for the contact-us form's name, email, phone and message fields.
 */
package com.selrino.provider.utils

object ContactUsForm {
    const val KEY_NAME = "KEY_NAME"
    const val KEY_EMAIL = "KEY_EMAIL"
    const val KEY_PHONE = "KEY_PHONE"
    const val KEY_MESSAGE = "KEY_MESSAGE"
}
