/*
 * Fills the dependencies of an AnnounceFragment from five providers. On each call, injectMembers
 * asks every provider for one value and passes it to a matching static helper that assigns the
 * field directly; the helpers can also be called alone to set a single field. The providers are
 * kept from construction onward, so calling injectMembers again calls get() again and overwrites
 * every field.
 */
package jp.jalmebex.announce;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.deeplinkmanager.DeepLinkManager;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;

/**
 * Sets AnnounceFragment's five injected fields from providers. The fields must stay non-private
 * and in jp.jalmebex.announce for these direct writes.
 */
public final class AnnounceFragment_MembersInjector implements MembersInjector<AnnounceFragment> {
  /**
   * Each provider is stored as given and queried only when injectMembers runs.
   */
  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnnounceRouter> announceRouterProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public AnnounceFragment_MembersInjector(Provider<LeanplumManager> leanplumManagerProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceRouter> announceRouterProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.announceRouterProvider = announceRouterProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  /**
   * A static factory that does the same as calling the constructor with these five providers.
   */
  public static MembersInjector<AnnounceFragment> create(
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceRouter> announceRouterProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new AnnounceFragment_MembersInjector(leanplumManagerProvider, resourceResolverProvider, preferenceRepositoryProvider, announceRouterProvider, deepLinkManagerProvider);
  }

  /**
   * The fields are set in a fixed order, with the resource resolver second and the deep link
   * manager last. If one provider's get() throws, the fields before it are already assigned and
   * the later ones keep their previous values.
   */
  @Override
  public void injectMembers(AnnounceFragment instance) {
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectResourceResolver(instance, resourceResolverProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnnounceRouter(instance, announceRouterProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * The helpers do no null check, so a null value is stored as given.
   */
  public static void injectLeanplumManager(AnnounceFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectResourceResolver(AnnounceFragment instance,
      ResourceResolver resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }

  public static void injectPreferenceRepository(AnnounceFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectAnnounceRouter(AnnounceFragment instance,
      AnnounceRouter announceRouter) {
    instance.announceRouter = announceRouter;
  }

  /**
   * Like the other helpers, this writes one field and leaves the others untouched.
   */
  public static void injectDeepLinkManager(AnnounceFragment instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
