/*
 * Fills the videoPlayerUseCase and tokenUseCase fields of a PlayerJobServiceImpl that has already
 * been constructed. injectMembers resolves each provider at call time and writes the result
 * through a static helper that assigns the field directly. These fields stay unset until
 * injectMembers runs.
 */
package jp.jalmebex.services.playerjob;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerJobServiceImpl_MembersInjector implements MembersInjector<PlayerJobServiceImpl> {
  private final Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public PlayerJobServiceImpl_MembersInjector(
      Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.videoPlayerUseCaseProvider = videoPlayerUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  public static MembersInjector<PlayerJobServiceImpl> create(
      Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new PlayerJobServiceImpl_MembersInjector(videoPlayerUseCaseProvider, tokenUseCaseProvider);
  }

  @Override
  public void injectMembers(PlayerJobServiceImpl instance) {
    // The video player use case is set before the token use case. If the token provider throws,
    // the first field is already assigned and the second is left as it was.
    injectVideoPlayerUseCase(instance, videoPlayerUseCaseProvider.get());
    injectTokenUseCase(instance, tokenUseCaseProvider.get());
  }

  // The static helpers set one field from a given value without any provider, and pass null
  // through unchanged.
  public static void injectVideoPlayerUseCase(PlayerJobServiceImpl instance,
      VideoPlayerUseCase videoPlayerUseCase) {
    instance.videoPlayerUseCase = videoPlayerUseCase;
  }

  public static void injectTokenUseCase(PlayerJobServiceImpl instance, TokenUseCase tokenUseCase) {
    instance.tokenUseCase = tokenUseCase;
  }
}
