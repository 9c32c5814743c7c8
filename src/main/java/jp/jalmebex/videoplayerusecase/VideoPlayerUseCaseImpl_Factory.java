/*
 * Builds VideoPlayerUseCaseImpl from eleven dependencies covering playback, preferences, viewing
 * history and bookmarks, downloads, metadata, a download helper, build configuration and
 * connectivity. The constructor and create only store the eleven providers. get() asks each
 * provider once and forwards the values to newInstance, which calls the use case constructor. The
 * same parameter order runs through the constructor, create, get and newInstance. Every parameter
 * has a distinct type, so if one list is reordered and the others are not, the code fails to
 * compile instead of passing the wrong object.
 */
package jp.jalmebex.videoplayerusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.connectionmanager.ConnectionManager;
import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.playback.PlaybackRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;
import jp.jalmebex.users.UserViewingBookmarkRepository;
import jp.jalmebex.users.UserViewingHistoryRepository;
import jp.jalmebex.utils.UtilRepository;
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper;

public final class VideoPlayerUseCaseImpl_Factory implements Factory<VideoPlayerUseCaseImpl> {
  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  /**
   * UserPreferenceRepository and PreferenceRepository are separate types with separate providers.
   * One cannot stand in for the other.
   */
  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<UserViewingHistoryRepository> viewingHistoryRepositoryProvider;

  private final Provider<UserViewingBookmarkRepository> viewingBookmarkRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<MetaRepository> metaRepositoryProvider;

  /**
   * Typed as the VideoDownloadHelper interface, so this factory works with whatever object that
   * provider returns.
   */
  private final Provider<VideoDownloadHelper> downloadHelperProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Only stores the providers. None of them is called until get(), so building this factory
   * triggers no construction down the graph.
   */
  public VideoPlayerUseCaseImpl_Factory(Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<UserViewingHistoryRepository> viewingHistoryRepositoryProvider,
      Provider<UserViewingBookmarkRepository> viewingBookmarkRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.viewingHistoryRepositoryProvider = viewingHistoryRepositoryProvider;
    this.viewingBookmarkRepositoryProvider = viewingBookmarkRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public VideoPlayerUseCaseImpl get() {
    // Each call asks all eleven providers once, left to right, and builds a new use case. Two use
    // cases share a dependency only if its provider returns the same object both times.
    return newInstance(playbackRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), preferenceRepositoryProvider.get(), utilRepositoryProvider.get(), viewingHistoryRepositoryProvider.get(), viewingBookmarkRepositoryProvider.get(), downloadRepositoryProvider.get(), metaRepositoryProvider.get(), downloadHelperProvider.get(), buildConfigResolverProvider.get(), connectionManagerProvider.get());
  }

  public static VideoPlayerUseCaseImpl_Factory create(
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<UserViewingHistoryRepository> viewingHistoryRepositoryProvider,
      Provider<UserViewingBookmarkRepository> viewingBookmarkRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new VideoPlayerUseCaseImpl_Factory(playbackRepositoryProvider, userPreferenceRepositoryProvider, preferenceRepositoryProvider, utilRepositoryProvider, viewingHistoryRepositoryProvider, viewingBookmarkRepositoryProvider, downloadRepositoryProvider, metaRepositoryProvider, downloadHelperProvider, buildConfigResolverProvider, connectionManagerProvider);
  }

  /**
   * Lets callers that already hold all eleven objects build the use case without providers. The
   * argument order must match the VideoPlayerUseCaseImpl constructor.
   */
  public static VideoPlayerUseCaseImpl newInstance(PlaybackRepository playbackRepository,
      UserPreferenceRepository userPreferenceRepository,
      PreferenceRepository preferenceRepository, UtilRepository utilRepository,
      UserViewingHistoryRepository viewingHistoryRepository,
      UserViewingBookmarkRepository viewingBookmarkRepository,
      DownloadRepository downloadRepository, MetaRepository metaRepository,
      VideoDownloadHelper downloadHelper, BuildConfigResolver buildConfigResolver,
      ConnectionManager connectionManager) {
    // Passes the arguments straight through with no checks, so null handling is left to the use
    // case constructor.
    return new VideoPlayerUseCaseImpl(playbackRepository, userPreferenceRepository, preferenceRepository, utilRepository, viewingHistoryRepository, viewingBookmarkRepository, downloadRepository, metaRepository, downloadHelper, buildConfigResolver, connectionManager);
  }
}
