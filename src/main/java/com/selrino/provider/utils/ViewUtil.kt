/*
 * Provides View animation helpers and turns drawable resources into map marker icons. One lazily
 * built, endlessly repeating spin is shared by every view that calls rotate. The slide helpers
 * load a resource animation and start it only when the view's visibility allows it. When the slide
 * ends, they post the caller's callback to the main thread. The marker conversion reports to the
 * crash log and returns null if drawing fails.
 */
package com.selrino.provider.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.selrino.provider.R
import com.selrino.provider.data.model.error.MorniError

/** ANIMATIONS **/

private val mStatusToggleAnimator by lazy {
    // Animation.RESTART has the same value as RELATIVE_TO_SELF, so the 0.5f pivots put the centre
    // of rotation at the middle of the view.
    RotateAnimation(
        0F,
        360F,
        Animation.RESTART,
        0.5f,
        Animation.RESTART,
        0.5f
    ).apply {
        duration = 500L
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }
}

fun View.rotate() {
    startAnimation(mStatusToggleAnimator)
}

fun View.slideDown(body: () -> Unit) {
    // Only a visible view slides down, and otherwise body is never called. Visibility is not
    // changed here, so the view stays visible after the slide.
    if (visibility == View.VISIBLE) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                Handler(Looper.getMainLooper()).post {
                    body.invoke()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        startAnimation(animation)
    }
}

fun View.slideUp(body: () -> Unit) {
    if (visibility != View.VISIBLE) {
        // The view is made visible before the slide starts. A view that is already visible gets no
        // animation, and body is never called.
        visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                Handler(Looper.getMainLooper()).post {
                    body.invoke()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        startAnimation(animation)
    }
}

/** END ANIMATIONS **/


/**
 *  Some extension functions
 */

fun Context.toBitmapDescriptor(
    @DrawableRes iconResId: Int,
    @Px width: Int = 48,
    @Px height: Int = 68
): BitmapDescriptor? {
    return try {
        val mapDrawable = ResourcesCompat.getDrawable(resources, iconResId, null)
        val bitmap = mapDrawable?.toBitmap(width, height)
        // If the drawable cannot be loaded, the icon resource is passed straight to the map
        // factory instead.
        if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap)
        else BitmapDescriptorFactory.fromResource(iconResId)
    } catch (err: Throwable) {
        LogsUtil.notifyCrashlytics(
            MorniError(
                message = "Can't draw provider marker.. -> ${err.localizedMessage}"
            )
        )
        null
    }
}
