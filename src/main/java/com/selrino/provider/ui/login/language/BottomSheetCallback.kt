/*
 * Lets the sheet tell its host that a selection was made, without passing any data.
 */
package com.selrino.provider.ui.login.language

interface BottomSheetCallback {
    fun onDataReceived()
}
