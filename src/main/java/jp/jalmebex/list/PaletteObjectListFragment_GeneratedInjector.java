/*
 * Declares the single entry point that fills a PaletteObjectListFragment's injected fields.
 */
package jp.jalmebex.list;

public interface PaletteObjectListFragment_GeneratedInjector {
  void injectPaletteObjectListFragment(PaletteObjectListFragment arg0);
}
