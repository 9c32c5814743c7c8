/*
 * Declares the method a component uses to inject an AnnounceFragment.
 */
package jp.jalmebex.announce;

public interface AnnounceFragment_GeneratedInjector {
  void injectAnnounceFragment(AnnounceFragment announceFragment);
}
