/*
 * Creates SpecialPaletteQueryProvider objects for Dagger. Each get() call pulls one DeviceService
 * from the stored provider and hands it to the constructor through newInstance.
 */
package jp.jalmebex.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;

public final class SpecialPaletteQueryProvider_Factory implements Factory<SpecialPaletteQueryProvider> {
  private final Provider<DeviceService> deviceServiceProvider;

  public SpecialPaletteQueryProvider_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public SpecialPaletteQueryProvider get() {
    return newInstance(deviceServiceProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved until get() runs.
   */
  public static SpecialPaletteQueryProvider_Factory create(
      Provider<DeviceService> deviceServiceProvider) {
    return new SpecialPaletteQueryProvider_Factory(deviceServiceProvider);
  }

  public static SpecialPaletteQueryProvider newInstance(DeviceService deviceService) {
    return new SpecialPaletteQueryProvider(deviceService);
  }
}
