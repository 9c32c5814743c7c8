/*
 * Lets Dagger construct EpisodeUseCaseImpl. The constructor or create() captures eleven providers,
 * get() draws one instance from each, and newInstance() passes them to the EpisodeUseCaseImpl
 * constructor in a fixed positional order. The fields, constructor, create(), get() and
 * newInstance() all share that order, so adding or reordering a dependency means changing all of
 * them together. The only state is the final provider fields, so one factory can serve any number
 * of get() calls.
 */
package jp.jalmebex.episodeusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.connectionmanager.ConnectionManager;
import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.metareviews.MetaReviewsRepository;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.palettes.PalettesRepository;
import jp.jalmebex.playback.PlaybackRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;
import jp.jalmebex.users.UserFavoriteRepository;
import jp.jalmebex.users.UserViewingBookmarkRepository;
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper;

/**
 * Supplies EpisodeUseCaseImpl with eleven repositories and helpers. It keeps providers rather than
 * instances, so each dependency is resolved only when get() runs and the graph decides whether it
 * is shared or new.
 */
public final class EpisodeUseCaseImpl_Factory implements Factory<EpisodeUseCaseImpl> {
  /**
   * Supplies the first constructor argument; the field order mirrors the EpisodeUseCaseImpl
   * parameter list, which get() relies on.
   */
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<MetaReviewsRepository> metaReviewsRepositoryProvider;

  private final Provider<UserFavoriteRepository> userFavoriteRepositoryProvider;

  /**
   * PreferenceRepository here and UserPreferenceRepository in the last field are distinct types
   * held in separate providers, so the graph needs a binding for each.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  /**
   * Named downloadHelper rather than after its type, VideoDownloadHelper; the same name carries
   * through to the newInstance() parameter.
   */
  private final Provider<VideoDownloadHelper> downloadHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  /**
   * The fields are final and set once here. A null provider is not rejected at this point and
   * would only fail when get() calls it.
   */
  public EpisodeUseCaseImpl_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<MetaReviewsRepository> metaReviewsRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    // Only assignments happen here; no provider is called, so building the factory does not create
    // any repository.
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.metaReviewsRepositoryProvider = metaReviewsRepositoryProvider;
    this.userFavoriteRepositoryProvider = userFavoriteRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.userViewingBookmarkRepositoryProvider = userViewingBookmarkRepositoryProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  @Override
  public EpisodeUseCaseImpl get() {
    // Each call builds a fresh EpisodeUseCaseImpl and calls all eleven providers in declaration
    // order. A provider that throws aborts construction before the constructor runs, and the
    // providers already called are not undone.
    return newInstance(metaRepositoryProvider.get(), metaReviewsRepositoryProvider.get(), userFavoriteRepositoryProvider.get(), preferenceRepositoryProvider.get(), downloadRepositoryProvider.get(), palettesRepositoryProvider.get(), userViewingBookmarkRepositoryProvider.get(), playbackRepositoryProvider.get(), downloadHelperProvider.get(), connectionManagerProvider.get(), userPreferenceRepositoryProvider.get());
  }

  /**
   * Static entry point that returns a new factory on each call; it neither caches nor checks the
   * providers.
   */
  public static EpisodeUseCaseImpl_Factory create(Provider<MetaRepository> metaRepositoryProvider,
      Provider<MetaReviewsRepository> metaReviewsRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    // The argument order matches the constructor's parameter list exactly.
    return new EpisodeUseCaseImpl_Factory(metaRepositoryProvider, metaReviewsRepositoryProvider, userFavoriteRepositoryProvider, preferenceRepositoryProvider, downloadRepositoryProvider, palettesRepositoryProvider, userViewingBookmarkRepositoryProvider, playbackRepositoryProvider, downloadHelperProvider, connectionManagerProvider, userPreferenceRepositoryProvider);
  }

  /**
   * Builds the use case from already-resolved values without touching any provider; get()
   * delegates here so construction lives in one place. Arguments are positional and must follow
   * the EpisodeUseCaseImpl constructor's parameter order.
   */
  public static EpisodeUseCaseImpl newInstance(MetaRepository metaRepository,
      MetaReviewsRepository metaReviewsRepository,
      UserFavoriteRepository userFavoriteRepository,
      PreferenceRepository preferenceRepository, DownloadRepository downloadRepository,
      PalettesRepository palettesRepository,
      UserViewingBookmarkRepository userViewingBookmarkRepository,
      PlaybackRepository playbackRepository, VideoDownloadHelper downloadHelper,
      ConnectionManager connectionManager, UserPreferenceRepository userPreferenceRepository) {
    return new EpisodeUseCaseImpl(metaRepository, metaReviewsRepository, userFavoriteRepository, preferenceRepository, downloadRepository, palettesRepository, userViewingBookmarkRepository, playbackRepository, downloadHelper, connectionManager, userPreferenceRepository);
  }
}
