/*
 * Fills the injected fields of EpisodeActivity from seven providers. injectMembers first sets the
 * two fields declared on BaseActivity through BaseActivity_MembersInjector's static setters, then
 * the five EpisodeActivity fields through this class's own setters. The static setters let other
 * code assign one field at a time without building an injector. The constructor and create() take
 * the providers in the same positional order.
 */
package jp.jalmebex.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.chromecastmanager.ChromeCastManager;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.notification.JalmebexNotificationManager;
import jp.jalmebex.screenmanager.ScreenManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

public final class EpisodeActivity_MembersInjector implements MembersInjector<EpisodeActivity> {
  /**
   * The first two providers serve fields inherited from BaseActivity; the other five serve fields
   * declared on EpisodeActivity.
   */
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<JalmebexNotificationManager> notificationManagerProvider;

  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  public EpisodeActivity_MembersInjector(Provider<DeviceService> deviceServiceProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<JalmebexNotificationManager> notificationManagerProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider) {
    // The constructor only stores providers; nothing is resolved until injectMembers runs.
    this.deviceServiceProvider = deviceServiceProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.chromeCastManagerProvider = chromeCastManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<EpisodeActivity> create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<JalmebexNotificationManager> notificationManagerProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider) {
    return new EpisodeActivity_MembersInjector(deviceServiceProvider, leanplumManagerProvider, screenManagerProvider, downloadServiceClientProvider, preferenceRepositoryProvider, notificationManagerProvider, chromeCastManagerProvider);
  }

  @Override
  public void injectMembers(EpisodeActivity instance) {
    // Base-class fields are assigned before subclass fields. Each provider's get() runs once per
    // injectMembers call, so a second injection replaces all seven values.
    BaseActivity_MembersInjector.injectDeviceService(instance, deviceServiceProvider.get());
    BaseActivity_MembersInjector.injectLeanplumManager(instance, leanplumManagerProvider.get());
    // Each of these setters touches only its own field, so their relative order carries no
    // dependency.
    injectScreenManager(instance, screenManagerProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
  }

  /**
   * Each setter assigns one field with no null check, so whatever the provider returns, null
   * included, is stored as is.
   */
  public static void injectScreenManager(EpisodeActivity instance, ScreenManager screenManager) {
    instance.screenManager = screenManager;
  }

  public static void injectDownloadServiceClient(EpisodeActivity instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectPreferenceRepository(EpisodeActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectNotificationManager(EpisodeActivity instance,
      JalmebexNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectChromeCastManager(EpisodeActivity instance,
      ChromeCastManager chromeCastManager) {
    instance.chromeCastManager = chromeCastManager;
  }
}
