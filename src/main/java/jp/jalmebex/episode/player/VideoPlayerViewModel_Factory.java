/*
 * Builds VideoPlayerViewModel instances for Dagger from eight providers covering saved state, use
 * cases, tracking, screen, device and JSON services. The constructor or create() stores the
 * providers. get() then pulls one value from each, in constructor-parameter order, and hands them
 * to newInstance(), which calls the view model constructor directly. Nothing is cached here, so
 * each get() yields a new view model.
 */
package jp.jalmebex.episode.player;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.beaconmanager.BeaconManager;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.logtrackmanager.LogTrackManager;
import jp.jalmebex.screenmanager.ScreenManager;
import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  /**
   * Held as a provider rather than a value, so the SavedStateHandle is resolved at get() time, not
   * when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VideoPlayerUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<LogTrackManager> logTrackManagerProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public VideoPlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerUseCase> useCaseProvider, Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<LogTrackManager> logTrackManagerProvider,
      Provider<ScreenManager> screenManagerProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.logTrackManagerProvider = logTrackManagerProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Providers are called left to right in this order; if one throws, the view model is not built
    // and no later provider runs.
    return newInstance(savedStateHandleProvider.get(), useCaseProvider.get(), tokenUseCaseProvider.get(), beaconManagerProvider.get(), logTrackManagerProvider.get(), screenManagerProvider.get(), deviceServiceProvider.get(), jsonConverterProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order; each
   * call returns a new factory.
   */
  public static VideoPlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerUseCase> useCaseProvider, Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<LogTrackManager> logTrackManagerProvider,
      Provider<ScreenManager> screenManagerProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new VideoPlayerViewModel_Factory(savedStateHandleProvider, useCaseProvider, tokenUseCaseProvider, beaconManagerProvider, logTrackManagerProvider, screenManagerProvider, deviceServiceProvider, jsonConverterProvider);
  }

  /**
   * Skips the providers, so a caller that already holds all eight dependencies can build a view
   * model directly; the argument order must match the VideoPlayerViewModel constructor.
   */
  public static VideoPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      VideoPlayerUseCase useCase, TokenUseCase tokenUseCase, BeaconManager beaconManager,
      LogTrackManager logTrackManager, ScreenManager screenManager, DeviceService deviceService,
      JsonConverter jsonConverter) {
    return new VideoPlayerViewModel(savedStateHandle, useCase, tokenUseCase, beaconManager, logTrackManager, screenManager, deviceService, jsonConverter);
  }
}
