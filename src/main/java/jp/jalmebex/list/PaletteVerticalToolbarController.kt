/*
 * Receives the toolbar back-button click for the palette vertical screen.
 */
package jp.jalmebex.list

interface PaletteVerticalToolbarController {
    fun onBackClick()
}
