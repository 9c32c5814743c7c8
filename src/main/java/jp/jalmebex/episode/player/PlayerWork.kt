/*
 * Serializable payloads for three jobs: saving a resume position, adding a bookmark and adding a
 * history entry. Each job carries a metaId and the current position.
 */
package jp.jalmebex.episode.player

import java.io.Serializable

sealed class PlayerWork : Serializable {
    data class SaveResumeWork(val metaId: Int, val currentPosition: Int) :
        PlayerWork()

    data class AddBookmarkWork(
        val metaId: Int,
        val titleMetaId: Int,
        val parentMetaId: Int?,
        val currentPosition: Int
    ) :
        PlayerWork()

    data class AddHistoryWork(
        val metaId: Int,
        val leadSeasonId: Int,
        val currentPosition: Int,
        val viewingDeviceId: String?,
        val psId: String?,
        val isEnded: Boolean
    ) :
        PlayerWork()
}
