/*
 * Declares the single method that fills a SpecialPaletteVerticalFragment's injected members.
 */
package jp.jalmebex.list;

public interface SpecialPaletteVerticalFragment_GeneratedInjector {
  void injectSpecialPaletteVerticalFragment(SpecialPaletteVerticalFragment specialPaletteVerticalFragment);
}
