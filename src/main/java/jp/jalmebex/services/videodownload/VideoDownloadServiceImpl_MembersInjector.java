/*
 * Injects nine collaborators into a VideoDownloadServiceImpl that has already been constructed: a
 * device service, a download repository, a download helper, two preference repositories, a token
 * use case, a connection manager, a notification manager and the application Context. The
 * constructor and create only keep the providers. injectMembers calls each provider once, in a
 * fixed order, and stores each result through a static helper that assigns one field directly. The
 * service's fields are therefore unset until injectMembers returns, and each injection pulls fresh
 * values from the providers.
 */
package jp.jalmebex.services.videodownload;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.connectionmanager.ConnectionManager;
import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.notification.JalmebexNotificationManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;
import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoDownloadServiceImpl_MembersInjector implements MembersInjector<VideoDownloadServiceImpl> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<VideoDownloadHelper> downloadHelperProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<JalmebexNotificationManager> notificationManagerProvider;

  private final Provider<Context> appContextProvider;

  // Nothing is resolved here. Each provider is called only inside injectMembers, once per injected
  // instance.
  public VideoDownloadServiceImpl_MembersInjector(Provider<DeviceService> deviceServiceProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<JalmebexNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  // Same as the constructor, but returns the injector through the MembersInjector interface, which
  // is the type callers use.
  public static MembersInjector<VideoDownloadServiceImpl> create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<VideoDownloadHelper> downloadHelperProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<JalmebexNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider) {
    return new VideoDownloadServiceImpl_MembersInjector(deviceServiceProvider, downloadRepositoryProvider, downloadHelperProvider, userPreferenceRepositoryProvider, preferenceRepositoryProvider, tokenUseCaseProvider, connectionManagerProvider, notificationManagerProvider, appContextProvider);
  }

  @Override
  public void injectMembers(VideoDownloadServiceImpl instance) {
    // Fields are filled from device service through to app context. If a provider throws partway,
    // the fields before it are already set and those after it keep their old values.
    injectDeviceService(instance, deviceServiceProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    // UserPreferenceRepository and PreferenceRepository are distinct types with separate
    // providers, and each goes into its own field.
    injectUserPreferenceRepository(instance, userPreferenceRepositoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectTokenUseCase(instance, tokenUseCaseProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    // The Context stored is whatever the Provider<Context> binding returns. Nothing here checks
    // which kind of Context it is.
    injectAppContext(instance, appContextProvider.get());
  }

  // Each static helper assigns exactly one field and nothing else. A caller can use it to set or
  // replace that field alone, and a null value is stored as given.
  public static void injectDeviceService(VideoDownloadServiceImpl instance,
      DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  public static void injectDownloadRepository(VideoDownloadServiceImpl instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectDownloadHelper(VideoDownloadServiceImpl instance,
      VideoDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  public static void injectUserPreferenceRepository(VideoDownloadServiceImpl instance,
      UserPreferenceRepository userPreferenceRepository) {
    instance.userPreferenceRepository = userPreferenceRepository;
  }

  public static void injectPreferenceRepository(VideoDownloadServiceImpl instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectTokenUseCase(VideoDownloadServiceImpl instance,
      TokenUseCase tokenUseCase) {
    instance.tokenUseCase = tokenUseCase;
  }

  public static void injectConnectionManager(VideoDownloadServiceImpl instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectNotificationManager(VideoDownloadServiceImpl instance,
      JalmebexNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  // This helper is the last one injectMembers calls, so appContext is the final field set in a
  // full injection.
  public static void injectAppContext(VideoDownloadServiceImpl instance, Context appContext) {
    instance.appContext = appContext;
  }
}
