/*
 * Background work that reads a JSON array of documents from its input data and uploads each one
 * through the repository under a fixed category. The result is local state shared by the upload
 * callbacks. It starts as failure, becomes success on an upload while no failure has been seen,
 * and any failure holds it at failure.
 */
package com.selrino.provider.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.upload.UploadRequest
import com.selrino.provider.data.model.user.registration.Document
import com.selrino.provider.data.source.DataSource

class UploadDocsWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            // Get all documents from input data
            val docs = inputData.getString("KEY_OBJECT")
            // Missing or malformed input throws here and is caught below, so the work fails
            // without uploading anything.
            val parsedList = Gson().fromJson(docs, Array<Document>::class.java).toList()

            uploadDocuments(parsedList)
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun uploadDocuments(
        docs: List<Document>
    ): Result {

        // Starts as failure, so an empty list returns failure, and so does a run where no callback
        // has fired.
        var result: Result = Result.failure()
        // Once set, this flag stops any later success callback from overwriting the failure.
        var anyFailed = false

        docs.forEach {
            // Each document goes up as a separate UploadRequest that carries its own uri and type.
            Injection.provideRepository().uploadDocument(
                "missing_documents",
                UploadRequest(it.uri, it.type), object : DataSource.UploadDocumentCallback {
                    // One failure fails the whole work, whatever the other uploads return.
                    override fun onFailure(error: MorniError) {
                        // set failure
                        result = Result.failure()
                        anyFailed = true
                    }

                    override fun onUploadDocument() {
                        // set success
                        if (!anyFailed) result = Result.success()
                    }
                }
            )
        }

        return result
    }

}
