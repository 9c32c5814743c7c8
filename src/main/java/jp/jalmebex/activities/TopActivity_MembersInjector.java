/*
 * Fills the injectable fields of an existing TopActivity from sixteen Provider objects, so an
 * activity that is built without going through a constructor still receives its collaborators. The
 * constructor and create only capture the providers. Nothing is fetched until injectMembers runs.
 * That method first passes two values to BaseActivity_MembersInjector for the superclass fields.
 * It then calls the static inject methods below for TopActivity's own fields, with one provider
 * get per field. Each static method can also be called alone to set a single field on an activity.
 */
package jp.jalmebex.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.announcebadge.AnnounceBadgeRepository;
import jp.jalmebex.chromecastmanager.ChromeCastManager;
import jp.jalmebex.connectionmanager.ConnectionManager;
import jp.jalmebex.deeplinkmanager.DeepLinkManager;
import jp.jalmebex.episode.player.PlayerJobServiceClient;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.logtrackmanager.LogTrackManager;
import jp.jalmebex.master.MasterRepository;
import jp.jalmebex.notification.JalmebexNotificationManager;
import jp.jalmebex.screenmanager.ScreenManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

public final class TopActivity_MembersInjector implements MembersInjector<TopActivity> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<PlayerJobServiceClient> playerJobServiceClientProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<LogTrackManager> logTrackManagerProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  /**
   * This provider has the same LeanplumManager type as leanplumManagerProvider but feeds a
   * different TopActivity field, leanplumManger. Whether both fields end up holding one object
   * depends only on what the two providers return.
   */
  private final Provider<LeanplumManager> leanplumMangerProvider;

  private final Provider<JalmebexNotificationManager> notificationManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Stores the providers without null checks and without calling get, so building the injector
   * creates no dependencies. A null provider fails with a NullPointerException only when
   * injectMembers reaches its get call.
   */
  public TopActivity_MembersInjector(Provider<DeviceService> deviceServiceProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<PlayerJobServiceClient> playerJobServiceClientProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<LogTrackManager> logTrackManagerProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumMangerProvider,
      Provider<JalmebexNotificationManager> notificationManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.playerJobServiceClientProvider = playerJobServiceClientProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.announceBadgeRepositoryProvider = announceBadgeRepositoryProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.logTrackManagerProvider = logTrackManagerProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.chromeCastManagerProvider = chromeCastManagerProvider;
    this.leanplumMangerProvider = leanplumMangerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  /**
   * Passes every argument straight to the constructor in the same order. The second and fourteenth
   * parameters share the type Provider<LeanplumManager>, so swapping them still compiles and puts
   * each LeanplumManager into the other field.
   */
  public static MembersInjector<TopActivity> create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<PlayerJobServiceClient> playerJobServiceClientProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnnounceBadgeRepository> announceBadgeRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<LogTrackManager> logTrackManagerProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumMangerProvider,
      Provider<JalmebexNotificationManager> notificationManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new TopActivity_MembersInjector(deviceServiceProvider, leanplumManagerProvider, downloadServiceClientProvider, playerJobServiceClientProvider, preferenceRepositoryProvider, announceBadgeRepositoryProvider, masterRepositoryProvider, tokenUseCaseProvider, logTrackManagerProvider, screenManagerProvider, connectionManagerProvider, resourceResolverProvider, chromeCastManagerProvider, leanplumMangerProvider, notificationManagerProvider, deepLinkManagerProvider);
  }

  /**
   * Must run before the activity touches any of these fields. Calling it a second time asks every
   * provider again and overwrites each field with what that second round returns.
   */
  @Override
  public void injectMembers(TopActivity instance) {
    // Superclass fields are set first, then TopActivity's own fields in declaration order. Each
    // get is called exactly once per injection, which is sixteen calls for one activity. If a
    // provider throws, the fields after it stay unset while the earlier ones keep their new
    // values.
    BaseActivity_MembersInjector.injectDeviceService(instance, deviceServiceProvider.get());
    BaseActivity_MembersInjector.injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectPlayerJobServiceClient(instance, playerJobServiceClientProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnnounceBadgeRepository(instance, announceBadgeRepositoryProvider.get());
    injectMasterRepository(instance, masterRepositoryProvider.get());
    injectTokenUseCase(instance, tokenUseCaseProvider.get());
    injectLogTrackManager(instance, logTrackManagerProvider.get());
    injectScreenManager(instance, screenManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectResourceResolver(instance, resourceResolverProvider.get());
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
    // Sets leanplumManger, a separate field from the leanplumManager that the superclass path set
    // at the start of this method.
    injectLeanplumManger(instance, leanplumMangerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * Assigns the field directly, so TopActivity's fields must be visible to this class from the
   * same package; a private field would not compile here. There is no null check, so passing null
   * simply clears the field.
   */
  public static void injectDownloadServiceClient(TopActivity instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectPlayerJobServiceClient(TopActivity instance,
      PlayerJobServiceClient playerJobServiceClient) {
    instance.playerJobServiceClient = playerJobServiceClient;
  }

  public static void injectPreferenceRepository(TopActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectAnnounceBadgeRepository(TopActivity instance,
      AnnounceBadgeRepository announceBadgeRepository) {
    instance.announceBadgeRepository = announceBadgeRepository;
  }

  public static void injectMasterRepository(TopActivity instance,
      MasterRepository masterRepository) {
    instance.masterRepository = masterRepository;
  }

  /**
   * Like the other single-field setters, this only writes the field and calls nothing on the
   * object, so order among these static calls does not matter when they are used alone.
   */
  public static void injectTokenUseCase(TopActivity instance, TokenUseCase tokenUseCase) {
    instance.tokenUseCase = tokenUseCase;
  }

  public static void injectLogTrackManager(TopActivity instance, LogTrackManager logTrackManager) {
    instance.logTrackManager = logTrackManager;
  }

  public static void injectScreenManager(TopActivity instance, ScreenManager screenManager) {
    instance.screenManager = screenManager;
  }

  public static void injectConnectionManager(TopActivity instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectResourceResolver(TopActivity instance,
      ResourceResolver resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }

  public static void injectChromeCastManager(TopActivity instance,
      ChromeCastManager chromeCastManager) {
    instance.chromeCastManager = chromeCastManager;
  }

  public static void injectLeanplumManger(TopActivity instance, LeanplumManager leanplumManger) {
    instance.leanplumManger = leanplumManger;
  }

  public static void injectNotificationManager(TopActivity instance,
      JalmebexNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDeepLinkManager(TopActivity instance, DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
