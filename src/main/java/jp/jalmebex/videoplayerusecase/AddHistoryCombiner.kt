/*
 * Pairs the play flag with whether any sources exist, whatever the flag's value.
 */
package jp.jalmebex.videoplayerusecase

import jp.melrovio.streaksplayer.model.STRSource

class AddHistoryCombiner {
    operator suspend fun invoke(
        isPlayFlag: Boolean,
        sources: List<STRSource>
    ) = isPlayFlag to isPlayFlag.let {
        sources.isNotEmpty()
    }
}
