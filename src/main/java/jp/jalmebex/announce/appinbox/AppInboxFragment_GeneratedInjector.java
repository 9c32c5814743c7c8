/*
 * Declares the single method through which an AppInboxFragment receives its injected members.
 */
package jp.jalmebex.announce.appinbox;

public interface AppInboxFragment_GeneratedInjector {
  void injectAppInboxFragment(AppInboxFragment appInboxFragment);
}
