/*
 * Builds LogTrackManagerImpl objects for Dagger from four providers, one per constructor argument.
 * create wraps the providers in a factory; each get call then asks every provider for a value and
 * passes the four results to newInstance, which runs the constructor. newInstance can also be
 * called on its own with values already in hand, skipping the providers. The factory keeps no
 * built instance, so every get produces a new LogTrackManagerImpl.
 */
package jp.jalmebex.logtrackmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogTrackManagerImpl_Factory implements Factory<LogTrackManagerImpl> {
  // Asked once per get call; whether the same Context comes back each time depends on how this
  // provider was bound, not on anything here.
  private final Provider<Context> appContextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public LogTrackManagerImpl_Factory(Provider<Context> appContextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.appContextProvider = appContextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public LogTrackManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are read context first and build
    // config last, and a provider that throws stops construction before the later ones are asked.
    return newInstance(appContextProvider.get(), preferenceRepositoryProvider.get(), downloadRepositoryProvider.get(), buildConfigResolverProvider.get());
  }

  public static LogTrackManagerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new LogTrackManagerImpl_Factory(appContextProvider, preferenceRepositoryProvider, downloadRepositoryProvider, buildConfigResolverProvider);
  }

  public static LogTrackManagerImpl newInstance(Context appContext,
      PreferenceRepository preferenceRepository, DownloadRepository downloadRepository,
      BuildConfigResolver buildConfigResolver) {
    return new LogTrackManagerImpl(appContext, preferenceRepository, downloadRepository, buildConfigResolver);
  }
}
