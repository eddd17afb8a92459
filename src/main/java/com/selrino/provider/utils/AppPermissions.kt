/*
 * Holds request codes for permission and activity results, plus one dialog tag. The codes, and
 * those in Constants, are all distinct, so a result handler can tell them apart.
 */
package com.selrino.provider.utils

object AppPermissions {

    const val REQUEST_CODE_LOCATION = 1551
    const val REQUEST_CODE_PUSH_NOTIFICATION = 1552
    const val REQUEST_CODE_FULL_SCREEN_REQUEST = 1553
    const val CAMERA_REQUEST_PERMISSION_CODE = 3355
    const val GALLERY_REQUEST_PERMISSION_CODE = 4477

    const val REQUEST_CODE_SELECT_FROM_GALLERY = 75
    const val REQUEST_CODE_CAMERA_CAPTURE = 6699
    const val REQUEST_CODE_PHONE_CALL = 7704

    const val REQUEST_CODE_RECOGNITION = 11

    const val PERMISSIONS_DIALOG_REQUEST = "PERMISSIONS_DIALOG_REQUEST"
}
