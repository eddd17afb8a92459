package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.local.PrefsHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the saved token as a Bearer authorization (only once one is saved) and the app language
 * to every request.
 */
class AuthInterceptor(private val prefsHelper: PrefsHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val token = prefsHelper.getToken()
        if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
        prefsHelper.getLanguage()?.let { request.header("Accept-Language", it) }
        return chain.proceed(request.build())
    }
}
