/*
 * Supplies a UserViewingBookmarkApi from a Retrofit alone. get() resolves the Retrofit and passes
 * it to ApiModule.provideUserViewingBookmarkApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserViewingBookmarkApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserViewingBookmarkApiFactory implements Factory<UserViewingBookmarkApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserViewingBookmarkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserViewingBookmarkApi get() {
    // The Retrofit provider is consulted again on every call, and the resulting API is not kept in
    // this object.
    return provideUserViewingBookmarkApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserViewingBookmarkApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserViewingBookmarkApiFactory(retrofitProvider);
  }

  public static UserViewingBookmarkApi provideUserViewingBookmarkApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so no null
    // bookmark API is handed to the graph.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserViewingBookmarkApi(retrofit));
  }
}
