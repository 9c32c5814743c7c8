/*
 * Single callback for a back click from the canvas toolbar.
 */
package jp.jalmebex.home

interface CanvasToolbarController {
    fun onBackClick()
}
