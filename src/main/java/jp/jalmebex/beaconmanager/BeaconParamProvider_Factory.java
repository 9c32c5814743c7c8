/*
 * Builds BeaconParamProvider objects for Dagger from a BuildConfigResolver, a DeviceService and a
 * Preference. Each comes from its own stored provider. create() wraps the providers, and get()
 * pulls one value from each and hands them to newInstance(), which calls the constructor directly.
 * The factory keeps no instance, so any scoping comes from the providers it was given.
 */
package jp.jalmebex.beaconmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.preference.Preference;

public final class BeaconParamProvider_Factory implements Factory<BeaconParamProvider> {
  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Preference> preferenceProvider;

  public BeaconParamProvider_Factory(Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<Preference> preferenceProvider) {
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public BeaconParamProvider get() {
    // Each call builds a new BeaconParamProvider, reading the providers in constructor argument
    // order.
    return newInstance(buildConfigResolverProvider.get(), deviceServiceProvider.get(), preferenceProvider.get());
  }

  public static BeaconParamProvider_Factory create(
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<Preference> preferenceProvider) {
    return new BeaconParamProvider_Factory(buildConfigResolverProvider, deviceServiceProvider, preferenceProvider);
  }

  public static BeaconParamProvider newInstance(BuildConfigResolver buildConfigResolver,
      DeviceService deviceService, Preference preference) {
    return new BeaconParamProvider(buildConfigResolver, deviceService, preference);
  }
}
