package jp.jalmebex.passcode.toolbar

/**
 * Controller to control toolbar
 */
interface PasscodeToolbarController {
    /**
     * Called when the toolbar back icon is tapped; each implementer decides where to navigate.
     */
    fun clickBackIcon()
}
