/*
 * Supplies a MetaApi to Dagger by passing a Retrofit from its provider to
 * ApiModule.INSTANCE.provideMetaApi and rejecting null.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.MetaApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMetaApiFactory implements Factory<MetaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMetaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetaApi get() {
    // The Retrofit is looked up per call and the MetaApi is not cached, so each get() reaches the
    // module.
    return provideMetaApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideMetaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMetaApiFactory(retrofitProvider);
  }

  public static MetaApi provideMetaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMetaApi(retrofit));
  }
}
