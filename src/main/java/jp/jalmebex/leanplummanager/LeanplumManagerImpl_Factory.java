/*
 * Builds a LeanplumManagerImpl from five dependencies: a Context, DeviceService,
 * BuildConfigResolver, PreferenceRepository and DownloadRepository. The factory keeps one Provider
 * for each. Every get call asks all five providers and passes their values through newInstance to
 * the constructor. Nothing is resolved until get is called.
 */
package jp.jalmebex.leanplummanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.download.DownloadRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;

public final class LeanplumManagerImpl_Factory implements Factory<LeanplumManagerImpl> {
  /**
   * Declared as a plain Context, so the type does not limit which Context the binding supplies.
   * That choice is left to whatever supplies this provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public LeanplumManagerImpl_Factory(Provider<Context> appContextProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  /**
   * Each call constructs a new LeanplumManagerImpl. The providers run left to right, from
   * appContextProvider to downloadRepositoryProvider. If one throws, the later ones are skipped
   * and nothing is built.
   */
  @Override
  public LeanplumManagerImpl get() {
    return newInstance(appContextProvider.get(), deviceServiceProvider.get(), buildConfigResolverProvider.get(), preferenceRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor: it wraps the five providers in a new factory without calling
   * them.
   */
  public static LeanplumManagerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new LeanplumManagerImpl_Factory(appContextProvider, deviceServiceProvider, buildConfigResolverProvider, preferenceRepositoryProvider, downloadRepositoryProvider);
  }

  /**
   * Passes the five values by position, so the order has to stay in step with
   * LeanplumManagerImpl's constructor.
   */
  public static LeanplumManagerImpl newInstance(Context appContext, DeviceService deviceService,
      BuildConfigResolver buildConfigResolver, PreferenceRepository preferenceRepository,
      DownloadRepository downloadRepository) {
    return new LeanplumManagerImpl(appContext, deviceService, buildConfigResolver, preferenceRepository, downloadRepository);
  }
}
