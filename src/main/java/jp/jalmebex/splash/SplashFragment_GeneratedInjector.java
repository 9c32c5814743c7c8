/*
 * Lets a component fill SplashFragment's fields by passing the fragment to injectSplashFragment.
 */
package jp.jalmebex.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
