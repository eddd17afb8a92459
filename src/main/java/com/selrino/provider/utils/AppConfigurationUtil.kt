/*
 * Reads and writes the app configuration as JSON in the repository, under one fixed key.
 * getAppConfiguration always returns its result through the callback, falling back to a default
 * AppConfiguration when the read fails. saveConfiguration writes under the same key, so a later
 * read returns what was saved.
 */
package com.selrino.provider.utils

import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource
import kotlin.jvm.JvmStatic

object AppConfigurationUtil {
    private const val KEY_CONFIGURATION = "KEY_CONFIGURATION"

    @JvmStatic
    fun getAppConfiguration(body: ((config: AppConfiguration) -> Unit)) {
        Injection.provideRepository()
            .getJsonAsObject(
                KEY_CONFIGURATION,
                AppConfiguration::class.java,
                object : DataSource.GetJsonAsObjectCallback {
                    // On failure the caller still gets a value, a freshly built default instead of
                    // an error.
                    override fun onFailure(error: MorniError) {
                        body(AppConfiguration())
                    }

                    override fun <T> onGetJsonAsObject(obj: T?) {
                        body(obj as AppConfiguration)
                    }
                })
    }


    /**
     * A later call replaces the previously saved configuration stored under KEY_CONFIGURATION.
     */
    fun saveConfiguration(config: AppConfiguration?) {
        Injection.provideRepository().saveAsJson(KEY_CONFIGURATION, config)
    }
}
