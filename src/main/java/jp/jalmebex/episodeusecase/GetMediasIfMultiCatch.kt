/*
 * Handles a failure by emitting one empty media list in its place; the throwable is ignored.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Media
import kotlinx.coroutines.flow.FlowCollector

class GetMediasIfMultiCatch {
    suspend operator fun invoke(collector: FlowCollector<List<Media>>, e: Throwable) {
        val emptyList: List<Media> = listOf()
        collector.emit(emptyList)
    }
}
