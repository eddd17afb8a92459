/*
 * Availability states as lowercase strings: online, offline and busy.
 */
package com.selrino.provider.utils

object UserStatus {
    const val ONLINE = "online"
    const val OFFLINE = "offline"
    const val BUSY = "busy"
}
