/*
 * Opens the bank-transfer screen and checks the account shown and that no last receipt exists yet.
 * It then picks a receipt photo through the chooser dialog, the permission result and an
 * ACTION_PICK result, and uploads it. The photo is a small PNG written to the cache dir and
 * returned as a file Uri. A second activity must then show the uploaded receipt as the last one.
 */
package com.selrino.provider.ui.sidemenu.wallet.transfer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 44: bank transfer: the account to pay to, the last receipt, a receipt photo picked and uploaded. */
@RunWith(RobolectricTestRunner::class)
class BankTransfersActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun pickedReceiptPhotoIsUploadedAndBecomesTheLastReceipt() {
        AppHost.signIn()
        val activity = Robolectric.buildActivity(BankTransfersActivity::class.java).setup().get()
        val views = activity.binding!!
        // The latest dialog here is the loading one, and the screen is ready once it has closed.
        AppHost.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(View.VISIBLE, views.rlRajhiAccountInfo.visibility)
        assertEquals(activity.getString(R.string.lbl_bank_account), views.tvRajhiAccount.text.toString())
        assertEquals(View.GONE, views.rlLastReceipt.visibility)

        views.btnUploadPhoto.performClick()
        // Uploading with no photo picked only shows a toast.
        assertEquals(activity.getString(R.string.please_upload_photo), ShadowToast.getTextOfLatestToast())

        // Tapping the image area opens a list dialog; item 0 is chosen, which leads to the
        // permission request answered below.
        views.rlSelectImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The permission is granted on the shadow and the result is fed straight to the activity
        // with request code 4477, as if the system prompt had been accepted.
        activity.onRequestPermissionsResult(4477, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(activity).nextStartedActivityForResult
        // With permission granted, the activity must start a pick for a result.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 40 by 30 bitmap compressed to PNG gives a real image file for the activity to read.
        val photo = File(app.cacheDir, "receipt.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(View.VISIBLE, views.ivSelectedPhoto.visibility)

        views.btnUploadPhoto.performClick()
        // The upload is asynchronous, and the last-receipt block appears once it has succeeded.
        AppHost.waitUntil { views.rlLastReceipt.visibility == View.VISIBLE }
        assertTrue(views.tvLastReceiptDate.text.isNotEmpty())
        // After the upload, the add-image hint must be visible again.
        assertEquals(View.VISIBLE, views.rlAddImageHint.visibility)

        val again = Robolectric.buildActivity(BankTransfersActivity::class.java).setup().get().binding!!
        // A new activity loads the receipt from the server, so its last-receipt block shows too.
        AppHost.waitUntil { again.rlLastReceipt.visibility == View.VISIBLE }
    }
}
