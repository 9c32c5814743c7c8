/*
 * Callback the episode toolbar calls when its back icon is tapped.
 */
package jp.jalmebex.toolbar

interface EpisodeToolbarController {
    /**
     * 戻るアイコンをタップした時の処理
     */
    fun clickBackIcon()
}
