/*
 * Holds one PayFort payment record whose snake_case JSON keys map to Kotlin properties through
 * Gson annotations, and which can travel between Android components as a Parcelable. Only id,
 * command, userId, isoTotal, total, sdkToken and eci lack defaults, so a Kotlin caller must supply
 * just those.
 */
package com.selrino.provider.data.model.wallet

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrino.provider.utils.Payment
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Parcelize generates the Parcelable code from the constructor properties. Defaults are evaluated
 * on each Kotlin construction: isoCurrency takes Payment.KEY_PAYFORT_CURRENCY, language takes the
 * device locale's code at that moment (for example "en" under an English locale), and rememberMe
 * starts as "NO".
 */
@Parcelize
data class PayFortResponse(
    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("command")
    val command: String,

    @Expose @SerializedName("user_id")
    val userId: Int,
    @Expose @SerializedName("iso_total")
    val isoTotal: Int,

    @Expose @SerializedName("iso_currency")
    val isoCurrency: String = Payment.KEY_PAYFORT_CURRENCY,
    @Expose @SerializedName("total")
    val total: Double,

    @Expose @SerializedName("language")
    val language: String = Locale.getDefault().language,

    @Expose @SerializedName("phone_number")
    val phoneNumber: String = "",
    @Expose @SerializedName("customer_email")
    val customerEmail: String = "",

    @Expose @SerializedName("merchant_reference")
    val merchantReference: String = "",

    @Expose @SerializedName("sdk_token")
    val sdkToken: String,
    @Expose @SerializedName("eci")
    val eci: String,
    @Expose @SerializedName("order_description")
    val orderDescription: String = "",

    @Expose @SerializedName("customer_name")
    val customerName: String = "",
    @Expose @SerializedName("settlement_reference")
    val settlementReference: String = "",
    @Expose @SerializedName("token")
    val token: String = "",

    @Expose @SerializedName("merchant_extra")
    val merchantExtra: String = "",
    @Expose @SerializedName("merchant_extra1")
    val merchantExtra1: String = "",
    @Expose @SerializedName("merchant_extra2")
    val merchantExtra2: String = "",
    @Expose @SerializedName("merchant_extra3")
    val merchantExtra3: String = "",
    @Expose @SerializedName("remember_me")
    val rememberMe: String = "NO"
) : Parcelable
