/*
 * Declares the one method through which a PlayerJobServiceImpl gets its injected fields.
 */
package jp.jalmebex.services.playerjob;

public interface PlayerJobServiceImpl_GeneratedInjector {
  void injectPlayerJobServiceImpl(PlayerJobServiceImpl playerJobServiceImpl);
}
