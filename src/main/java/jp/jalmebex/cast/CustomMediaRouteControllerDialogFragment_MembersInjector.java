/*
 * Fills the chromeCastManager field of a CustomMediaRouteControllerDialogFragment for Dagger.
 * create() wraps a ChromeCastManager provider. injectMembers() reads that provider once per call
 * and passes the value to the static injectChromeCastManager(), which writes the field.
 */
package jp.jalmebex.cast;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.chromecastmanager.ChromeCastManager;

public final class CustomMediaRouteControllerDialogFragment_MembersInjector implements MembersInjector<CustomMediaRouteControllerDialogFragment> {
  private final Provider<ChromeCastManager> chromeCastManagerProvider;

  public CustomMediaRouteControllerDialogFragment_MembersInjector(
      Provider<ChromeCastManager> chromeCastManagerProvider) {
    this.chromeCastManagerProvider = chromeCastManagerProvider;
  }

  public static MembersInjector<CustomMediaRouteControllerDialogFragment> create(
      Provider<ChromeCastManager> chromeCastManagerProvider) {
    return new CustomMediaRouteControllerDialogFragment_MembersInjector(chromeCastManagerProvider);
  }

  @Override
  public void injectMembers(CustomMediaRouteControllerDialogFragment instance) {
    // Injection happens after the fragment is constructed, so the field holds no manager until
    // this runs.
    injectChromeCastManager(instance, chromeCastManagerProvider.get());
  }

  public static void injectChromeCastManager(CustomMediaRouteControllerDialogFragment instance,
      ChromeCastManager chromeCastManager) {
    // The field is written directly, so it must stay non-private and visible within this package.
    instance.chromeCastManager = chromeCastManager;
  }
}
