/*
 * Compares the services screen with the services array in the signed-in provider's backend record.
 * It checks the item count, the first row's name, and that the first row's icon finishes loading
 * as a bitmap.
 */
package com.selrino.provider.ui.sidemenu.services

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.selrino.provider.AppHost
import com.selrino.provider.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 40: the provider's services from the saved user, each with its icon and name. */
@RunWith(RobolectricTestRunner::class)
class ServicesActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun listsTheProvidersServicesWithIcons() {
        val phone = AppHost.signIn()
        // Names keep backend order, so row 0 must match the first entry.
        val names = AppHost.backend.user(phone)["services"].asJsonArray.map { it.asJsonObject["name"].asString }
        val list = Robolectric.buildActivity(ServicesActivity::class.java).setup().get().binding!!.rcvServices
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(names.size, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(names[0], row.findViewById<TextView>(R.id.tvServiceName).text.toString())
        // The icon loads asynchronously, and a BitmapDrawable in the view marks its arrival.
        AppHost.waitUntil { row.findViewById<ImageView>(R.id.ivServiceIcon).drawable is BitmapDrawable }
    }
}
