/*
 * Turns any upstream failure into one null entitlement and ignores the throwable.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Entitlement
import kotlinx.coroutines.flow.FlowCollector

internal class CheckEntitledErrorHandler {
    suspend fun handle(collector: FlowCollector<Entitlement?>, e: Throwable) {
        collector.emit(null)
    }
}
