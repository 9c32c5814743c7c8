/*
 * Declares the single hook through which the component injects a CanvasFragment's fields.
 */
package jp.jalmebex.home;

public interface CanvasFragment_GeneratedInjector {
  void injectCanvasFragment(CanvasFragment canvasFragment);
}
