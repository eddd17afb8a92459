/*
 * Stores and caches app settings in private SharedPreferences files: session data (token, country
 * id, user JSON, flags) in DEFAULT_PREF, language and environment in SETTINGS_PREF, and the rating
 * flag in APP_RATING_PREF. Getters for token, country id, language and environment read the file
 * once and keep the value in a field. The matching save methods write the file first and then
 * update that field, so later reads skip disk. The environment decides which server, socket and
 * checkout hosts the URL getters return. Callers reach the class through the lazily created
 * getInstance() singleton.
 */
package com.selrino.provider.data.source.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.Gson
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.data.model.user.User
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.utils.Environment
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.SAUDI_ARABIA_ID
import com.selrino.provider.utils.ValidationUtil
import com.selrino.provider.utils.extensions.isNull

import java.util.Locale

class PrefsHelper {

    /**
     * Looks up the preferences file by name on every call and reads the application's instance
     * each time, not once at construction.
     */
    val prefs: (String) -> SharedPreferences =
        { MorniProviderApp.instance.getSharedPreferences(it, Context.MODE_PRIVATE) }

    // The default country id
    private val countryIdDefaultValue = SAUDI_ARABIA_ID
    /**
     * In-memory caches for the getters below; null or empty means the next getter call reads the
     * file again.
     */
    private var countryId: String? = null
    private var token: String? = null
    private var currentLang: String? = null
    private var environment: EnvironmentModel? = null

    /**
     * Clears only DEFAULT_PREF and the token and country id cached from it. Language and
     * environment in SETTINGS_PREF and the rating flag in APP_RATING_PREF survive this call.
     */
    fun deleteAllData() {
        prefs(DEFAULT_PREF).edit {
            clear()
        }
        countryId = null
        token = null
    }

    /**
     * The default is true, so isFirstTimeLaunch and isAppRatingNeeded report true until a value is
     * saved for their key.
     */
    fun getBoolean(
        key: String,
        prefName: String,
        defaultValue: Boolean = true
    ) = prefs(prefName).getBoolean(key, defaultValue)

    fun getCountryId(): String? {
        LogsUtil.printErrorLog("COUNTRY_ID:", ValidationUtil.getString(countryId))
        // If nothing was ever saved, the key is absent and countryIdDefaultValue is cached. A
        // saved null removes the key, so the default comes back on the next read.
        if (countryId.isNullOrEmpty())
            countryId = prefs(DEFAULT_PREF).getString(KEY_COUNTRY_ID, countryIdDefaultValue)
        return countryId
    }

    fun getEnvironment(): EnvironmentModel? {
        // With no stored JSON, getString gives null, Gson returns null, and PRODUCTION is used.
        // That fallback is cached but not written to the file.
        if (environment.isNull())
            environment = getJsonObject(
                KEY_ENVIRONMENT,
                EnvironmentModel::class.java,
                SETTINGS_PREF
            ) ?: EnvironmentModel(Environment.PRODUCTION)
        return environment
    }


    /**
     * Returns null when the key is missing, because Gson parses a null string to null.
     */
    fun <T> getJsonObject(
        key: String, clazz: Class<T>,
        prefName: String = DEFAULT_PREF
    ): T? = Gson().fromJson(prefs(prefName).getString(key, null), clazz)

    fun getLanguage(): String? {
        // The default is the device locale's language at the time of the first read, and it stays
        // cached until saveLanguage replaces it.
        if (currentLang.isNullOrEmpty())
            currentLang = prefs(SETTINGS_PREF).getString(
                KEY_LANG, Locale.getDefault().language
            )
        return currentLang
    }

    /**
     * Any type other than PRODUCTION or SANDBOX uses customBaseUrl. It is placed between the
     * scheme and a trailing slash, so it must hold only the host and optional path.
     */
    fun getMorniServerBaseURL(): String =

        when (getEnvironment()!!.type) {
            Environment.PRODUCTION -> "https://api.selrino.com/provider/v1/"
            Environment.SANDBOX -> "https://api-sandbox.selrino.com/provider/v1/"
            else -> "https://%s/".format(getEnvironment()!!.customBaseUrl)
        }

    /**
     * Uses a safe call, unlike the other URL getters. Every non-production type, including custom
     * ones, gets the sandbox checkout host.
     */
    fun getPayfortURL(): String =
        if (getEnvironment()?.type == Environment.PRODUCTION)
            "https://checkout.payfort.com"
        else "https://sbcheckout.payfort.com"

    fun getSocketURL(): String {
        return when (getEnvironment()!!.type) {
            Environment.PRODUCTION -> "wss://www.selrino.com/cable"
            Environment.SANDBOX -> "wss://sandbox.selrino.com/cable"
            else -> "wss://%s/cable".format(getEnvironment()!!.customSocketUrl)
        }
    }

    fun getToken(): String? {
        // The stored default is the empty string, which isNullOrEmpty treats as uncached, so with
        // no token saved every call reads the file again.
        if (token.isNullOrEmpty())
            token = prefs(DEFAULT_PREF).getString(KEY_TOKEN, "")
        return token
    }

    /**
     * Reads the JSON that saveUser stored in DEFAULT_PREF, so deleteAllData also clears it.
     */
    fun getUser() = getJsonObject(
        KEY_USER,
        User::class.java
    )

    fun isAppRatingNeeded() = getBoolean(
        KEY_RATE_APP, APP_RATING_PREF
    )

    fun isFakeGpsReported() = getBoolean(KEY_FAKE_GPS, DEFAULT_PREF, false)

    fun isFirstTimeLaunch() = getBoolean(KEY_IS_FIRST_TIME_LAUNCH, DEFAULT_PREF)

    /**
     * The androidx edit block applies changes asynchronously, unlike saveString, which commits.
     */
    fun saveBoolean(key: String, value: Boolean, prefName: String) {
        prefs(prefName).edit {
            putBoolean(key, value)
        }
    }

    fun saveCountryId(countryId: String?) {
        saveString(KEY_COUNTRY_ID, countryId)
        this.countryId = countryId
    }

    fun saveEnvironment(environment: EnvironmentModel) {
        saveString(KEY_ENVIRONMENT, Gson().toJson(environment), SETTINGS_PREF)
        this.environment = environment
    }

    fun saveLanguage(newLang: String) {
        saveString(KEY_LANG, newLang, SETTINGS_PREF)
        currentLang = newLang
    }

    /**
     * Uses commit(), so the write finishes before returning, and the result tells whether it
     * reached disk. A null value removes the key.
     */
    fun saveString(key: String, value: String?, prefName: String = DEFAULT_PREF): Boolean {
        val editor = prefs(prefName).edit()
        editor.putString(key, value)
        return editor.commit()
    }


    fun saveToken(token: String?) {
        saveString(KEY_TOKEN, token)
        this.token = token
    }

    /**
     * Takes an already serialized string, which must be User-shaped JSON for getUser to parse it.
     */
    fun saveUser(user: String?) = saveString(KEY_USER, user)

    fun setFakeGpsReported(fakeGpsReported: Boolean) {
        saveBoolean(KEY_FAKE_GPS, fakeGpsReported, DEFAULT_PREF)
    }


    fun setFirstTimeLaunch(isFirstTime: Boolean) =
        saveBoolean(KEY_IS_FIRST_TIME_LAUNCH, isFirstTime, DEFAULT_PREF)

    fun showRatingNextTime(showRating: Boolean) =
        saveBoolean(KEY_RATE_APP, showRating, APP_RATING_PREF)


    companion object {
        private const val KEY_USER = "KEY_USER"
        private const val KEY_COUNTRY_ID = "country_id"
        private const val KEY_LANG = "KEY_LANG"
        private const val KEY_ENVIRONMENT = "KEY_ENVIRONMENT"
        private const val KEY_TOKEN = "token"

        private const val KEY_IS_FIRST_TIME_LAUNCH = "IS_FIRST_TIME_LAUNCH"
        private const val KEY_FAKE_GPS = "KEY_FAKE_GPS"
        private const val KEY_RATE_APP = "KEY_RATE_APP"


        private const val DEFAULT_PREF = "DEFAULT_PREF"
        const val SETTINGS_PREF = "SETTINGS_PREF"
        private const val APP_RATING_PREF = "APP_RATING_PREF"

        private var instance: PrefsHelper? = null

        // Creates the instance on first use and returns the same one afterwards.
        fun getInstance(): PrefsHelper {
            instance = instance ?: PrefsHelper()
            return instance!!
        }
    }
}
