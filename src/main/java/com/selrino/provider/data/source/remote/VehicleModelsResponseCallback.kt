package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleModelsResponseCallback(private val callback:DataSource.GetVehicleModelsCallback,
                                    private val source: RemoteDataSource):Callback<Any>{
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if(response.isSuccessful){
            // The Any body is cast to a nullable list; a null body passes through.
            callback.onGetVehicleModels(response.body() as List<Nothing>?)
        }else{
            // Non-2xx statuses send the code and error body to getError.
            callback.onFailure(source.getError(response.code(),response.errorBody()))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback.onFailure(source.getError(-1,t))
    }

}
