/*
 * Holds the name of the custom analytics parameter carrying the user's name.
 */
package com.selrino.provider.utils

object CustomParam {
    const val USER_NAME = "user_name"
}
