/*
 * Adapts the view model's handleDownloadRepositoryEvent into a suspend function value that
 * forwards each download event.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.DownloadRepositoryEvent

internal class EpisodeViewModelDownloadEventHandler(private val receiver: EpisodeViewModel) :
    suspend (DownloadRepositoryEvent) -> Unit {
    override suspend fun invoke(p1: DownloadRepositoryEvent) =
        receiver.handleDownloadRepositoryEvent(p1)
}
