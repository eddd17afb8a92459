/*
 * Checks a user's status against fixed strings, and the nullable forms return false for a null
 * user.
 */
@file:JvmName("UserUtilKt")

package com.selrino.provider.utils

import com.selrino.provider.data.model.user.User

fun User.isNotBusy(): Boolean = status != "busy"

fun User?.isBusy(): Boolean = this?.status == "busy"

fun User?.isOnline(): Boolean = this?.status == "online"
