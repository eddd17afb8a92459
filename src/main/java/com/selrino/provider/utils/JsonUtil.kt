/*
 * Parses JSON text with a fresh Gson instance into one object, or into a list of the given element
 * class; a null string yields null.
 */
package com.selrino.provider.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

fun<T> String?.toListOfObject(classOfT: Class<T>?) : List<T>? {
    val itemType: Type = TypeToken.getParameterized(List::class.java, classOfT).type
    return Gson().fromJson<List<T>>(this, itemType)
}

fun<T> String?.toObject(classOfT: Class<T>) : T? {
    return Gson().fromJson(this, classOfT)
}
