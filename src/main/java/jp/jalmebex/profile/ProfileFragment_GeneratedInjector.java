/*
 * Declares the hook through which a ProfileFragment receives its injected members.
 */
package jp.jalmebex.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
