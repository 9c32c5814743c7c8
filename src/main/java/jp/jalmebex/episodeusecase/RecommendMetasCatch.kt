/*
 * Turns any upstream error into an Objects with count 0 and an empty list.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.palettes.Objects
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendMetasCatch {
    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards Objects>, e: Throwable) {
        collector.emit(Objects(0, listOf()))
    }
}
