/*
 * Supplies MetaReviewsApi instances. get() reads a Retrofit and a BuildConfigResolver from the
 * providers and forwards them to ApiModule.INSTANCE.provideMetaReviewsApi, which must not return
 * null.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.MetaReviewsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMetaReviewsApiFactory implements Factory<MetaReviewsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideMetaReviewsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public MetaReviewsApi get() {
    // Dependencies are resolved lazily on each call, in constructor order. Building the factory
    // only stores the providers.
    return provideMetaReviewsApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideMetaReviewsApiFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideMetaReviewsApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static MetaReviewsApi provideMetaReviewsApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // This method serves both get() and direct callers with their own Retrofit and resolver. A
    // null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMetaReviewsApi(retrofit, buildConfigResolver));
  }
}
