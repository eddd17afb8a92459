/*
 * Runs a signed-in provider's request through PhotosActivity and then checks the backend's copy of
 * that request. WorkManager is replaced by its test version with a synchronous executor. The
 * upload worker therefore runs on the calling thread as soon as its constraints are declared met.
 * The one test checks four things in order: continuing without photos shows the required-photos
 * snackbar; each of the four rows takes a camera shot; a large landscape shot is saved scaled
 * down; and the upload leaves the request in service with four images.
 */
package com.selrino.provider.ui.photos

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.selrino.provider.workers.UploadPhotosWorker
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Jobs 26 and 54: the request's required photos, each from the camera, uploaded by UploadPhotosWorker. */
@RunWith(RobolectricTestRunner::class)
class PhotosActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() {
        AppHost.setUp()
        // With SynchronousExecutor the worker runs inside setAllConstraintsMet further down, so
        // the backend can be read right after that call without waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        RequestFlow.signIn()
    }

    @Test
    fun everyPhotoIsRequiredThenUploadedAndTheServiceStarts() {
        // The request id is handed to the activity as KEY_OBJECT. The activity fills its photo
        // list asynchronously, which is why the test waits for four rows.
        val id = RequestFlow.arrived("towing")
        val photos = Robolectric.buildActivity(PhotosActivity::class.java, Intent(app, PhotosActivity::class.java)
            .putExtra("KEY_OBJECT", id)).setup().get()
        val list = photos.binding!!.rcvPhotos
        AppHost.waitUntil { list.adapter!!.itemCount == 4 }

        photos.binding!!.btnContinue.performClick()
        assertEquals(app.getString(R.string.msg_required_photos), RequestFlow.snackbar(list))

        val shots = (0 until 4).map { i ->
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // Only the first shot is 2400 by 1800; the others use takePhoto's default size. Each
            // call yields the shot's path, and these are collected in shots.
            if (i == 0) RequestFlow.takePhoto(photos, 2400, 1800) else RequestFlow.takePhoto(photos)
        }
        // A landscape shot is scaled down to the 1200-pixel width, keeping its shape.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Only the bounds are decoded. The saved copy is looked up in filesDir by the shot's file
        // name. 2400 by 1800 scaled to width 1200 gives a height of 1800 × 1200 / 2400 = 900.
        BitmapFactory.decodeFile(File(app.filesDir, File(shots[0]).name).path, bounds)
        assertEquals(1200 to 900, bounds.outWidth to bounds.outHeight)
        photos.binding!!.btnContinue.performClick()
        // The activity finishes once the upload is enqueued. Only then is the tagged work looked
        // up, and single() fails unless exactly one item was queued.
        AppHost.waitUntil { photos.isFinishing }
        val work = WorkManager.getInstance(app).getWorkInfosByTag(UploadPhotosWorker::class.java.name).get().single()
        // Declaring the constraints met lets the test driver run the worker now.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        val request = AppHost.backend.request(id)
        assertEquals("in_service", request.get("status").asString)
        assertTrue(request.getAsJsonObject("_images").keySet().containsAll(listOf("vehicle_front_image", "vehicle_right_image")))
        // Beyond the two named keys, the total of four means one image per photo row and no
        // extras.
        assertEquals(4, request.getAsJsonObject("_images").size())
    }
}
