/*
 * Provides AttributeSetsApi instances. get() gathers a Retrofit and a BuildConfigResolver from its
 * providers and delegates construction to ApiModule.INSTANCE.provideAttributeSetsApi, which must
 * not return null.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.AttributeSetsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAttributeSetsApiFactory implements Factory<AttributeSetsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideAttributeSetsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public AttributeSetsApi get() {
    // No instance is held between calls; both dependencies are fetched from their providers each
    // time get() runs.
    return provideAttributeSetsApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideAttributeSetsApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideAttributeSetsApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  /**
   * Callers that already hold a Retrofit and a resolver can use this static path and skip the
   * providers entirely. A null module result still throws NullPointerException.
   */
  public static AttributeSetsApi provideAttributeSetsApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAttributeSetsApi(retrofit, buildConfigResolver));
  }
}
