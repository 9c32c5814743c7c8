/*
 * Builds MyListUseCaseImpl objects for Dagger from eight dependency providers. The constructor
 * only stores the providers. get resolves each provider once, in parameter order, and passes the
 * results to newInstance, which calls the MyListUseCaseImpl constructor with the same argument
 * order. create is a static shortcut to the constructor, and newInstance serves callers that
 * already hold all eight dependencies. Nothing is cached here, so every get call produces a new
 * use case; whether its repositories are shared between calls is decided by the providers.
 */
package jp.jalmebex.mylistusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.metas.MetaDSearchRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserEntitlementRepository;
import jp.jalmebex.users.UserFavoriteRepository;
import jp.jalmebex.users.UserViewingBookmarkRepository;
import jp.jalmebex.users.UserViewingHistoryRepository;
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper;

public final class MyListUseCaseImpl_Factory implements Factory<MyListUseCaseImpl> {
  private final Provider<UserFavoriteRepository> userFavoriteRepositoryProvider;

  private final Provider<UserEntitlementRepository> userEntitlementRepositoryProvider;

  private final Provider<UserViewingHistoryRepository> userViewingHistoryRepositoryProvider;

  private final Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider;

  /**
   * Supplies the MetaDSearchRepository passed as the fifth constructor argument, matching the
   * parameter that MyListUseCaseImpl calls simply repository.
   */
  private final Provider<MetaDSearchRepository> repositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<VideoDownloadHelper> downloadHelperProvider;

  /**
   * Keeps the providers unresolved; no dependency is fetched until get runs, so a provider that
   * fails only shows up at that point.
   */
  public MyListUseCaseImpl_Factory(Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<UserEntitlementRepository> userEntitlementRepositoryProvider,
      Provider<UserViewingHistoryRepository> userViewingHistoryRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<MetaDSearchRepository> repositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider) {
    this.userFavoriteRepositoryProvider = userFavoriteRepositoryProvider;
    this.userEntitlementRepositoryProvider = userEntitlementRepositoryProvider;
    this.userViewingHistoryRepositoryProvider = userViewingHistoryRepositoryProvider;
    this.userViewingBookmarkRepositoryProvider = userViewingBookmarkRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  @Override
  public MyListUseCaseImpl get() {
    // Calls each provider's get on every invocation, from the favorite repository through the
    // download helper; if one throws, the later providers are never asked and no use case is
    // built.
    return newInstance(userFavoriteRepositoryProvider.get(), userEntitlementRepositoryProvider.get(), userViewingHistoryRepositoryProvider.get(), userViewingBookmarkRepositoryProvider.get(), repositoryProvider.get(), preferenceRepositoryProvider.get(), downloadRepositoryProvider.get(), downloadHelperProvider.get());
  }

  public static MyListUseCaseImpl_Factory create(
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<UserEntitlementRepository> userEntitlementRepositoryProvider,
      Provider<UserViewingHistoryRepository> userViewingHistoryRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<MetaDSearchRepository> repositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider) {
    // Forwards the eight providers unchanged, in the constructor's order, and returns a new
    // factory on each call.
    return new MyListUseCaseImpl_Factory(userFavoriteRepositoryProvider, userEntitlementRepositoryProvider, userViewingHistoryRepositoryProvider, userViewingBookmarkRepositoryProvider, repositoryProvider, preferenceRepositoryProvider, downloadRepositoryProvider, downloadHelperProvider);
  }

  public static MyListUseCaseImpl newInstance(UserFavoriteRepository userFavoriteRepository,
      UserEntitlementRepository userEntitlementRepository,
      UserViewingHistoryRepository userViewingHistoryRepository,
      UserViewingBookmarkRepository userViewingBookmarkRepository,
      MetaDSearchRepository repository, PreferenceRepository preferenceRepository,
      DownloadRepository downloadRepository, VideoDownloadHelper downloadHelper) {
    // Skips the providers entirely, so the same eight objects passed in twice yield two use cases
    // that share them.
    return new MyListUseCaseImpl(userFavoriteRepository, userEntitlementRepository, userViewingHistoryRepository, userViewingBookmarkRepository, repository, preferenceRepository, downloadRepository, downloadHelper);
  }
}
