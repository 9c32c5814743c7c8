/*
 * Declares the method a component calls to inject an AccountFragment.
 */
package jp.jalmebex.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
