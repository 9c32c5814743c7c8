/*
 * Fills three dependency fields of an AppInboxFragment from providers held since construction.
 * injectMembers takes one value from each provider on every call and passes it to the matching
 * static inject method. That method writes straight into the fragment's field, so those fields
 * must stay reachable from this package. The static methods can also be called on their own to set
 * a single field.
 */
package jp.jalmebex.announce.appinbox;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.announcebadge.AnnounceBadgeRepository;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class AppInboxFragment_MembersInjector implements MembersInjector<AppInboxFragment> {
  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider;

  public AppInboxFragment_MembersInjector(Provider<LeanplumManager> leanplumManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider) {
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.announceBadgeRepositoryProvider = announceBadgeRepositoryProvider;
  }

  // A factory equivalent to the constructor; the providers are stored as given, without null
  // checks.
  public static MembersInjector<AppInboxFragment> create(
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider) {
    return new AppInboxFragment_MembersInjector(leanplumManagerProvider, preferenceRepositoryProvider, announceBadgeRepositoryProvider);
  }

  @Override
  public void injectMembers(AppInboxFragment instance) {
    // Each call asks every provider again, so injecting the same fragment twice replaces all three
    // fields with whatever the providers return at that moment.
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnnounceBadgeRepository(instance, announceBadgeRepositoryProvider.get());
  }

  public static void injectLeanplumManager(AppInboxFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectPreferenceRepository(AppInboxFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectAnnounceBadgeRepository(AppInboxFragment instance,
      AnnounceBadgeRepository announceBadgeRepository) {
    instance.announceBadgeRepository = announceBadgeRepository;
  }
}
