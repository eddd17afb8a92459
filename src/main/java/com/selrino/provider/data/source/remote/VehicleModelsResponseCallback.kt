/*
 * Routes the vehicle-model list of IdNameModel items from a 2xx reply to onGetVehicleModels, while
 * an error status reaches onFailure via getError with the code and error body.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleModelsResponseCallback(private val callback:DataSource.GetVehicleModelsCallback,
                                    private val source: RemoteDataSource):Callback<List<IdNameModel>>{
    override fun onResponse(call: Call<List<IdNameModel>>, response: Response<List<IdNameModel>>) {
        if(response.isSuccessful){
            callback.onGetVehicleModels(response.body())
        }else{
            callback.onFailure(source.getError(response.code(),response.errorBody()))
        }
    }

    override fun onFailure(call: Call<List<IdNameModel>>, t: Throwable) {
        // Called when there is no HTTP response at all, so -1 is passed as the status together
        // with the throwable.
        callback.onFailure(source.getError(-1,t))
    }

}
