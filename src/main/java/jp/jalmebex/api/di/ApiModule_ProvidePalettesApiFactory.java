/*
 * Supplies a PalettesApi by resolving a Retrofit and a BuildConfigResolver and passing them to
 * ApiModule.providePalettesApi. get() does the resolving, and the static providePalettesApi lets a
 * caller that already holds both instances skip the providers.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.PalettesApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePalettesApiFactory implements Factory<PalettesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvidePalettesApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public PalettesApi get() {
    // Each call asks both providers anew, in argument order, so any reuse of instances depends on
    // how those providers are bound.
    return providePalettesApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvidePalettesApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvidePalettesApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static PalettesApi providePalettesApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // A null returned by the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePalettesApi(retrofit, buildConfigResolver));
  }
}
