/*
 * Dagger factory for DeviceService: create wraps the two providers, and each get() pulls a Context
 * and a BuildConfigResolver from them and hands both to newInstance, which calls the constructor
 * directly.
 */
package jp.jalmebex.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeviceService on every get(); nothing is cached here.
 */
public final class DeviceService_Factory implements Factory<DeviceService> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public DeviceService_Factory(Provider<Context> contextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public DeviceService get() {
    // The providers are read on every call rather than at construction, so their own scoping
    // decides whether two DeviceService instances share the same arguments.
    return newInstance(contextProvider.get(), buildConfigResolverProvider.get());
  }

  public static DeviceService_Factory create(Provider<Context> contextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new DeviceService_Factory(contextProvider, buildConfigResolverProvider);
  }

  public static DeviceService newInstance(Context context,
      BuildConfigResolver buildConfigResolver) {
    return new DeviceService(context, buildConfigResolver);
  }
}
