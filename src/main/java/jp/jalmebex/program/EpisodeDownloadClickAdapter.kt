/*
 * Passes a clicked EpisodeItem straight to the fragment's onDownloadClick, as a plain function
 * object.
 */
package jp.jalmebex.program

import jp.jalmebex.android.EpisodeItem

class EpisodeDownloadClickAdapter (private val fragment: ProgramFragment) : (EpisodeItem) -> Unit {
    override fun invoke(p1: EpisodeItem) {
        fragment.onDownloadClick(p1)
    }
}
