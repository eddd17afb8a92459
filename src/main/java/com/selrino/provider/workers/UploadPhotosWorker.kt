/*
 * Background work that reads a JSON array of photos and a request ID from its input data, then
 * uploads each photo against that ID through the repository. The result is local state shared by
 * the upload callbacks. It starts as failure, becomes success on an upload while no failure has
 * been seen, and any failure holds it at failure.
 */
package com.selrino.provider.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Photo
import com.selrino.provider.data.model.upload.UploadRequest
import com.selrino.provider.data.source.DataSource

class UploadPhotosWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            // Get all photos from input data
            val photos = inputData.getString("KEY_OBJECT")
            // Missing or malformed photo JSON throws here and is caught below, so the work fails
            // without uploading anything.
            val parsedList = Gson().fromJson(photos, Array<Photo>::class.java).toList()
            // The ID may be null, because getString returns null for an absent key. It is passed
            // unchanged to every upload.
            val requestID = inputData.getString("KEY_ID")

            uploadPhotos(requestID, parsedList)
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun uploadPhotos(requestID: String? , photos: List<Photo>): Result {

        // Starts as failure, so an empty photo list returns failure, and so does a run where no
        // callback has fired.
        var result: Result = Result.failure()
        // Once set, this flag stops any later success callback from overwriting the failure.
        var anyFailed = false

        photos.forEach {
            Injection.provideRepository().uploadPhoto(
                requestID,
                UploadRequest(it.uri, it.type),
                object : DataSource.UploadPhotoCallback {
                    // One failure fails the whole work, whatever the other uploads return.
                    override fun onFailure(error: MorniError) {
                        // set failure
                        result = Result.failure()
                        anyFailed = true
                    }

                    override fun onUploadPhoto() {
                        // set success
                        if (!anyFailed) result = Result.success()
                    }
                }
            )
        }

        return result
    }

}
