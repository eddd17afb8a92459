// Stand-in for the payment SDK's view extension gone(): hides the view and frees its space.
package com.payfort.fortpaymentsdk.utils

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
