/*
 * Fills the four dependency fields of a LoginFragment from providers, implementing Dagger's
 * MembersInjector. injectMembers fetches one value from each provider and passes it to a static
 * setter that assigns the field directly. For that to compile, the fields must be visible within
 * this package. Each static setter can also be called on its own to set a single field.
 */
package jp.jalmebex.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.deeplinkmanager.DeepLinkManager;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again. Whether that
   * returns a new or a shared object depends on the provider.
   */
  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public LoginFragment_MembersInjector(Provider<LoginRouter> loginRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.loginRouterProvider = loginRouterProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginRouter> loginRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new LoginFragment_MembersInjector(loginRouterProvider, leanplumManagerProvider, deviceServiceProvider, deepLinkManagerProvider);
  }

  /**
   * Fields are set in a fixed order: router, Leanplum manager, device service, deep link manager.
   * If any provider throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectLoginRouter(instance, loginRouterProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectLoginRouter(LoginFragment instance, LoginRouter loginRouter) {
    instance.loginRouter = loginRouter;
  }

  public static void injectLeanplumManager(LoginFragment instance, LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectDeviceService(LoginFragment instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  public static void injectDeepLinkManager(LoginFragment instance, DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
