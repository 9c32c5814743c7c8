/*
 * Handles an error, or a null throwable, by emitting one empty NextEpisodeMeta list; the error is
 * ignored.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.NextEpisodeMeta
import kotlinx.coroutines.flow.FlowCollector

class GetNextEpisodeCatch {
    suspend operator fun invoke(collector: FlowCollector<List<NextEpisodeMeta>>, e: Throwable?) {
        val nextEpisodeMetas: List<NextEpisodeMeta> = listOf()
        collector.emit(nextEpisodeMetas)
    }
}
