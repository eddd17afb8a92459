package com.selrino.provider.data.source.remote

import java.util.HashMap

import okhttp3.RequestBody

internal class VehicleColorPart(
    private val map: MutableMap<String, RequestBody?>,
    private val source: RemoteDataSource
) : (String) -> Unit {

    /**
     * Wraps the value and stores it under a fixed key, replacing any earlier entry.
     */
    override fun invoke(p1: String) {
        val requestBody = source.getRequestBody(p1)
        map["vehicle_color"] = requestBody
    }
}
