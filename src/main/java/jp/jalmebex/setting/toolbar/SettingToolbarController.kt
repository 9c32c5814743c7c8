/*
 * Declares one callback, clickBackIcon, for handling back-icon clicks.
 */
package jp.jalmebex.setting.toolbar

interface SettingToolbarController {
    fun clickBackIcon()
}
