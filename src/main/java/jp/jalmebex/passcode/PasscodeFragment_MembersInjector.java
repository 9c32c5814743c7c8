/*
 * Fills PasscodeFragment's passcodeRouter and chromeCastManager fields for Dagger. injectMembers
 * resolves the router provider first and the cast manager provider second, and assigns each value
 * straight into the fragment's field. The static inject methods let either field be set on its own
 * without going through providers.
 */
package jp.jalmebex.passcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.chromecastmanager.ChromeCastManager;

public final class PasscodeFragment_MembersInjector implements MembersInjector<PasscodeFragment> {
  private final Provider<PasscodeRouter> passcodeRouterProvider;

  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  public PasscodeFragment_MembersInjector(Provider<PasscodeRouter> passcodeRouterProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider) {
    this.passcodeRouterProvider = passcodeRouterProvider;
    this.chromeCastManagerProvider = chromeCastManagerProvider;
  }

  public static MembersInjector<PasscodeFragment> create(
      Provider<PasscodeRouter> passcodeRouterProvider,
      Provider<ChromeCastManager> chromeCastManagerProvider) {
    return new PasscodeFragment_MembersInjector(passcodeRouterProvider, chromeCastManagerProvider);
  }

  @Override
  public void injectMembers(PasscodeFragment instance) {
    // Fields are set one after another, so if the cast manager provider throws, passcodeRouter has
    // already been assigned while chromeCastManager keeps its old value.
    injectPasscodeRouter(instance, passcodeRouterProvider.get());
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
  }

  public static void injectPasscodeRouter(PasscodeFragment instance,
      PasscodeRouter passcodeRouter) {
    // Assigns the field directly, which requires it to be visible from this package, and replaces
    // any value set by an earlier injection.
    instance.passcodeRouter = passcodeRouter;
  }

  public static void injectChromeCastManager(PasscodeFragment instance,
      ChromeCastManager chromeCastManager) {
    instance.chromeCastManager = chromeCastManager;
  }
}
