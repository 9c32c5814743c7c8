/*
 * Declares a single method that takes the SearchHomeFragment to inject.
 */
package jp.jalmebex.search;

public interface SearchHomeFragment_GeneratedInjector {
  void injectSearchHomeFragment(SearchHomeFragment searchHomeFragment);
}
