/*
 * Supplies a PlaybackApi from a Retrofit alone. Unlike the factories in this package that also
 * take a BuildConfigResolver, this module method receives only the Retrofit.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.PlaybackApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePlaybackApiFactory implements Factory<PlaybackApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePlaybackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaybackApi get() {
    // Resolves the Retrofit on every call; nothing is stored between calls.
    return providePlaybackApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidePlaybackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePlaybackApiFactory(retrofitProvider);
  }

  public static PlaybackApi providePlaybackApi(Retrofit retrofit) {
    // A null from the module fails fast with a NullPointerException rather than becoming a null
    // binding.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePlaybackApi(retrofit));
  }
}
