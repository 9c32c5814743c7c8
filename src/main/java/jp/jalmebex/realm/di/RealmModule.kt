/*
 * Dagger module that builds the download DAO from the application context, a JSON converter and a
 * build-config resolver, all taken from the graph.
 */
package jp.jalmebex.realm.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.realm.dao.DownloadDao

/**
 * Realm dependency providing module
 */
@Module
object RealmModule {

    /**
     * Singleton scope means every injection site shares one DownloadDao instance.
     */
    @Provides
    @Singleton
    @JvmName("provideDownloadDao\$realm_release")
    internal fun provideDownloadDao(
        @ApplicationContext appContext: Context,
        jsonConverter: JsonConverter,
        buildConfigResolver: BuildConfigResolver
    ): DownloadDao {
        // Arguments are passed in the constructor's own order.
        return DownloadDao(appContext, jsonConverter, buildConfigResolver)
    }
}
