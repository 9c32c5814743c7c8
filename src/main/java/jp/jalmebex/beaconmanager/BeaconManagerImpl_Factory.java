/*
 * Builds BeaconManagerImpl objects for Dagger from three held providers: a BeaconRepository, a
 * BeaconParamProvider and a LogTrackManager. create() stores the providers in a new factory, get()
 * reads one value from each provider, and newInstance() runs the constructor once all three are in
 * hand. Nothing is cached here, so whether two managers share dependencies depends only on the
 * providers passed in.
 */
package jp.jalmebex.beaconmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.beacon.BeaconRepository;
import jp.jalmebex.logtrackmanager.LogTrackManager;

public final class BeaconManagerImpl_Factory implements Factory<BeaconManagerImpl> {
  private final Provider<BeaconRepository> beaconRepositoryProvider;

  private final Provider<BeaconParamProvider> beaconParamProvider;

  private final Provider<LogTrackManager> logTrackManagerProvider;

  public BeaconManagerImpl_Factory(Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<BeaconParamProvider> beaconParamProvider,
      Provider<LogTrackManager> logTrackManagerProvider) {
    this.beaconRepositoryProvider = beaconRepositoryProvider;
    this.beaconParamProvider = beaconParamProvider;
    this.logTrackManagerProvider = logTrackManagerProvider;
  }

  @Override
  public BeaconManagerImpl get() {
    // Each call looks up all three providers in constructor order and builds a new
    // BeaconManagerImpl.
    return newInstance(beaconRepositoryProvider.get(), beaconParamProvider.get(), logTrackManagerProvider.get());
  }

  public static BeaconManagerImpl_Factory create(
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<BeaconParamProvider> beaconParamProvider,
      Provider<LogTrackManager> logTrackManagerProvider) {
    return new BeaconManagerImpl_Factory(beaconRepositoryProvider, beaconParamProvider, logTrackManagerProvider);
  }

  public static BeaconManagerImpl newInstance(BeaconRepository beaconRepository,
      BeaconParamProvider beaconParamProvider, LogTrackManager logTrackManager) {
    return new BeaconManagerImpl(beaconRepository, beaconParamProvider, logTrackManager);
  }
}
