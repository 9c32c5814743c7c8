/*
 * Creates RequestBodyProvider objects for Dagger, taking a DeviceService from the stored provider
 * on every get() call.
 */
package jp.jalmebex.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;

public final class RequestBodyProvider_Factory implements Factory<RequestBodyProvider> {
  private final Provider<DeviceService> deviceServiceProvider;

  public RequestBodyProvider_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public RequestBodyProvider get() {
    return newInstance(deviceServiceProvider.get());
  }

  public static RequestBodyProvider_Factory create(Provider<DeviceService> deviceServiceProvider) {
    return new RequestBodyProvider_Factory(deviceServiceProvider);
  }

  /**
   * Calls the constructor directly for a caller that already holds a DeviceService.
   */
  public static RequestBodyProvider newInstance(DeviceService deviceService) {
    return new RequestBodyProvider(deviceService);
  }
}
