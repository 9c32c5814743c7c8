/*
 * Builds, for one user, a flow that saves the current playback position both as viewing history
 * and as a bookmark for the packed episode. Both requests use the user id and token passed in, and
 * the history request also takes the viewing device and session ids read from the log parameters.
 * The two request flows are combined into one Flow<Unit>.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class AddHistoryAndBookmarkFlow(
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
        // The cast needs an AddHistoryAndBookmark action and throws on any other type; it also
        // lets the bookmark call read currentPosition without casting again.
        val history = model.useCase.addHistory(
            userId = operator,
            userToken = token,
            metaId = packed.metaId,
            leadSeasonId = packed.leadSeasonId,
            currentPosition = (action as Action.AddHistoryAndBookmark).currentPosition,
            viewingDeviceId = logParams["vdid"],
            psid = logParams["psid"],
            isReachedToEnd = false
        )
        val bookmark = model.useCase.addBookmark(
            userId = operator,
            userToken = token,
            metaId = packed.metaId,
            titleMetaId = packed.titleMetaId,
            parentMetaId = packed.parentMetaId ?: 0, // 親メタID
            currentPosition = action.currentPosition
        )
        return history.combine(bookmark) { _, _ -> }
    }
}
