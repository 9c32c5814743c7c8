/*
 * Fills BaseActivity's deviceService and leanplumManager fields from two providers. injectMembers
 * reads each provider once and passes the values to the static setters. Subclass injectors such as
 * EpisodeActivity_MembersInjector call those same setters, so the base fields get set without
 * creating this injector.
 */
package jp.jalmebex.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public BaseActivity_MembersInjector(Provider<DeviceService> deviceServiceProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new BaseActivity_MembersInjector(deviceServiceProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectDeviceService(instance, deviceServiceProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; each call overwrites any earlier
   * value without checks.
   */
  public static void injectDeviceService(BaseActivity instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  public static void injectLeanplumManager(BaseActivity instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
