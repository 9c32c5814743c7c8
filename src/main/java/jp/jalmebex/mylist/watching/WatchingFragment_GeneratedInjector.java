/*
 * Entry point a component calls to fill a WatchingFragment's injected fields.
 */
package jp.jalmebex.mylist.watching;

public interface WatchingFragment_GeneratedInjector {
  void injectWatchingFragment(WatchingFragment watchingFragment);
}
