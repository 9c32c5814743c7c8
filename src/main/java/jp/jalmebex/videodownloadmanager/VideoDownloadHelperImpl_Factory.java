/*
 * Supplies VideoDownloadHelperImpl instances to Dagger from a download repository, a preference
 * repository and a token use case. The constructor and create only store the three providers, so
 * nothing is resolved until get(). get() then asks each provider once and hands the values to
 * newInstance. newInstance can also be called directly by code that already holds the three
 * objects.
 */
package jp.jalmebex.videodownloadmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class VideoDownloadHelperImpl_Factory implements Factory<VideoDownloadHelperImpl> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public VideoDownloadHelperImpl_Factory(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public VideoDownloadHelperImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in download,
    // preference, token order. This matters only if a provider does work when called.
    return newInstance(
        downloadRepositoryProvider.get(), preferenceRepositoryProvider.get(), tokenUseCaseProvider.get());
  }

  public static VideoDownloadHelperImpl_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new VideoDownloadHelperImpl_Factory(downloadRepositoryProvider, preferenceRepositoryProvider, tokenUseCaseProvider);
  }

  /**
   * Calls the constructor directly with no null checks, so whatever values the caller passes reach
   * the helper unchanged.
   */
  public static VideoDownloadHelperImpl newInstance(DownloadRepository downloadRepository,
      PreferenceRepository preferenceRepository, TokenUseCase tokenUseCase) {
    return new VideoDownloadHelperImpl(downloadRepository, preferenceRepository, tokenUseCase);
  }
}
