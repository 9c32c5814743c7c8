/*
 * Builds ScreenManagerImpl objects for Dagger. get() pulls a DeviceService from its provider and
 * calls the constructor through newInstance, which other code can also call with a DeviceService
 * it already holds.
 */
package jp.jalmebex.screenmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;

public final class ScreenManagerImpl_Factory implements Factory<ScreenManagerImpl> {
  private final Provider<DeviceService> deviceServiceProvider;

  public ScreenManagerImpl_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public ScreenManagerImpl get() {
    // No instance is kept, so each get() resolves a DeviceService and constructs a new
    // ScreenManagerImpl.
    return newInstance(deviceServiceProvider.get());
  }

  public static ScreenManagerImpl_Factory create(Provider<DeviceService> deviceServiceProvider) {
    return new ScreenManagerImpl_Factory(deviceServiceProvider);
  }

  public static ScreenManagerImpl newInstance(DeviceService deviceService) {
    return new ScreenManagerImpl(deviceService);
  }
}
