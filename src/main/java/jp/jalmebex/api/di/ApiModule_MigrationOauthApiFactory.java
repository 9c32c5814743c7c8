/*
 * Supplies a MigrationOauthApi to Dagger. get() reads a Retrofit and a BuildConfigResolver from
 * their providers, in that order, and hands both to ApiModule.INSTANCE through the static
 * MigrationOauthApi method.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.MigrationOauthApi;

import retrofit2.Retrofit;

public final class ApiModule_MigrationOauthApiFactory implements Factory<MigrationOauthApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_MigrationOauthApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public MigrationOauthApi get() {
    // Both providers are queried on each call. The factory keeps no instance between calls, so
    // reuse depends only on what the providers return.
    return MigrationOauthApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_MigrationOauthApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_MigrationOauthApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static MigrationOauthApi MigrationOauthApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(
        ApiModule.INSTANCE.MigrationOauthApi(retrofit, buildConfigResolver));
  }
}
