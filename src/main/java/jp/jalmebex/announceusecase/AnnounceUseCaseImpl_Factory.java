/*
 * Builds AnnounceUseCaseImpl from four repositories for Dagger. The constructor and create only
 * store the providers. Each get() call then asks every provider for a value, in link sets,
 * preference, advertising, badge order, and passes them to newInstance, which calls the
 * implementation's constructor in the same order. AnnounceBadgeRepository and PreferenceRepository
 * are also injected into ServiceInformationFragment. Whether the use case and the fragment receive
 * the same instances depends on how those bindings are scoped.
 */
package jp.jalmebex.announceusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.advertisings.AdvertisingRepository;
import jp.jalmebex.announcebadge.AnnounceBadgeRepository;
import jp.jalmebex.linksets.LinkSetsRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;

public final class AnnounceUseCaseImpl_Factory implements Factory<AnnounceUseCaseImpl> {
  private final Provider<LinkSetsRepository> linkSetsRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider;

  public AnnounceUseCaseImpl_Factory(Provider<LinkSetsRepository> linkSetsRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider) {
    this.linkSetsRepositoryProvider = linkSetsRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.announceBadgeRepositoryProvider = announceBadgeRepositoryProvider;
  }

  @Override
  public AnnounceUseCaseImpl get() {
    // Providers are resolved one after another, so a provider that throws stops construction
    // before any later provider is asked.
    return newInstance(linkSetsRepositoryProvider.get(), preferenceRepositoryProvider.get(), advertisingRepositoryProvider.get(), announceBadgeRepositoryProvider.get());
  }

  public static AnnounceUseCaseImpl_Factory create(
      Provider<LinkSetsRepository> linkSetsRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider) {
    return new AnnounceUseCaseImpl_Factory(linkSetsRepositoryProvider, preferenceRepositoryProvider, advertisingRepositoryProvider, announceBadgeRepositoryProvider);
  }

  /**
   * All four parameter types differ, so the compiler rejects any mismatch between this signature,
   * the call in get() and the constructor.
   */
  public static AnnounceUseCaseImpl newInstance(LinkSetsRepository linkSetsRepository,
      PreferenceRepository preferenceRepository, AdvertisingRepository advertisingRepository,
      AnnounceBadgeRepository announceBadgeRepository) {
    return new AnnounceUseCaseImpl(linkSetsRepository, preferenceRepository, advertisingRepository, announceBadgeRepository);
  }
}
