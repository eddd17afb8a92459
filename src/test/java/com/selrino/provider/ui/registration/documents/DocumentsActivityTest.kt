/*
 * Drives DocumentsActivity for a registrant at missing_documents, answering its outside requests
 * through Robolectric's recorded activity starts. A gallery pick answers ACTION_PICK with a file
 * URI. A camera shot first writes a file where the EXTRA_OUTPUT URI points, then answers OK.
 * Continue enqueues one UploadDocsWorker job, found by its class-name tag, which the test
 * WorkManager runs only when setAllConstraintsMet is called with its id. The tests cover the path
 * to HomeActivity and the backend's profile_stage, a missing required document, one refused
 * document among good ones, and an unreachable server.
 */
package com.selrino.provider.ui.registration.documents

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.registration.Registrant
import com.selrino.provider.workers.UploadDocsWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Jobs 12 and 54: the missing documents picked from gallery or camera, uploaded by UploadDocsWorker. */
@RunWith(RobolectricTestRunner::class)
class DocumentsActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()
    /**
     * Queried again on each access, so it reflects whatever was enqueued since the last read.
     */
    private val uploads get() = WorkManager.getInstance(app).getWorkInfosByTag(UploadDocsWorker::class.java.name).get()

    @Before
    fun setUp() {
        AppHost.setUp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Both permissions are granted up front, so no runtime permission request stands between
        // the row click and the chooser or camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Registers an activity that handles ACTION_IMAGE_CAPTURE in the default category, so a
        // capture intent from the app resolves under Robolectric.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    private fun open(): DocumentsActivity {
        // Registrant.at signs in a new phone and advances it to missing_documents; the returned
        // Stage goes in as KEY_OBJECT.
        val intent = Intent(app, DocumentsActivity::class.java).putExtra("KEY_OBJECT", Registrant.at("missing_documents"))
        return Robolectric.buildActivity(DocumentsActivity::class.java, intent).setup().get()
    }

    private fun row(activity: DocumentsActivity, position: Int): View {
        // Scrolls first so the row gets a view holder; the wait covers the layout pass that
        // follows.
        val list = activity.binding!!.rcvDocuments.apply { scrollToPosition(position) }
        var row: View? = null
        // also stores the row's view in row while the lambda reports whether there is one yet.
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null }
        return row!!
    }

    /**
     * A 40 by 30 PNG written to cacheDir; each call overwrites the same file.
     */
    private fun photo() = File(app.cacheDir, "photo.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The chooser's gallery item, then the gallery answers with a photo. */
    private fun fromGallery(activity: DocumentsActivity, position: Int, picked: File = photo()) {
        row(activity, position).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The started pick intent is read back, and the activity receives an OK result carrying
        // the file's URI, as if the gallery had returned it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    /** The camera app writes its shot where the app asked (EXTRA_OUTPUT) and answers OK. */
    private fun fromCamera(activity: DocumentsActivity, position: Int) {
        // Unlike fromGallery, no chooser item is clicked, so the row click itself must start the
        // capture intent.
        row(activity, position).performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file behind the app's content URI ("pictures" is external-files-path Pictures in file_paths.xml).
        assertEquals("com.selrino.provider.fileprovider", output.authority)
        // The PNG is copied under the URI's last segment in Pictures, replacing any file of that
        // name. The OK result carries no data, because the shot is the file itself.
        photo().copyTo(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!), true)
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
    }

    private fun uploadAll(activity: DocumentsActivity, first: Int = 0) {
        (first..2).forEach { fromGallery(activity, it) }
        fromCamera(activity, 3)
        activity.binding!!.btnContinue.performClick()
        // single() fails unless exactly one upload job was enqueued; meeting its constraints lets
        // the test driver run it.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(uploads.single().id)
    }

    private fun snackbar(activity: Activity): String {
        // The upload's outcome arrives asynchronously, so the test waits for the snackbar's text
        // view to exist before reading it.
        AppHost.waitUntil { activity.findViewById<TextView>(R.id.snackbar_text) != null }
        return activity.findViewById<TextView>(R.id.snackbar_text).text.toString()
    }

    @Test
    fun pickedDocumentsAreUploadedAndOpenHome() {
        val activity = open()
        // The five document rows in order, read from their title views.
        assertEquals(listOf("National ID / Iqama", "Driving license", "Vehicle registration", "Personal photo", "IBAN certificate"),
            (0..4).map { row(activity, it).findViewById<TextView>(R.id.tvPhotoTitle).text.toString() })
        uploadAll(activity)
        // Drains the application's recorded starts until HomeActivity is found, since other starts
        // may come before it; generateSequence stops at the first null.
        AppHost.waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == HomeActivity::class.java.name }
        }
        // After the upload the backend holds the user at waiting_for_verification, and approving
        // the provider moves it to verified.
        assertEquals("waiting_for_verification", AppHost.backend.user(Registrant.phone)["profile_stage"].asString)
        AppHost.backend.approveProvider(Registrant.phone)
        assertEquals("verified", AppHost.backend.user(Registrant.phone)["profile_stage"].asString)
    }

    @Test
    fun missingRequiredDocumentIsReportedAndNothingIsUploaded() {
        val activity = open()
        fromGallery(activity, 0)
        activity.binding!!.btnContinue.performClick()
        assertEquals(app.getString(R.string.msg_required_photos), snackbar(activity))
        assertTrue(uploads.isEmpty())
    }

    @Test
    fun aDocumentTheServerRefusesFailsTheUploadThoughLaterOnesPass() {
        val activity = open()
        // A picked photo the app cannot read leaves its document empty, which the server refuses.
        fromGallery(activity, 0, File(app.cacheDir, "unreadable.jpg"))
        Thread.sleep(1_100) // the next picks are saved under another second's name
        // first = 1 keeps row 0's unreadable pick and fills rows 1 to 3 normally, so the single
        // refused document is enough to produce the error.
        uploadAll(activity, first = 1)
        assertEquals(app.getString(R.string.msg_error_upload_docs), snackbar(activity))
    }

    @Test
    fun failedUploadShowsTheError() {
        val activity = open()
        // Cut only after open() has signed in and reached missing_documents, so only the upload
        // meets the unreachable server.
        AppHost.serverReachable(false)
        uploadAll(activity)
        assertEquals(app.getString(R.string.msg_error_upload_docs), snackbar(activity))
    }
}
