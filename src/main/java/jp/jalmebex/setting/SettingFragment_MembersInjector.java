/*
 * Fills the three injected fields of a SettingFragment: injectMembers pulls one value from each
 * provider and hands it to the matching static setter, which writes straight to the fragment's
 * field. The setters need those fields to be reachable from this package, so making them private
 * would stop this class from compiling.
 */
package jp.jalmebex.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingRouter> settingRouterProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public SettingFragment_MembersInjector(Provider<SettingRouter> settingRouterProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.settingRouterProvider = settingRouterProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingRouter> settingRouterProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new SettingFragment_MembersInjector(settingRouterProvider, downloadServiceClientProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Providers are read in this fixed order, router, download client, then Leanplum manager, each
    // once per injectMembers call; whether the same object comes back on a later call depends on
    // the provider.
    injectSettingRouter(instance, settingRouterProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  /**
   * Public and static so a field can be set without any provider, for example with a ready
   * SettingRouter; it overwrites whatever the field held.
   */
  public static void injectSettingRouter(SettingFragment instance, SettingRouter settingRouter) {
    instance.settingRouter = settingRouter;
  }

  public static void injectDownloadServiceClient(SettingFragment instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectLeanplumManager(SettingFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
