/*
 * Supplies a SubscriptionsApi that needs both a Retrofit and a BuildConfigResolver. get() resolves
 * the two providers and passes both values to ApiModule.INSTANCE, and create() only stores the
 * providers for later resolution.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.SubscriptionsApi;

import retrofit2.Retrofit;

public final class ApiModule_SubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_SubscriptionsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public SubscriptionsApi get() {
    // The Retrofit provider is resolved before the BuildConfigResolver provider, matching the
    // argument order of the module method.
    return SubscriptionsApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_SubscriptionsApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_SubscriptionsApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  /**
   * This static method shares the type's name and can be called directly with ready values,
   * skipping the providers. A null result from the module makes it throw rather than return.
   */
  public static SubscriptionsApi SubscriptionsApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.SubscriptionsApi(retrofit, buildConfigResolver));
  }
}
