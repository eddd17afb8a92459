/*
 * Carries app-wide settings read from JSON: a contact number, store, social and web page links,
 * tracking options and a geozone limit. Because every property has a default, Kotlin emits a
 * no-argument constructor that Gson uses, so only keys present in the payload replace the
 * defaults.
 */
package com.selrino.provider.data.model.config

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so an instance can be
 * passed in an Intent or Bundle.
 */
@Parcelize
data class AppConfiguration(
    @SerializedName("morni_phone_number") @Expose val phoneNumber: String? = "920000000",
    @SerializedName("morni_provider_android_url") @Expose val appUrl: String? = "https://play.google.com/store/apps/details?id=com.example.provider",
    @SerializedName("morni_user_android_url") @Expose val morniUserAppUrl: String? = "https://play.google.com/store/apps/details?id=com.example.user",
    @SerializedName("twitter_url") @Expose val twitterUrl: String? = "https://twitter.com/exampleprovider",
    @SerializedName("instagram_url") @Expose val instagramUrl: String? = "https://www.instagram.com/exampleprovider",
    @SerializedName("whatsapp_url") @Expose val whatsAppUrl: String? = "https://api.whatsapp.com/send?phone=966920000000",
    @SerializedName("snapchat_url") @Expose val snapchatUrl: String? = "https://www.snapchat.com/add/exampleprovider",
    @SerializedName("faq_url") @Expose val faqURL: String? = "https://www.provider.example/providers_faq?locale=${Locale.getDefault().language}",
    @SerializedName("terms_url") @Expose val termsURL: String? = "https://www.provider.example/providers_terms_conditions?locale=${Locale.getDefault().language}",
    @SerializedName("about_url") @Expose val aboutUsURL: String? = "https://www.provider.example/about_us?locale=${Locale.getDefault().language}",
    @SerializedName("tracking") @Expose val tracking: Tracking? = Tracking(),
    @SerializedName("geozone_arrive_limit") @Expose val geozoneArriveLimit: Long? = null
) : Parcelable
