/*
 * Fills an AccountFragment's router, download client, Cast manager and Leanplum manager fields
 * from four Providers handed in at construction. A component builds an instance through create or
 * the constructor, then calls injectMembers on each fragment. The static inject methods let a
 * caller set one field without holding a Provider-backed instance.
 */
package jp.jalmebex.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.chromecastmanager.ChromeCastManager;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

/**
 * Assigns AccountFragment's four injected fields directly, so those fields must stay non-private
 * and this class must stay in the jp.jalmebex.account package.
 */
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountRouter> accountRouterProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  /**
   * Stores the Providers without calling them, so no dependency is built until injectMembers runs.
   */
  public AccountFragment_MembersInjector(Provider<AccountRouter> accountRouterProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.accountRouterProvider = accountRouterProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.chromeCastManagerProvider = chromeCastManagerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountRouter> accountRouterProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new AccountFragment_MembersInjector(accountRouterProvider, downloadServiceClientProvider, chromeCastManagerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Calls get on each Provider once per injectMembers call, in the order router, download
    // client, Cast manager, Leanplum; whether get yields a shared or a fresh object is up to the
    // Provider.
    injectAccountRouter(instance, accountRouterProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectAccountRouter(AccountFragment instance, AccountRouter accountRouter) {
    instance.accountRouter = accountRouter;
  }

  public static void injectDownloadServiceClient(AccountFragment instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectChromeCastManager(AccountFragment instance,
      ChromeCastManager chromeCastManager) {
    instance.chromeCastManager = chromeCastManager;
  }

  /**
   * Each setter overwrites whatever the field held, so calling injectMembers twice replaces all
   * four fields with whatever the Providers return the second time.
   */
  public static void injectLeanplumManager(AccountFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
