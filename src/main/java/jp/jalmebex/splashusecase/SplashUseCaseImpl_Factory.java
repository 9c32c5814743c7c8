/*
 * Builds SplashUseCaseImpl objects for Dagger from eight dependency providers. The constructor
 * stores the providers, and they are only queried when get() runs. get() then pulls one value from
 * each provider and hands them to newInstance, which calls the SplashUseCaseImpl constructor.
 * create is a static shortcut for the constructor, and newInstance can be called directly with
 * ready-made dependencies when no providers are involved.
 */
package jp.jalmebex.splashusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.announcebadge.AnnounceBadgeRepository;
import jp.jalmebex.apps.AppsConfigRepository;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.linksets.LinkSetsRepository;
import jp.jalmebex.master.MasterRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;

/**
 * Silences unchecked and raw-type warnings for every member of the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashUseCaseImpl_Factory implements Factory<SplashUseCaseImpl> {
  // Each provider field is final and set once in the constructor. None is checked for null here,
  // so a null provider fails with a NullPointerException only when get() dereferences it.
  private final Provider<AppsConfigRepository> appsConfigRepositoryProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LinkSetsRepository> linkSetsRepositoryProvider;

  private final Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public SplashUseCaseImpl_Factory(Provider<AppsConfigRepository> appsConfigRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LinkSetsRepository> linkSetsRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<JsonConverter> jsonConverterProvider) {
    // Storing the providers without calling them defers creating any repository or service until
    // get() is called.
    this.appsConfigRepositoryProvider = appsConfigRepositoryProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.linkSetsRepositoryProvider = linkSetsRepositoryProvider;
    this.announceBadgeRepositoryProvider = announceBadgeRepositoryProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  // Each call asks all eight providers again and builds a fresh SplashUseCaseImpl, so this factory
  // never returns a cached instance. Whether the dependencies themselves are shared depends on the
  // providers passed in.
  @Override
  public SplashUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // listed, from appsConfigRepositoryProvider to jsonConverterProvider. An exception from one
    // provider stops the later ones from being queried.
    return newInstance(appsConfigRepositoryProvider.get(), masterRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), preferenceRepositoryProvider.get(), linkSetsRepositoryProvider.get(), announceBadgeRepositoryProvider.get(), deviceServiceProvider.get(), jsonConverterProvider.get());
  }

  // Gives the same result as calling the constructor with identical arguments.
  public static SplashUseCaseImpl_Factory create(
      Provider<AppsConfigRepository> appsConfigRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LinkSetsRepository> linkSetsRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new SplashUseCaseImpl_Factory(appsConfigRepositoryProvider, masterRepositoryProvider, userPreferenceRepositoryProvider, preferenceRepositoryProvider, linkSetsRepositoryProvider, announceBadgeRepositoryProvider, deviceServiceProvider, jsonConverterProvider);
  }

  // Takes already resolved dependencies, so callers can build the use case without providers. The
  // parameter order must match what the SplashUseCaseImpl constructor accepts.
  public static SplashUseCaseImpl newInstance(AppsConfigRepository appsConfigRepository,
      MasterRepository masterRepository, UserPreferenceRepository userPreferenceRepository,
      PreferenceRepository preferenceRepository, LinkSetsRepository linkSetsRepository,
      AnnounceBadgeRepository announceBadgeRepository, DeviceService deviceService,
      JsonConverter jsonConverter) {
    return new SplashUseCaseImpl(appsConfigRepository, masterRepository, userPreferenceRepository, preferenceRepository, linkSetsRepository, announceBadgeRepository, deviceService, jsonConverter);
  }
}
