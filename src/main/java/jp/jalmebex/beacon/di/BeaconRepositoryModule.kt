/*
 * Dagger module that makes BeaconRepositoryImpl the instance injected wherever a BeaconRepository
 * is requested.
 */
package jp.jalmebex.beacon.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.beacon.BeaconRepository
import jp.jalmebex.beacon.BeaconRepositoryImpl

@Module
internal abstract class BeaconRepositoryModule {

    @Binds
    internal abstract fun bindBeaconRepository(repository: BeaconRepositoryImpl): BeaconRepository
}
