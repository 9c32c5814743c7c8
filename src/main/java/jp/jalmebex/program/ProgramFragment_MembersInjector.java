/*
 * Fills three fields of a ProgramFragment from providers: the router, the video download service
 * client and a third manager. injectMembers takes one value from each provider on every call and
 * writes them in that order through the static inject methods. The inject methods assign the
 * fields directly, so those fields must be visible from this package. A single inject method can
 * also be called alone to set just one field.
 */
package jp.jalmebex.program;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  private final Provider<ProgramRouter> routerProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public ProgramFragment_MembersInjector(Provider<ProgramRouter> routerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<ProgramFragment> create(Provider<ProgramRouter> routerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new ProgramFragment_MembersInjector(routerProvider, downloadServiceClientProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    // Provider.get runs on every injection. Whether two fragments share an instance or each get a
    // new one depends on how each provider is scoped.
    injectRouter(instance, routerProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(ProgramFragment instance, ProgramRouter router) {
    instance.router = router;
  }

  public static void injectDownloadServiceClient(ProgramFragment instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectLeanplumManager(ProgramFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
