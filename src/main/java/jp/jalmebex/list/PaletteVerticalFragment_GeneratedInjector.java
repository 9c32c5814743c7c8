/*
 * Declares the single entry point that fills a PaletteVerticalFragment's injected fields.
 */
package jp.jalmebex.list;

public interface PaletteVerticalFragment_GeneratedInjector {
  void injectPaletteVerticalFragment(PaletteVerticalFragment arg0);
}
