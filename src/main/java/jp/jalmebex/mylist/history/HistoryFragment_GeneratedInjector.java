/*
 * Entry point a component calls to fill a HistoryFragment's injected fields.
 */
package jp.jalmebex.mylist.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
