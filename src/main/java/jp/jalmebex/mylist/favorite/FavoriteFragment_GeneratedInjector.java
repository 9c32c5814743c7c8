/*
 * Declares the entry point that injects dependencies into a FavoriteFragment.
 */
package jp.jalmebex.mylist.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
