/*
 * Dagger Factory for a DownloadDao built by the RealmModule singleton from an application Context,
 * a JsonConverter and a BuildConfigResolver. get pulls one value from each provider and forwards
 * them to the static provide method, which does the actual construction.
 */
package jp.jalmebex.realm.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.realm.dao.DownloadDao;

@SuppressWarnings("unchecked")
public final class RealmModule_ProvideDownloadDao$realm_releaseFactory implements Factory<DownloadDao> {
  private final Provider<Context> appContextProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public RealmModule_ProvideDownloadDao$realm_releaseFactory(Provider<Context> appContextProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.appContextProvider = appContextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  /**
   * Nothing is cached here, so each call runs the module method again with freshly resolved
   * arguments.
   */
  @Override
  public DownloadDao get() {
    return provideDownloadDao$realm_release(appContextProvider.get(), jsonConverterProvider.get(), buildConfigResolverProvider.get());
  }

  public static RealmModule_ProvideDownloadDao$realm_releaseFactory create(
      Provider<Context> appContextProvider, Provider<JsonConverter> jsonConverterProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new RealmModule_ProvideDownloadDao$realm_releaseFactory(appContextProvider, jsonConverterProvider, buildConfigResolverProvider);
  }

  /**
   * Delegates to RealmModule.INSTANCE and passes the result through
   * Preconditions.checkNotNullFromProvides, so a null DAO from the module fails here with an
   * exception instead of being injected.
   */
  public static DownloadDao provideDownloadDao$realm_release(Context appContext,
      JsonConverter jsonConverter, BuildConfigResolver buildConfigResolver) {
    return Preconditions.checkNotNullFromProvides(RealmModule.INSTANCE.provideDownloadDao$realm_release(appContext, jsonConverter, buildConfigResolver));
  }
}
