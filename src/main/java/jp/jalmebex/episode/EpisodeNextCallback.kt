/*
 * Declares two handlers: choosing another episode by meta id, and closing.
 */
package jp.jalmebex.episode

interface EpisodeNextCallback {
    fun clickNextEpisode(metaId: Int)
    fun clickClose()
}
