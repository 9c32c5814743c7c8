/*
 * Builds ChromeCastManagerImpl objects for Dagger from seven dependency providers: the application
 * Context, a build config resolver, a device service, a token repository, two preference
 * repositories and a JSON converter. The providers are captured once at construction. Each get()
 * pulls a value from every provider in that fixed order and hands them to newInstance, which calls
 * the constructor directly. newInstance also lets callers build the manager from plain values
 * without providers.
 */
package jp.jalmebex.chromecastmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;
import jp.jalmebex.token.TokenRepository;

public final class ChromeCastManagerImpl_Factory implements Factory<ChromeCastManagerImpl> {
  /**
   * Providers are stored but not resolved. Each one is queried only when get() runs, so
   * dependencies are looked up for every instance built, not when the factory is created.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public ChromeCastManagerImpl_Factory(Provider<Context> appContextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.appContextProvider = appContextProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public ChromeCastManagerImpl get() {
    // Each call builds a new ChromeCastManagerImpl, and the providers are called left to right.
    // Whether dependencies are shared between calls depends on what each provider returns, and a
    // provider that throws stops the build before the constructor runs.
    return newInstance(appContextProvider.get(), buildConfigResolverProvider.get(), deviceServiceProvider.get(), tokenRepositoryProvider.get(), preferenceRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), jsonConverterProvider.get());
  }

  public static ChromeCastManagerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    // Same as calling the constructor; no provider is resolved here.
    return new ChromeCastManagerImpl_Factory(appContextProvider, buildConfigResolverProvider, deviceServiceProvider, tokenRepositoryProvider, preferenceRepositoryProvider, userPreferenceRepositoryProvider, jsonConverterProvider);
  }

  public static ChromeCastManagerImpl newInstance(Context appContext,
      BuildConfigResolver buildConfigResolver, DeviceService deviceService,
      TokenRepository tokenRepository, PreferenceRepository preferenceRepository,
      UserPreferenceRepository userPreferenceRepository, JsonConverter jsonConverter) {
    // Values pass through unchanged, so any null argument reaches the ChromeCastManagerImpl
    // constructor as given.
    return new ChromeCastManagerImpl(appContext, buildConfigResolver, deviceService, tokenRepository, preferenceRepository, userPreferenceRepository, jsonConverter);
  }
}
