/*
 * Fills the nine dependency fields of an EpisodeFragment. The constructor, or the `create`
 * factory, only stores one Provider per dependency and calls none of them. `injectMembers` then
 * calls `get()` on each provider in a fixed order and passes each result to a matching static
 * `inject…` method, which assigns the fragment field directly. The static methods can also be
 * called alone to set a single field. The injector keeps no state besides the stored providers, so
 * one instance can fill any number of fragments.
 */
package jp.jalmebex.episode;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.chromecastmanager.ChromeCastManager;
import jp.jalmebex.episode.player.PlayerJobServiceClient;
import jp.jalmebex.episode.player.VideoPlayerServiceClient;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.screenmanager.ScreenManager;
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeFragment_MembersInjector implements MembersInjector<EpisodeFragment> {
  // Each provider is final and set once in the constructor. Whether `get()` returns a fresh or a
  // shared instance depends on how the binding is scoped, not on this class.
  private final Provider<EpisodeRouter> episodeRouterProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  private final Provider<VideoDownloadServiceClient> downloadServiceClientProvider;

  private final Provider<VideoPlayerServiceClient> videoPlayerServiceClientProvider;

  private final Provider<PlayerJobServiceClient> playerJobServiceClientProvider;

  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  // Only stores the providers, so no dependency is created or resolved until `injectMembers` runs.
  public EpisodeFragment_MembersInjector(Provider<EpisodeRouter> episodeRouterProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<VideoPlayerServiceClient> videoPlayerServiceClientProvider,
      Provider<PlayerJobServiceClient> playerJobServiceClientProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.episodeRouterProvider = episodeRouterProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.downloadServiceClientProvider = downloadServiceClientProvider;
    this.videoPlayerServiceClientProvider = videoPlayerServiceClientProvider;
    this.playerJobServiceClientProvider = playerJobServiceClientProvider;
    this.chromeCastManagerProvider = chromeCastManagerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  // Static entry point that does nothing but forward its nine providers to the constructor in the
  // same order.
  public static MembersInjector<EpisodeFragment> create(
      Provider<EpisodeRouter> episodeRouterProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<VideoDownloadServiceClient> downloadServiceClientProvider,
      Provider<VideoPlayerServiceClient> videoPlayerServiceClientProvider,
      Provider<PlayerJobServiceClient> playerJobServiceClientProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new EpisodeFragment_MembersInjector(episodeRouterProvider, deviceServiceProvider, screenManagerProvider, downloadServiceClientProvider, videoPlayerServiceClientProvider, playerJobServiceClientProvider, chromeCastManagerProvider, leanplumManagerProvider, buildConfigResolverProvider);
  }

  // Resolves every dependency at call time and writes it into the fragment, in the order of the
  // lines below. If one `get()` throws, the fields before it stay set and the ones after it are
  // left untouched.
  @Override
  public void injectMembers(EpisodeFragment instance) {
    injectEpisodeRouter(instance, episodeRouterProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
    injectScreenManager(instance, screenManagerProvider.get());
    injectDownloadServiceClient(instance, downloadServiceClientProvider.get());
    injectVideoPlayerServiceClient(instance, videoPlayerServiceClientProvider.get());
    injectPlayerJobServiceClient(instance, playerJobServiceClientProvider.get());
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectBuildConfigResolver(instance, buildConfigResolverProvider.get());
  }

  // Assigns the field directly, so `EpisodeFragment.episodeRouter` must not be private and must be
  // reachable from this package. A null argument is stored as is, with no check.
  public static void injectEpisodeRouter(EpisodeFragment instance, EpisodeRouter episodeRouter) {
    instance.episodeRouter = episodeRouter;
  }

  public static void injectDeviceService(EpisodeFragment instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  public static void injectScreenManager(EpisodeFragment instance, ScreenManager screenManager) {
    instance.screenManager = screenManager;
  }

  // Like the other single-field methods, this does nothing but assign. It can set or replace one
  // dependency without touching the other eight.
  public static void injectDownloadServiceClient(EpisodeFragment instance,
      VideoDownloadServiceClient downloadServiceClient) {
    instance.downloadServiceClient = downloadServiceClient;
  }

  public static void injectVideoPlayerServiceClient(EpisodeFragment instance,
      VideoPlayerServiceClient videoPlayerServiceClient) {
    instance.videoPlayerServiceClient = videoPlayerServiceClient;
  }

  public static void injectPlayerJobServiceClient(EpisodeFragment instance,
      PlayerJobServiceClient playerJobServiceClient) {
    instance.playerJobServiceClient = playerJobServiceClient;
  }

  public static void injectChromeCastManager(EpisodeFragment instance,
      ChromeCastManager chromeCastManager) {
    instance.chromeCastManager = chromeCastManager;
  }

  public static void injectLeanplumManager(EpisodeFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  // Called last by `injectMembers`, so when this field is assigned, every other field of the
  // fragment has already been filled.
  public static void injectBuildConfigResolver(EpisodeFragment instance,
      BuildConfigResolver buildConfigResolver) {
    instance.buildConfigResolver = buildConfigResolver;
  }
}
