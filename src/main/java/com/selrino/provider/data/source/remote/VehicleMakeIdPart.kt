package com.selrino.provider.data.source.remote

import okhttp3.RequestBody

internal class VehicleMakeIdPart(
    private val map: MutableMap<String, RequestBody?>,
    private val source: RemoteDataSource
) : (String) -> Unit {

    /**
     * Wraps the value and stores it under a fixed key, replacing any earlier entry.
     */
    override fun invoke(value: String) {
        map["vehicle_make_id"] = source.getRequestBody(value)
    }
}
