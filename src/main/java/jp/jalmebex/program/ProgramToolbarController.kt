/*
 * Reports a click on the toolbar's back icon to whoever implements it.
 */
package jp.jalmebex.program

interface ProgramToolbarController {
    fun clickBackIcon()
}
