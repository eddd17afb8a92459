/*
 * Accepts a value of any type, turns it into text with toString, and stores it as a request body
 * under vehicle_plate_right_letter_id in the shared map.
 */
package com.selrino.provider.data.source.remote

import okhttp3.RequestBody

internal class VehiclePlateRightLetterIdPart(
    private val map: MutableMap<String, RequestBody?>,
    private val source: RemoteDataSource
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // The map is shared with its owner, so this entry changes the map the caller later sends.
        map["vehicle_plate_right_letter_id"] = source.getRequestBody(value.toString())
    }
}
