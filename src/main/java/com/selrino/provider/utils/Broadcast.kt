/*
 * Names the broadcast action and extra key used for request-update broadcasts.
 */
package com.selrino.provider.utils

object Broadcast {
    const val ACTION_REQUEST_UPDATES: String = "ACTION_REQUEST_UPDATES"
    const val KEY_UPDATES: String = "KEY_UPDATES"
}
