/*
 * Builds a new MorniMessagesSdk on each call, set up from stored preferences with the auth header,
 * base URL, token and device language. Each public entry point then opens the message list, opens
 * one message, or fetches the unread count.
 */
package com.selrino.provider.messages

import android.app.Activity
import com.morni.mornimessagecenter.integration.MorniMessagesSdk
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.data.source.remote.AuthInterceptor
import java.util.Locale
import kotlin.jvm.JvmStatic

object MessagesSdkInitializer {

    private val prefsHelper: PrefsHelper by lazy { Injection.providePrefsHelper() }

    private val initializer = { context: Activity ->
        MorniMessagesSdk(context).apply {
            setHttpHeader(AuthInterceptor(prefsHelper))
            setBaseUrl(prefsHelper.getMorniServerBaseURL())
            // The non-null assertion throws NullPointerException when preferences hold no token.
            setAccessToken(prefsHelper.getToken()!!)
            setLanguage(Locale.getDefault().language)
            initiate()
        }
    }

    @JvmStatic
    fun openMessagesListScreen(context: Activity) = initializer(context)?.showMessages()

    @JvmStatic
    fun openMessageDetailsScreen(context: Activity, messageId: Long) =
        initializer(context)?.setMessageId(messageId)?.showMessages()

    @JvmStatic
    fun getTotalUnreadMessages(context: Activity, func: (Int?) -> Unit) =
        initializer(context)?.getTotalUnreadMessages { func(it) }
}
