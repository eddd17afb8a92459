/*
 * Models one service request as read from server JSON with Gson and passed between Android
 * components as a Parcelable. Every property is nullable, so a key absent from the JSON leaves its
 * property null rather than failing. Gson maps each key named in @SerializedName to its property.
 * The destination property has no @SerializedName, so Gson matches it by the field name itself. If
 * Gson is built to honour @Expose only, customerPhoneNumber, which lacks @Expose, is neither read
 * nor written.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrino.provider.data.model.user.Service
import com.selrino.provider.data.model.user.UserLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class Request(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("notification_id")
    @Expose
    var notificationID: String? = null,

    @SerializedName("cancellable")
    @Expose
    var isCancellable: Boolean? = null,

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,

    @SerializedName("customer")
    @Expose
    var customer: Customer? = null,

    @SerializedName("customer_review")
    @Expose
    var customerReview: RateRequest? = null,

    @SerializedName("drop_off_location")
    @Expose
    var dropOffLocation: UserLocation? = null,

    @SerializedName("localized_status")
    @Expose
    var localizedStatus: String? = null,

    @SerializedName("note")
    @Expose
    var note: String? = null,

    @SerializedName("pick_up_location")
    @Expose
    var pickUpLocation: UserLocation? = null,

    @SerializedName("provider_review")
    @Expose
    var providerReview: RateRequest? = null,

    @SerializedName("receipt")
    @Expose
    var receipt: Receipt? = null,

    @SerializedName("service")
    @Expose
    var service: Service? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("start_meter_at")
    @Expose
    var meterStartTime: String? = null,

    @SerializedName("timer_expiration")
    @Expose
    var timerExpiration: String? = null,

    @SerializedName("trip_map_url")
    @Expose
    var tripMapUrl: String? = null,

    @SerializedName("eta")
    @Expose
    var eta: Long? = null,

    @SerializedName("missing_documents")
    @Expose
    var requiredPhotos: List<Photo>? = null,

    @SerializedName("available_destinations")
    @Expose
    var destinations: List<Destination>? = null,

    @SerializedName("stage")
    @Expose
    var stage: String? = null,

    @Expose
    var destination: Destination? = null,

    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null,

    @SerializedName("vehicle_confirmed")
    @Expose
    var isVehicleVerified: Boolean?,

    @SerializedName("transportation_agreement_required")
    @Expose
    var isTransportationAgreementRequired: Boolean?,

    @SerializedName("localized_payment_method")
    @Expose
    var paymentMethod: String? = null,

    @SerializedName("localized_provider_disclaimer")
    @Expose
    var disclaimer: String? = null,

    @SerializedName("next_destination")
    @Expose
    var nextDestination: Destination? = null,

    @SerializedName("customer_phone_number")
    var customerPhoneNumber: String? = null,

    @SerializedName("has_membership")
    @Expose
    var hasMembership: Boolean? = null

) : Parcelable
