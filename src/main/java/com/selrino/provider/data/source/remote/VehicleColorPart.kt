/*
 * A function object that, each time it is called, writes the given string as a request body under
 * KEY_COLOR in the shared part map. A later call replaces the earlier entry.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.utils.VehicleTransportationForm

import okhttp3.RequestBody

internal class VehicleColorPart(
    private val map: MutableMap<String, RequestBody?>,
    private val source: RemoteDataSource
) : (String) -> Unit {

    override fun invoke(value: String) {
        map[VehicleTransportationForm.KEY_COLOR] = source.getRequestBody(value)
    }
}
