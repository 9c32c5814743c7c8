/*
 * Declares the single entry point that fills a GenreListFragment's injected fields.
 */
package jp.jalmebex.list;

public interface GenreListFragment_GeneratedInjector {
  void injectGenreListFragment(GenreListFragment arg0);
}
