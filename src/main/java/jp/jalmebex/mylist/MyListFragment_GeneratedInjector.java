/*
 * Declares one hook that injects dependencies into a given MyListFragment.
 */
package jp.jalmebex.mylist;

public interface MyListFragment_GeneratedInjector {
  void injectMyListFragment(MyListFragment myListFragment);
}
