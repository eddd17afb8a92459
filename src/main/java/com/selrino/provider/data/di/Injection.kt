/*
 * Hands out the preferences helper and a repository built over the remote and local data sources,
 * each obtained from its getInstance accessor.
 */
package com.selrino.provider.data.di

import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.local.LocalDataSource
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.data.source.remote.RemoteDataSource

object Injection {
    /**
     * JvmStatic lets Java code call these as static methods on Injection instead of through
     * INSTANCE.
     */
    @JvmStatic
    fun providePrefsHelper(): PrefsHelper {
        return PrefsHelper.getInstance()
    }
    @JvmStatic
    fun provideRepository(): DataRepository {
        return DataRepository.getInstance(
            RemoteDataSource.getInstance(),LocalDataSource.instance
        )
    }
}
