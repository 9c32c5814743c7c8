/*
 * Produces a MetaDSearchApi from a single Retrofit. The Retrofit is taken from the provider when
 * get() runs and passed to ApiModule.INSTANCE.provideMetaDSearchApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.MetaDSearchApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMetaDSearchApiFactory implements Factory<MetaDSearchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMetaDSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetaDSearchApi get() {
    // Each call resolves the provider and invokes the module again, because this factory holds no
    // built instance.
    return provideMetaDSearchApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideMetaDSearchApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMetaDSearchApiFactory(retrofitProvider);
  }

  public static MetaDSearchApi provideMetaDSearchApi(Retrofit retrofit) {
    // A null from the module is turned into NullPointerException here, so injected references are
    // never null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMetaDSearchApi(retrofit));
  }
}
