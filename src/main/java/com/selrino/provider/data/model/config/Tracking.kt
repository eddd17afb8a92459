/*
 * Holds tracking intervals in milliseconds, picked by online or offline state and by activity
 * (busy, vehicle or bicycle, walking or running, still), read from JSON and passed between Android
 * components as a Parcelable.
 */
package com.selrino.provider.data.model.config

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; a
 * reflection-based parser that uses it keeps these defaults, from 5 seconds busy to 4 hours
 * offline still, for any key missing from the JSON.
 */
@Parcelize
data class Tracking(
    @Expose
    @SerializedName("online_busy_interval")
    val onlineBusyInterval: Long? = TimeUnit.SECONDS.toMillis(5),
    @Expose
    @SerializedName("online_vehicle_bicycle_interval")
    val onlineVehicleBicycleInterval: Long? = TimeUnit.MINUTES.toMillis(1),
    @Expose
    @SerializedName("online_walking_running_interval")
    val onlineWalkingRunningInterval: Long? = TimeUnit.MINUTES.toMillis(10),
    @Expose
    @SerializedName("online_still_interval")
    val onlineStillInterval: Long? = TimeUnit.HOURS.toMillis(1),
    @Expose
    @SerializedName("offline_vehicle_bicycle_interval")
    val offlineVehicleBicycleInterval: Long? = TimeUnit.MINUTES.toMillis(10),
    @Expose
    @SerializedName("offline_walking_running_interval")
    val offlineWalkingRunningInterval: Long? = TimeUnit.MINUTES.toMillis(30),
    @Expose
    @SerializedName("offline_still_interval")
    val offlineStillInterval: Long? = TimeUnit.HOURS.toMillis(4),
) : Parcelable
