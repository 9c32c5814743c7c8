/*
 * Supplies BeaconParamProvider for Dagger through the module method on
 * BeaconManagerModule.INSTANCE, not through its constructor. get() pulls a BuildConfigResolver, a
 * DeviceService and a Preference from the stored providers. It passes them to
 * provideBeaconParamProvider(), which forwards them to the module and checks the result. This sits
 * beside the constructor-based BeaconParamProvider_Factory, and which of the two a component uses
 * is decided outside this class.
 */
package jp.jalmebex.beaconmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.beaconmanager.BeaconParamProvider;
import jp.jalmebex.preference.Preference;

public final class BeaconManagerModule_ProvideBeaconParamProviderFactory implements Factory<BeaconParamProvider> {
  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Preference> preferenceProvider;

  public BeaconManagerModule_ProvideBeaconParamProviderFactory(
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<Preference> preferenceProvider) {
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public BeaconParamProvider get() {
    // Every call reads all three providers and runs the module method again, with no caching here.
    return provideBeaconParamProvider(buildConfigResolverProvider.get(), deviceServiceProvider.get(), preferenceProvider.get());
  }

  public static BeaconManagerModule_ProvideBeaconParamProviderFactory create(
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<Preference> preferenceProvider) {
    return new BeaconManagerModule_ProvideBeaconParamProviderFactory(buildConfigResolverProvider, deviceServiceProvider, preferenceProvider);
  }

  public static BeaconParamProvider provideBeaconParamProvider(
      BuildConfigResolver buildConfigResolver, DeviceService deviceService, Preference preference) {
    // A null return from the module method is turned into a NullPointerException, so this factory
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(BeaconManagerModule.INSTANCE.provideBeaconParamProvider(buildConfigResolver, deviceService, preference));
  }
}
