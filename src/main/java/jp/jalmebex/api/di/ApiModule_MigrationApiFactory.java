/*
 * Supplies a MigrationApi to Dagger: it takes a Retrofit from its provider, passes it to
 * ApiModule.INSTANCE, and rejects a null result.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.MigrationApi;

import retrofit2.Retrofit;

public final class ApiModule_MigrationApiFactory implements Factory<MigrationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_MigrationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MigrationApi get() {
    // The provider is asked for a Retrofit on every call and nothing is cached here, so each get()
    // runs the module method again.
    return MigrationApi(retrofitProvider.get());
  }

  public static ApiModule_MigrationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_MigrationApiFactory(retrofitProvider);
  }

  public static MigrationApi MigrationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.MigrationApi(retrofit));
  }
}
