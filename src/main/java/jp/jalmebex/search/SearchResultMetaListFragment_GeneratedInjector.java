/*
 * Declares one entry point that fills a SearchResultMetaListFragment's injected fields.
 */
package jp.jalmebex.search;

public interface SearchResultMetaListFragment_GeneratedInjector {
  void injectSearchResultMetaListFragment(SearchResultMetaListFragment searchResultMetaListFragment);
}
