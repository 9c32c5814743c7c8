/*
 * Supplies a UserAccessHistoryApi from a single Retrofit dependency, which get() resolves and
 * passes to ApiModule.provideUserAccessHistoryApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserAccessHistoryApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserAccessHistoryApiFactory implements Factory<UserAccessHistoryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserAccessHistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAccessHistoryApi get() {
    // Each call resolves the Retrofit again and asks the module for the API; no instance is kept
    // between calls.
    return provideUserAccessHistoryApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserAccessHistoryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserAccessHistoryApiFactory(retrofitProvider);
  }

  public static UserAccessHistoryApi provideUserAccessHistoryApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // instead of a null binding.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserAccessHistoryApi(retrofit));
  }
}
