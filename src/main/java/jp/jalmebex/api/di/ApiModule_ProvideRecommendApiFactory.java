/*
 * Supplies a RecommendApi by pulling a Retrofit and a BuildConfigResolver from their providers and
 * handing both to ApiModule.provideRecommendApi. create() wraps the providers once, and get() runs
 * the whole chain each time it is called.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.RecommendApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRecommendApiFactory implements Factory<RecommendApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideRecommendApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public RecommendApi get() {
    // Retrofit is resolved before the resolver because Java evaluates arguments left to right;
    // neither value is cached here.
    return provideRecommendApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideRecommendApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideRecommendApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static RecommendApi provideRecommendApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // callers can rely on a non-null API.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRecommendApi(retrofit, buildConfigResolver));
  }
}
