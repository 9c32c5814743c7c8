/*
 * Dagger module binding two preference repository interfaces to their implementation classes for
 * injection.
 */
package jp.jalmebex.sharedpreference.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl

@Module
internal abstract class PreferenceRepositoryModule {

    @Binds
    internal abstract fun bindPreferenceRepository(repository: PreferenceRepositoryImpl): PreferenceRepository

    @Binds
    internal abstract fun bindUserPreferenceRepository(repository: UserPreferenceRepositoryImpl): UserPreferenceRepository
}
