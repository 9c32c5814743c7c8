/*
 * Fills a DownloadFragment's router, download service client and Leanplum manager fields.
 * injectMembers takes one value from each of the three providers in that order and hands it to the
 * matching static setter. The static setters can also be called directly with values already in
 * hand. They write the fields without going through a setter, so those fields must stay reachable
 * from this package.
 */
package jp.jalmebex.mylist.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.mylist.MyListRouter;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  private final Provider<MyListRouter> routerProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public DownloadFragment_MembersInjector(Provider<MyListRouter> routerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<DownloadFragment> create(Provider<MyListRouter> routerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new DownloadFragment_MembersInjector(routerProvider, downloadServiceClientProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(DownloadFragment instance) {
    // Each get() follows the provider's own scoping, so it may hand back a shared instance or a
    // new one.
    injectRouter(instance, routerProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  /**
   * Overwrites whatever the field held before, and a null argument is stored as given.
   */
  public static void injectRouter(DownloadFragment instance, MyListRouter router) {
    instance.router = router;
  }

  public static void injectDownloadServiceClient(DownloadFragment instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectLeanplumManager(DownloadFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
