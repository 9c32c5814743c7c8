/*
 * Declares one entry point that fills a SearchResultPersonListFragment's injected fields.
 */
package jp.jalmebex.search;

public interface SearchResultPersonListFragment_GeneratedInjector {
  void injectSearchResultPersonListFragment(
      SearchResultPersonListFragment searchResultPersonListFragment);
}
