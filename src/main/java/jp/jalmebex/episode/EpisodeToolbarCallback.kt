/*
 * Declares the single handler for a playlist click from the toolbar.
 */
package jp.jalmebex.episode

interface EpisodeToolbarCallback {
    fun clickPlaylist()
}
