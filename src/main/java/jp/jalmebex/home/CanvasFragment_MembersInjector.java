/*
 * Fills four fields of an existing CanvasFragment. injectMembers() pulls one value from each
 * stored provider and hands it to a static setter for that field. The setters write straight into
 * the fragment's fields, so those fields must be visible to this package, and each setter can also
 * be called alone to set one field.
 */
package jp.jalmebex.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.sharedpreference.PreferenceRepository;

public final class CanvasFragment_MembersInjector implements MembersInjector<CanvasFragment> {
  private final Provider<CanvasRouter> canvasRouterProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public CanvasFragment_MembersInjector(Provider<CanvasRouter> canvasRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.canvasRouterProvider = canvasRouterProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend on MembersInjector rather than on this class.
   */
  public static MembersInjector<CanvasFragment> create(
      Provider<CanvasRouter> canvasRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new CanvasFragment_MembersInjector(canvasRouterProvider, leanplumManagerProvider, deviceServiceProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(CanvasFragment instance) {
    // The order runs router, Leanplum manager, device service, then preference repository. If a
    // provider throws, the earlier fields stay set and the later ones stay unset.
    injectCanvasRouter(instance, canvasRouterProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Overwrites whatever the field held. There is no null check, so a null argument leaves the
   * field null.
   */
  public static void injectCanvasRouter(CanvasFragment instance, CanvasRouter canvasRouter) {
    instance.canvasRouter = canvasRouter;
  }

  public static void injectLeanplumManager(CanvasFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectDeviceService(CanvasFragment instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  public static void injectPreferenceRepository(CanvasFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
