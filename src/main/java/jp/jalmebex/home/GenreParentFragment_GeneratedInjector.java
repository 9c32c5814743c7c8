/*
 * Declares the single method that injects dependencies into a GenreParentFragment.
 */
package jp.jalmebex.home;

public interface GenreParentFragment_GeneratedInjector {
  void injectGenreParentFragment(GenreParentFragment genreParentFragment);
}
