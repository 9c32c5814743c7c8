/*
 * Supplies CanvasesApi objects to the dependency graph. Each one is built from a Retrofit and a
 * BuildConfigResolver obtained through providers and passed to
 * ApiModule.INSTANCE.provideCanvasesApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.CanvasesApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCanvasesApiFactory implements Factory<CanvasesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideCanvasesApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public CanvasesApi get() {
    // Retrofit is requested before the resolver. Both lookups happen on every get(), since no
    // value is kept in a field.
    return provideCanvasesApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideCanvasesApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideCanvasesApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static CanvasesApi provideCanvasesApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // Wraps the module call so that a null return throws NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCanvasesApi(retrofit, buildConfigResolver));
  }
}
