/*
 * Declares the single hook that fills a LoginFragment's injected dependencies.
 */
package jp.jalmebex.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
