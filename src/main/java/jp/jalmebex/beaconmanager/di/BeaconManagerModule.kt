/*
 * Supplies the beacon objects to the Dagger graph: a BeaconParamProvider built from the
 * build-config, device and preference services, and a BeaconManager that receives that provider
 * together with the beacon repository and log tracker.
 */
package jp.jalmebex.beaconmanager.di

import dagger.Module
import dagger.Provides
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.beacon.BeaconRepository
import jp.jalmebex.beaconmanager.BeaconManager
import jp.jalmebex.beaconmanager.BeaconManagerImpl
import jp.jalmebex.beaconmanager.BeaconParamProvider
import jp.jalmebex.logtrackmanager.LogTrackManager
import jp.jalmebex.preference.Preference

@Module
object BeaconManagerModule {
    @Provides
    fun provideBeaconParamProvider(
        buildConfigResolver: BuildConfigResolver,
        deviceService: DeviceService,
        preference: Preference,
    ): BeaconParamProvider = BeaconParamProvider(buildConfigResolver, deviceService, preference)

    /**
     * Unscoped, so each request gets a new BeaconManagerImpl and, through the method above, its
     * own new BeaconParamProvider.
     */
    @Provides
    fun provideBeaconManager(
        beaconRepository: BeaconRepository,
        beaconParamProvider: BeaconParamProvider,
        logTrackManager: LogTrackManager
    ): BeaconManager = BeaconManagerImpl(beaconRepository, beaconParamProvider, logTrackManager)
}
