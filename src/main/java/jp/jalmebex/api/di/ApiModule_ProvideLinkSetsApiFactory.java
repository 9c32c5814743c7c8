/*
 * Supplies a LinkSetsApi to Dagger. It combines a Retrofit and a BuildConfigResolver from the two
 * providers in a call to ApiModule.INSTANCE.provideLinkSetsApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.LinkSetsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLinkSetsApiFactory implements Factory<LinkSetsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideLinkSetsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public LinkSetsApi get() {
    // Both dependencies are resolved on each call, Retrofit first. No result is kept, so every
    // request goes back to the module.
    return provideLinkSetsApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideLinkSetsApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideLinkSetsApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static LinkSetsApi provideLinkSetsApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches injected code.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLinkSetsApi(retrofit, buildConfigResolver));
  }
}
