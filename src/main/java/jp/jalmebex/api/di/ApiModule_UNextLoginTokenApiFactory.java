/*
 * Supplies a UNextLoginTokenApi built from a Retrofit and a BuildConfigResolver. Both providers
 * are stored by the constructor or create(), and they are resolved only when get() runs. The two
 * values are then passed to ApiModule.INSTANCE, whose result is null-checked.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.UNextLoginTokenApi;

import retrofit2.Retrofit;

public final class ApiModule_UNextLoginTokenApiFactory implements Factory<UNextLoginTokenApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_UNextLoginTokenApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public UNextLoginTokenApi get() {
    // Each call resolves both providers anew and delegates to the static method below, so
    // providers that return fresh instances yield a fresh API object each time.
    return uNextLoginTokenApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_UNextLoginTokenApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_UNextLoginTokenApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static UNextLoginTokenApi uNextLoginTokenApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // Throws if the module returns null, so a misconfigured module fails at injection time instead
    // of later on use.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.uNextLoginTokenApi(retrofit, buildConfigResolver));
  }
}
