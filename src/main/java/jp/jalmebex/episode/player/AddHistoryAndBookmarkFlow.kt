package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Builds the history and bookmark writes for one token; the combined flow emits only after both
 * have emitted.
 */
class AddHistoryAndBookmarkFlow(
    private val model: VideoPlayerViewModel,
    private val playAuth: PlayAuth,
    private val packed: PackedEpisodeMeta,
    private val action: Action
) : (Int?, UserToken) -> Flow<Unit> {

    override fun invoke(operator: Int?, token: UserToken): Flow<Unit> {
        val logParams = model.updatePlaybackSessionId(
            playauthParamsString = playAuth.logParamsString,
            psid = model.playbackSessionId
        )
        val history = model.useCase.addHistory(
            operator = operator,
            token = token,
            metaId = packed.metaId,
            series = packed.leadSeasonId,
            elapsedSecond = (action as Action.AddHistoryAndBookmark).currentPosition,
            vdid = logParams["vdid"],
            psid = logParams["psid"],
            isEnd = false
        )
        val bookmark = model.useCase.addBookmark(
            operator = operator,
            token = token,
            metaId = packed.metaId,
            titleMetaId = packed.titleMetaId,
            parentMetaId = packed.parentMetaId ?: 0, // 親メタID
            elapsedSecond = action.currentPosition
        )
        return history.combine(bookmark) { _, _ -> }
    }
}
