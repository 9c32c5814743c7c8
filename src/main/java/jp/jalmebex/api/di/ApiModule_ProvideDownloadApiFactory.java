/*
 * Supplies a DownloadApi for injection by handing a Retrofit from its provider to
 * ApiModule.INSTANCE.provideDownloadApi and rejecting a null result.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.DownloadApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDownloadApiFactory implements Factory<DownloadApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDownloadApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadApi get() {
    // Retrofit is fetched on every call and the resulting DownloadApi is not stored, so each get()
    // invokes the module again.
    return provideDownloadApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideDownloadApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDownloadApiFactory(retrofitProvider);
  }

  public static DownloadApi provideDownloadApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDownloadApi(retrofit));
  }
}
