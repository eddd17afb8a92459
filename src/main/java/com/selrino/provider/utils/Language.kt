/*
 * Language codes the app uses, as lowercase two-letter strings.
 */
package com.selrino.provider.utils

object Language {
    const val EN = "en"
    const val AR = "ar"
    const val UR = "ur"
    const val HI = "hi"
}
