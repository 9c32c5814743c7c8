/*
 * Yields an AttributesApi for Dagger. It reads a Retrofit and a BuildConfigResolver from the
 * stored providers and passes them to ApiModule.INSTANCE.provideAttributesApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.AttributesApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAttributesApiFactory implements Factory<AttributesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideAttributesApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public AttributesApi get() {
    // Providers are resolved here at get() time, not when the factory is built. A failure inside a
    // provider therefore surfaces only when an AttributesApi is first requested.
    return provideAttributesApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideAttributesApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideAttributesApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static AttributesApi provideAttributesApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides guarantees a non-null AttributesApi and throws NullPointerException
    // when the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAttributesApi(retrofit, buildConfigResolver));
  }
}
