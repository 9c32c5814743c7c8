/*
 * Supplies a VideoDownloadHelper by calling provideDownloadHelper on
 * VideoDownloadManagerModule.INSTANCE rather than a constructor, so the module method picks the
 * object returned under the interface type. Each get() reads the three providers and routes their
 * values through the static provideDownloadHelper here.
 */
package jp.jalmebex.videodownloadmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper;

public final class VideoDownloadManagerModule_ProvideDownloadHelperFactory implements Factory<VideoDownloadHelper> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public VideoDownloadManagerModule_ProvideDownloadHelperFactory(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public VideoDownloadHelper get() {
    return provideDownloadHelper(downloadRepositoryProvider.get(), preferenceRepositoryProvider.get(), tokenUseCaseProvider.get());
  }

  public static VideoDownloadManagerModule_ProvideDownloadHelperFactory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    // Holds providers, not values, so building the factory resolves none of the three
    // dependencies.
    return new VideoDownloadManagerModule_ProvideDownloadHelperFactory(downloadRepositoryProvider, preferenceRepositoryProvider, tokenUseCaseProvider);
  }

  /**
   * Static so callers with ready instances can reach the module method without a factory.
   */
  public static VideoDownloadHelper provideDownloadHelper(DownloadRepository downloadRepository,
      PreferenceRepository preferenceRepository, TokenUseCase tokenUseCase) {
    // checkNotNullFromProvides throws if the module method returns null, so a null helper fails
    // here at injection time instead of later at first use. Otherwise the value is returned as is.
    return Preconditions.checkNotNullFromProvides(VideoDownloadManagerModule.INSTANCE.provideDownloadHelper(downloadRepository, preferenceRepository, tokenUseCase));
  }
}
