/*
 * Supplies an OkHttpClient to Dagger. It takes a DeviceService from its provider, passes it to
 * ApiModule.INSTANCE.provideOkHttpClient, and fails on a null result.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<DeviceService> deviceServiceProvider;

  public ApiModule_ProvideOkHttpClientFactory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // A DeviceService is requested on every get(). This factory keeps no client of its own, so
    // each call asks the module for a client again.
    return provideOkHttpClient(deviceServiceProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      Provider<DeviceService> deviceServiceProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(deviceServiceProvider);
  }

  public static OkHttpClient provideOkHttpClient(DeviceService deviceService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so an
    // injected OkHttpClient is never null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOkHttpClient(deviceService));
  }
}
