/*
 * Dagger module that binds AdvertisingRepositoryImpl whenever an AdvertisingRepository is
 * injected, so consumers depend only on the interface.
 */
package jp.jalmebex.advertisings.di

import dagger.Binds
import dagger.Module

import jp.jalmebex.advertisings.AdvertisingRepository
import jp.jalmebex.advertisings.AdvertisingRepositoryImpl

@Module
internal abstract class AdvertisingRepositoryModule {
    @Binds
    internal abstract fun bindAdvertisingRepository(repository: AdvertisingRepositoryImpl): AdvertisingRepository
}
