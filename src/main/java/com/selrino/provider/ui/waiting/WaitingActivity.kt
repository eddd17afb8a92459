package com.selrino.provider.ui.waiting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.selrino.provider.databinding.ActivityWaitingBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.Broadcast

/**
 * Shown after the provider accepts an offer, generates a receipt or confirms a payment, until the
 * next notification moves the request on. winner_provider and receipt_generation open their
 * screens with a cleared stack, which closes this one. Any other outcome (loser_provider,
 * cancellation, ...) is broadcast as ACTION_REQUEST_UPDATES after ProcessingController has set the
 * status online and alerted on Home, so this screen closes and Home shows below.
 */
class WaitingActivity : AppCompatActivity() {

    private var binding: ActivityWaitingBinding? = null

    private val requestUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            finish()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ActivityUtil.getAppContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWaitingBinding.inflate(layoutInflater).also { setContentView(it.root) }
        ContextCompat.registerReceiver(
            this,
            requestUpdatesReceiver,
            IntentFilter(Broadcast.ACTION_REQUEST_UPDATES),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(requestUpdatesReceiver)
        binding = null
        super.onDestroy()
    }

    // Back navigation is disabled: the wait ends only with the next update.
    override fun onBackPressed() {}
}
