/*
 * Recovers a failed flow of parent meta lists by emitting one empty list in place of the error,
 * whatever the error was.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.meta.ParentMeta

import kotlinx.coroutines.flow.FlowCollector

internal class EpisodeViewModelEmptyListRecovery :
    suspend (FlowCollector<List<ParentMeta>>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<List<ParentMeta>>, p2: Throwable) =
        p1.emit(emptyList())
}
