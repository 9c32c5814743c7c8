/*
 * Fills the four dependency fields of a ServiceInformationFragment from Dagger providers. The
 * providers are stored once at construction. Each injectMembers call pulls one value from every
 * provider and hands it to a static setter, which writes the fragment field directly. The static
 * setters can also be called on their own to set a single field without the other three.
 */
package jp.jalmebex.announce.serviceInformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.announce.AnnounceRouter;
import jp.jalmebex.announcebadge.AnnounceBadgeRepository;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;

public final class ServiceInformationFragment_MembersInjector implements MembersInjector<ServiceInformationFragment> {
  /**
   * Providers are kept for the injector's lifetime and asked for a value again on every
   * injectMembers call.
   */
  private final Provider<AnnounceRouter> announceRouterProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider;

  public ServiceInformationFragment_MembersInjector(
      Provider<AnnounceRouter> announceRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider) {
    this.announceRouterProvider = announceRouterProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.announceBadgeRepositoryProvider = announceBadgeRepositoryProvider;
  }

  /**
   * Only wraps the constructor: the providers are stored, not queried, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<ServiceInformationFragment> create(
      Provider<AnnounceRouter> announceRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider) {
    return new ServiceInformationFragment_MembersInjector(announceRouterProvider, leanplumManagerProvider, preferenceRepositoryProvider, announceBadgeRepositoryProvider);
  }

  /**
   * Calls get() on each provider per injection, in router, Leanplum, preference, badge order.
   * Whether repeated injections share objects depends on how each provider's binding is scoped. If
   * one provider throws, the fields before it are already set and the later ones are not.
   */
  @Override
  public void injectMembers(ServiceInformationFragment instance) {
    injectAnnounceRouter(instance, announceRouterProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnnounceBadgeRepository(instance, announceBadgeRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so ServiceInformationFragment must keep announceRouter non-private
   * and reachable from this package. No null check is made, so a null argument is stored as is.
   */
  public static void injectAnnounceRouter(ServiceInformationFragment instance,
      AnnounceRouter announceRouter) {
    instance.announceRouter = announceRouter;
  }

  public static void injectLeanplumManager(ServiceInformationFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectPreferenceRepository(ServiceInformationFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectAnnounceBadgeRepository(ServiceInformationFragment instance,
      AnnounceBadgeRepository announceBadgeRepository) {
    instance.announceBadgeRepository = announceBadgeRepository;
  }
}
