/*
 * Pairs the auth flag with whether any playback sources exist, unchanged.
 */
package jp.jalmebex.videoplayerusecase

import jp.melrovio.streaksplayer.model.STRSource

internal class AddBookmarkCheck {

    suspend operator fun invoke(hasAuth: Boolean, sources: List<STRSource>) = hasAuth to sources.isNotEmpty()
}
