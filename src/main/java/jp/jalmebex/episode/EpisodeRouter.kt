/*
 * Declares the episode screen's outgoing navigation as callbacks. Implementers carry out each move
 * using the ids, resume time or setting flags passed in.
 */
package jp.jalmebex.episode

import jp.jalmebex.java.LeanplumPaletteTransfer

interface EpisodeRouter {
    fun toDateSetting()
    fun toLogin(metaId: Int?, resumeTime: Long)
    fun toProgramFragment(metaId: Int)
    fun toGenreListFragment(genreId: Int, transfer: LeanplumPaletteTransfer?)
    fun openPlayerSettingDialog(enabledPlaybackRate: Boolean, enabledClosedCaption: Boolean, enabledRendition: Boolean)
}
