/*
 * Dagger module that binds the repository interface to its injectable implementation, so
 * requesting AppsConfigRepository yields AppsConfigRepositoryImpl.
 */
package jp.jalmebex.apps.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.apps.AppsConfigRepository
import jp.jalmebex.apps.AppsConfigRepositoryImpl

@Module
abstract class AppsConfigRepositoryModule {
    @Binds
    internal abstract fun bindAppsConfigRepository(appsConfigRepositoryImpl: AppsConfigRepositoryImpl): AppsConfigRepository
}
