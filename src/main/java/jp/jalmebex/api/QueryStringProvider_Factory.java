/*
 * Creates QueryStringProvider objects for Dagger from a DeviceService and a BuildConfigResolver.
 * Both providers are stored at construction. Each get() call takes one value from each, device
 * service first, and passes them to newInstance, which calls the constructor.
 */
package jp.jalmebex.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;

public final class QueryStringProvider_Factory implements Factory<QueryStringProvider> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public QueryStringProvider_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public QueryStringProvider get() {
    // Each call builds a separate QueryStringProvider. Whether the two dependencies are fresh or
    // shared depends on their bindings.
    return newInstance(deviceServiceProvider.get(), buildConfigResolverProvider.get());
  }

  public static QueryStringProvider_Factory create(Provider<DeviceService> deviceServiceProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new QueryStringProvider_Factory(deviceServiceProvider, buildConfigResolverProvider);
  }

  public static QueryStringProvider newInstance(DeviceService deviceService,
      BuildConfigResolver buildConfigResolver) {
    return new QueryStringProvider(deviceService, buildConfigResolver);
  }
}
