/*
 * Builds the flow run when an episode finishes. It records history marked as reached-to-end at
 * position zero, bookmarks the next episode at position zero when one exists, and deletes the
 * finished episode's bookmark. The history request takes the device and session ids from the log
 * parameters, and the three flows are combined into one Flow<Unit> through BookmarkCombiner.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

class FinishPlayingFlow(
    private val model: VideoPlayerViewModel,
    private val playAuth: PlayAuth,
    private val packed: PackedEpisodeMeta,
    private val action: Action
) : (Int?, UserToken?) -> Flow<Unit> {

    override fun invoke(operator: Int?, token: UserToken?): Flow<Unit> {
        val logParams = model.updatePlaybackSessionId(
            logParamsString = playAuth.logParamsString,
            playbackSessionId = model.playbackSessionId
        )
        val addHistory = model.useCase.addHistory(
            userId = operator,
            userToken = token,
            metaId = packed.metaId,
            leadSeasonId = packed.leadSeasonId,
            currentPosition = 0, // 視聴完了時0固定
            viewingDeviceId = logParams["vdid"],
            psid = logParams["psid"],
            isReachedToEnd = true,
        )
        // The cast needs a FinishPlaying action and throws on any other type.
        val nextEpisode = (action as Action.FinishPlaying).nextEpisode
        // With no next episode, no bookmark request is made and emptyFlow takes its place.
        val addBookmark = nextEpisode?.let {
            model.useCase.addBookmark(
                userId = operator,
                userToken = token,
                metaId = it.id, // 次エピのID
                titleMetaId = it.titleMetaId, // 次エピの親のID
                parentMetaId = nextEpisode.parentMetaId, // 次エピの親親のID
                currentPosition = 0 // 視聴完了時0固定
            )
        } ?: emptyFlow()
        // Deletion uses the finished episode's own ids and passes parentMetaId as it is, with no
        // zero default.
        val deleteBookmark = model.useCase.deleteBookmark(
            userId = operator,
            userToken = token,
            metaId = packed.metaId,
            titleMetaId = packed.titleMetaId,
            parentMetaId = packed.parentMetaId
        )
        return combine(
            addHistory,
            addBookmark,
            deleteBookmark,
            BookmarkCombiner()::invoke
        )
    }
}
