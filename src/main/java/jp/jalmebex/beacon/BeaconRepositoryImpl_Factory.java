/*
 * Creates BeaconRepositoryImpl instances by resolving a BeaconApi from its provider on each get()
 * call and passing it to the repository constructor through newInstance.
 */
package jp.jalmebex.beacon;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.BeaconApi;

public final class BeaconRepositoryImpl_Factory implements Factory<BeaconRepositoryImpl> {
  private final Provider<BeaconApi> beaconApiProvider;

  public BeaconRepositoryImpl_Factory(Provider<BeaconApi> beaconApiProvider) {
    this.beaconApiProvider = beaconApiProvider;
  }

  @Override
  public BeaconRepositoryImpl get() {
    // Each call builds a new repository around whatever BeaconApi the provider returns at that
    // moment.
    return newInstance(beaconApiProvider.get());
  }

  public static BeaconRepositoryImpl_Factory create(Provider<BeaconApi> beaconApiProvider) {
    return new BeaconRepositoryImpl_Factory(beaconApiProvider);
  }

  public static BeaconRepositoryImpl newInstance(BeaconApi beaconApi) {
    return new BeaconRepositoryImpl(beaconApi);
  }
}
