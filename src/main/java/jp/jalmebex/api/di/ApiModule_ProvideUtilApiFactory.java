/*
 * Supplies a UtilApi to the dependency graph. On each get() call it resolves a Retrofit from its
 * provider and delegates construction to ApiModule.INSTANCE, which must not return null.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UtilApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUtilApiFactory implements Factory<UtilApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUtilApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UtilApi get() {
    // Nothing is cached here, so each call asks the Retrofit provider again and invokes the module
    // method again.
    return provideUtilApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUtilApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUtilApiFactory(retrofitProvider);
  }

  public static UtilApi provideUtilApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUtilApi(retrofit));
  }
}
