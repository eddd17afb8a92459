/*
 * Registers for Google Play activity-transition updates and forwards each detected transition to
 * one listener. startRecognition builds ENTER-only transitions for six activity types and stores
 * the listener in this object. It then gives the API a broadcast PendingIntent aimed at
 * ActivityRecognitionReceiver. The receiver unpacks the ActivityTransitionResult from the intent,
 * maps each event's raw type to ActivityType and calls the stored listener. stopRecognition
 * unregisters with the PendingIntent saved by startRecognition, so it depends on startRecognition
 * having run first.
 */
package com.selrino.provider.activityrecognition

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.selrino.provider.utils.LogsUtil

object ActivityRecognitionInteractor {

    private const val TAG: String = "ActivityRecognition"

    /**
     * The receiver reads this through the object. It lives only in memory, so if the process is
     * recreated before a broadcast arrives the field is null and the events are dropped.
     */
    private var mRecognitionListener: ActivityRecognitionListener? = null

    /**
     * Kept so stopRecognition can pass the same PendingIntent that was used to register.
     */
    private var mPendingIntent: PendingIntent? = null

    @JvmStatic
    fun startRecognition(context: Context, listener: ActivityRecognitionListener) {
        val transitions: MutableList<ActivityTransition> = mutableListOf()
        val transitionType = listOf(
            ActivityType.RUNNING.id,
            ActivityType.WALKING.id,
            ActivityType.STILL.id,
            ActivityType.IN_VEHICLE.id,
            ActivityType.ON_FOOT.id,
            ActivityType.ON_BICYCLE.id
        )
        // Only ENTER transitions are requested, so the listener hears when an activity begins,
        // never when it ends.
        transitionType.forEach { type: Int ->
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(type)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
        }

        // A second start replaces the previous listener, and only the latest one receives events.
        mRecognitionListener = listener

        val intent = Intent(context, ActivityRecognitionReceiver::class.java).apply {
            action = ActivityRecognitionReceiver.ACTIVITY_RECOGNITION_RECEIVER_ACTION
        }
        // The system fills the transition result into the intent, so it must stay mutable: from
        // API 31 that takes FLAG_MUTABLE, older versions are mutable with no flags.
        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE
        }

        // Request code 0 with the same explicit intent means repeated calls get back an equal
        // PendingIntent.
        mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag)
        val task = ActivityRecognition.getClient(context).requestActivityTransitionUpdates(
            ActivityTransitionRequest(transitions),
            mPendingIntent
        )
        task.addOnSuccessListener { LogsUtil.printErrorLog(TAG, "SUCCESS") }
        task.addOnFailureListener(this::onStartFailure)
    }

    @JvmStatic
    fun stopRecognition(context: Context) {
        val task = ActivityRecognition.getClient(context).removeActivityTransitionUpdates(mPendingIntent)
        // The PendingIntent is cancelled only after the API confirms removal. If removal fails it
        // stays alive and the failure is only logged.
        task.addOnSuccessListener { mPendingIntent?.cancel() }
        task.addOnFailureListener(this::onStopFailure)
    }

    private fun onStartFailure(e: Exception) {
        LogsUtil.printErrorLog(TAG, "FAILURE -> $e")
    }

    private fun onStopFailure(e: Exception) {
        LogsUtil.printErrorLog(TAG, "Transitions could not be unregistered: $e")
    }

    class ActivityRecognitionReceiver : BroadcastReceiver() {

        companion object {
            const val ACTIVITY_RECOGNITION_RECEIVER_ACTION =
                "ACTIVITY_RECOGNITION_RECEIVER_ACTION"
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // The action check makes the receiver ignore any broadcast that is not the transition
            // intent built in startRecognition.
            if (intent != null && intent.action == ACTIVITY_RECOGNITION_RECEIVER_ACTION) {
                if (ActivityTransitionResult.hasResult(intent)) {
                    val result = ActivityTransitionResult.extractResult(intent)
                    if (result != null) {
                        // One result can hold several events, and each one is delivered in order
                        // as a separate callback.
                        for (event in result.transitionEvents) {
                            mRecognitionListener?.onUserActivityChange(toEnum(event.activityType))
                        }
                    }
                }
            }

        }

        /**
         * Any type outside the six registered ones falls back to UNKNOWN; for example,
         * DetectedActivity.TILTING maps to UNKNOWN.
         */
        private fun toEnum(id: Int): ActivityType {
            return when (id) {
                ActivityType.IN_VEHICLE.id -> ActivityType.IN_VEHICLE
                ActivityType.ON_BICYCLE.id -> ActivityType.ON_BICYCLE
                ActivityType.ON_FOOT.id -> ActivityType.ON_FOOT
                ActivityType.WALKING.id -> ActivityType.WALKING
                ActivityType.RUNNING.id -> ActivityType.RUNNING
                ActivityType.STILL.id -> ActivityType.STILL
                else -> ActivityType.UNKNOWN
            }
        }

    }

    interface ActivityRecognitionListener {
        fun onUserActivityChange(newUserActivityType: ActivityType)
    }

    /**
     * id holds the DetectedActivity constant so it can be compared directly with
     * event.activityType. UNKNOWN is never registered and only serves as the fallback in toEnum.
     */
    enum class ActivityType(val id: Int) {
        RUNNING(DetectedActivity.RUNNING),
        WALKING(DetectedActivity.WALKING),
        STILL(DetectedActivity.STILL),
        IN_VEHICLE(DetectedActivity.IN_VEHICLE),
        ON_FOOT(DetectedActivity.ON_FOOT),
        ON_BICYCLE(DetectedActivity.ON_BICYCLE),
        UNKNOWN(DetectedActivity.UNKNOWN)
    }

}
