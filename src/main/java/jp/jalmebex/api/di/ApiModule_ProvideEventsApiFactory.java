/*
 * Supplies EventsApi instances. It takes a Retrofit and a BuildConfigResolver from their providers
 * and delegates to ApiModule.INSTANCE.provideEventsApi, rejecting a null result.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.EventsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEventsApiFactory implements Factory<EventsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideEventsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public EventsApi get() {
    // Constructing the factory only stores the providers. Nothing is resolved until this call, and
    // the lookup is repeated on every call.
    return provideEventsApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideEventsApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideEventsApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static EventsApi provideEventsApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // This static entry point is shared with get(). A null from the module causes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEventsApi(retrofit, buildConfigResolver));
  }
}
