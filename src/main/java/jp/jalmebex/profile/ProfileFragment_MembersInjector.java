/*
 * Fills the ProfileFragment fields profileRouter, chromeCastManager and leanplumManager for
 * Dagger. injectMembers pulls one value from each stored provider and assigns it through a static
 * setter, in the order router, cast manager, Leanplum manager. The static setters can also be
 * called one at a time with values already in hand.
 */
package jp.jalmebex.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.chromecastmanager.ChromeCastManager;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileRouter> profileRouterProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.profileRouterProvider = profileRouterProvider;
    this.chromeCastManagerProvider = chromeCastManagerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileRouter> profileRouterProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new ProfileFragment_MembersInjector(profileRouterProvider, chromeCastManagerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectProfileRouter(instance, profileRouterProvider.get());
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectProfileRouter(ProfileFragment instance, ProfileRouter profileRouter) {
    instance.profileRouter = profileRouter;
  }

  public static void injectChromeCastManager(ProfileFragment instance,
      ChromeCastManager chromeCastManager) {
    instance.chromeCastManager = chromeCastManager;
  }

  public static void injectLeanplumManager(ProfileFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
