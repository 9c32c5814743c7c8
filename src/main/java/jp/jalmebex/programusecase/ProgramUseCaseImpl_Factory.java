/*
 * Dagger Factory that builds a ProgramUseCaseImpl from eight repository and helper providers. The
 * constructor or create stores the providers. Each get call then asks every provider for a value
 * and passes the values to newInstance, which calls the ProgramUseCaseImpl constructor. Whether a
 * dependency is fresh or shared on each call depends on how its provider is bound, not on this
 * class.
 */
package jp.jalmebex.programusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.palettes.PalettesRepository;
import jp.jalmebex.playback.PlaybackRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserFavoriteRepository;
import jp.jalmebex.users.UserViewingBookmarkRepository;
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper;

@SuppressWarnings("unchecked")
public final class ProgramUseCaseImpl_Factory implements Factory<ProgramUseCaseImpl> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<UserFavoriteRepository> userFavoriteRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  private final Provider<VideoDownloadHelper> downloadHelperProvider;

  public ProgramUseCaseImpl_Factory(
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.userFavoriteRepositoryProvider = userFavoriteRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userViewingBookmarkRepositoryProvider = userViewingBookmarkRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  /**
   * Builds a new ProgramUseCaseImpl on every call. The eight providers are queried in constructor
   * argument order, and if any of them throws, no use case is built and the exception propagates.
   */
  @Override
  public ProgramUseCaseImpl get() {
    return newInstance(
        metaRepositoryProvider.get(),
        userFavoriteRepositoryProvider.get(),
        preferenceRepositoryProvider.get(),
        userViewingBookmarkRepositoryProvider.get(),
        downloadRepositoryProvider.get(),
        palettesRepositoryProvider.get(),
        playbackRepositoryProvider.get(),
        downloadHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, for wiring code that needs a Factory instance.
   */
  public static ProgramUseCaseImpl_Factory create(
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider) {
    return new ProgramUseCaseImpl_Factory(
        metaRepositoryProvider,
        userFavoriteRepositoryProvider,
        preferenceRepositoryProvider,
        userViewingBookmarkRepositoryProvider,
        downloadRepositoryProvider,
        palettesRepositoryProvider,
        playbackRepositoryProvider,
        downloadHelperProvider);
  }

  /**
   * Lets callers that already hold all eight dependencies build the use case without providers.
   * The argument order must match the ProgramUseCaseImpl constructor, and each parameter has a
   * distinct type, so a swap fails to compile.
   */
  public static ProgramUseCaseImpl newInstance(MetaRepository metaRepository,
      UserFavoriteRepository userFavoriteRepository, PreferenceRepository preferenceRepository,
      UserViewingBookmarkRepository userViewingBookmarkRepository,
      DownloadRepository downloadRepository, PalettesRepository palettesRepository,
      PlaybackRepository playbackRepository, VideoDownloadHelper downloadHelper) {
    return new ProgramUseCaseImpl(metaRepository, userFavoriteRepository, preferenceRepository, userViewingBookmarkRepository, downloadRepository, palettesRepository, playbackRepository, downloadHelper);
  }
}
