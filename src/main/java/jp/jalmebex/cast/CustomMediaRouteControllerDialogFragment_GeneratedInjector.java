/*
 * Declares the one method a dependency-injection component calls to fill a
 * CustomMediaRouteControllerDialogFragment's injected members.
 */
package jp.jalmebex.cast;

public interface CustomMediaRouteControllerDialogFragment_GeneratedInjector {
  void injectCustomMediaRouteControllerDialogFragment(
      CustomMediaRouteControllerDialogFragment customMediaRouteControllerDialogFragment);
}
