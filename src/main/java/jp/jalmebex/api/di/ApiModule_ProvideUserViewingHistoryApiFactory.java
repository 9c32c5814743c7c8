/*
 * Supplies a UserViewingHistoryApi to the dependency graph. Each get() call takes a fresh Retrofit
 * from the stored provider and passes it to ApiModule.INSTANCE, and the result is checked for null
 * before it is returned.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserViewingHistoryApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserViewingHistoryApiFactory implements Factory<UserViewingHistoryApi> {
  /**
   * The only dependency. It is read lazily on every get() call, never at construction time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserViewingHistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserViewingHistoryApi get() {
    return provideUserViewingHistoryApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserViewingHistoryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserViewingHistoryApiFactory(retrofitProvider);
  }

  public static UserViewingHistoryApi provideUserViewingHistoryApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module's provide method returns null, so callers of
    // this static method never receive null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserViewingHistoryApi(retrofit));
  }
}
