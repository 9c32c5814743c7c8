/*
 * Wraps the two providers given to create() and, on each get(), resolves them and asks ApiModule
 * for a new SessionMerchantApi. The static provideSessionMerchantApi does the same work for
 * callers that already hold a Retrofit and a resolver.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.SessionMerchantApi;

import retrofit2.Retrofit;

/**
 * Supplies SessionMerchantApi from a Retrofit and a BuildConfigResolver.
 */
public final class ApiModule_ProvideSessionMerchantApiFactory implements Factory<SessionMerchantApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideSessionMerchantApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public SessionMerchantApi get() {
    // The providers are queried in argument order, Retrofit before the resolver, on every call;
    // this class stores neither value nor the result.
    return provideSessionMerchantApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideSessionMerchantApiFactory create(
      Provider<Retrofit> retrofitProvider, Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideSessionMerchantApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static SessionMerchantApi provideSessionMerchantApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so the
    // binding is never satisfied with null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSessionMerchantApi(retrofit, buildConfigResolver));
  }
}
