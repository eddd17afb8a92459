package com.selrino.provider.ui.sidemenu

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selrino.provider.R
import org.robolectric.shadows.ShadowDialog

/** What the user sees of a screen besides its own views: snackbar, AlertFragment, the latest dialog. */
object Seen {
    fun snackbar(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun alert(activity: FragmentActivity): String? =
        (activity.supportFragmentManager.findFragmentByTag("AlertFragment") as? DialogFragment)
            ?.dialog?.findViewById<TextView>(R.id.dialog_msg)?.text?.toString()

    /** The latest dialog's view with this id, while that dialog shows. */
    fun <T : View> inDialog(id: Int): T? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
}
