/*
 * Keys naming the eight vehicle photos, one for each side and corner; each value is the constant's
 * name in lower case.
 */
package com.selrino.provider.utils

object Photo {
    const val VEHICLE_FRONT_IMAGE = "vehicle_front_image"
    const val VEHICLE_BACK_IMAGE = "vehicle_back_image"
    const val VEHICLE_LEFT_IMAGE = "vehicle_left_image"
    const val VEHICLE_RIGHT_IMAGE = "vehicle_right_image"
    const val VEHICLE_FRONT_LEFT_IMAGE = "vehicle_front_left_image"
    const val VEHICLE_FRONT_RIGHT_IMAGE = "vehicle_front_right_image"
    const val VEHICLE_BACK_LEFT_IMAGE = "vehicle_back_left_image"
    const val VEHICLE_BACK_RIGHT_IMAGE = "vehicle_back_right_image"
}
