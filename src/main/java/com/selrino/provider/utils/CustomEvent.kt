/*
 * Holds the name of the custom analytics event for opening the splash screen.
 */
package com.selrino.provider.utils

object CustomEvent {
    const val OPEN_SPLASH_SCREEN = "open_splash_screen"
}
