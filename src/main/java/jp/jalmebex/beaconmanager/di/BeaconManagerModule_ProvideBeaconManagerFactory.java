/*
 * Supplies the BeaconManager interface for Dagger by forwarding to BeaconManagerModule.INSTANCE.
 * It does not construct an implementation itself. get() reads a repository, a parameter provider
 * and a log tracker from the stored providers and passes them to provideBeaconManager(). That
 * method forwards them to the module and rejects a null result. The concrete type returned is
 * whatever the module method chooses.
 */
package jp.jalmebex.beaconmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.beacon.BeaconRepository;
import jp.jalmebex.beaconmanager.BeaconManager;
import jp.jalmebex.beaconmanager.BeaconParamProvider;
import jp.jalmebex.logtrackmanager.LogTrackManager;

public final class BeaconManagerModule_ProvideBeaconManagerFactory implements Factory<BeaconManager> {
  private final Provider<BeaconRepository> beaconRepositoryProvider;

  private final Provider<BeaconParamProvider> beaconParamProvider;

  private final Provider<LogTrackManager> logTrackManagerProvider;

  public BeaconManagerModule_ProvideBeaconManagerFactory(
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<BeaconParamProvider> beaconParamProvider,
      Provider<LogTrackManager> logTrackManagerProvider) {
    this.beaconRepositoryProvider = beaconRepositoryProvider;
    this.beaconParamProvider = beaconParamProvider;
    this.logTrackManagerProvider = logTrackManagerProvider;
  }

  @Override
  public BeaconManager get() {
    // Dependencies are fetched afresh on every call, so each call runs the module method again.
    return provideBeaconManager(beaconRepositoryProvider.get(), beaconParamProvider.get(), logTrackManagerProvider.get());
  }

  public static BeaconManagerModule_ProvideBeaconManagerFactory create(
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<BeaconParamProvider> beaconParamProvider,
      Provider<LogTrackManager> logTrackManagerProvider) {
    return new BeaconManagerModule_ProvideBeaconManagerFactory(beaconRepositoryProvider, beaconParamProvider, logTrackManagerProvider);
  }

  public static BeaconManager provideBeaconManager(BeaconRepository beaconRepository,
      BeaconParamProvider beaconParamProvider, LogTrackManager logTrackManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null BeaconManager from this path.
    return Preconditions.checkNotNullFromProvides(BeaconManagerModule.INSTANCE.provideBeaconManager(beaconRepository, beaconParamProvider, logTrackManager));
  }
}
