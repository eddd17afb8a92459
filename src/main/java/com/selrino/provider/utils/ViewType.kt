/*
 * Two string constants name the message display styles, toast and snackbar.
 */
package com.selrino.provider.utils

object ViewType {

    const val TOAST = "TOAST"
    const val SNACKBAR = "SNACKBAR"

}
