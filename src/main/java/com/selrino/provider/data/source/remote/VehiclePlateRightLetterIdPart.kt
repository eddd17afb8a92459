package com.selrino.provider.data.source.remote

import java.util.HashMap

import okhttp3.RequestBody

internal class VehiclePlateRightLetterIdPart(
    private val map: MutableMap<String, RequestBody?>,
    private val source: RemoteDataSource
) : (Any) -> Unit {

    /**
     * Any value is turned into a string with toString, then replaces earlier entries under this
     * key.
     */
    override fun invoke(p1: Any) {
        val requestBody = source.getRequestBody(p1.toString())
        map["vehicle_plate_right_letter_id"] = requestBody
    }
}
