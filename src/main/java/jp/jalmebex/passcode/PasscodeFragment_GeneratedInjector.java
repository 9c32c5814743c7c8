/*
 * Declares the single hook through which a component injects PasscodeFragment's fields.
 */
package jp.jalmebex.passcode;

public interface PasscodeFragment_GeneratedInjector {
  void injectPasscodeFragment(PasscodeFragment passcodeFragment);
}
