/*
 * String codes naming each full-solution destination, from client to safe yard.
 */
package com.selrino.provider.utils

object FullSolutionDestination {
    const val CLIENT = "client"
    const val COA = "coa"
    const val YARD = "yard"
    const val DA = "da"
    const val WORKSHOP = "workshop"
    const val SAFE_YARD = "safe_yard"
}
