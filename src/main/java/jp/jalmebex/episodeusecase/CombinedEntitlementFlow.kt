package jp.jalmebex.episodeusecase

import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.toDate
import jp.jalmebex.model.meta.Entitlement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * [Flow] to combine [Entitlement].
 */
class CombinedEntitlementFlow(private val flowArray: Array<Flow<Entitlement?>>) : Flow<Entitlement?> {
    /**
     * Among the latest values of all flows, the [Entitlement] that ends last is emitted.
     * Entitlements without a parsable end date count as ending at 0.
     */
    override suspend fun collect(collector: FlowCollector<Entitlement?>) {
        collector.emitAll(
            combine(*flowArray) { entitlements ->
                if (entitlements.isEmpty()) {
                    null
                } else {
                    // Strict < keeps the earlier entry on equal end times, so when no end dates
                    // are known the first flow's value wins, even if null.
                    entitlements.fold(entitlements[0]) { first: Entitlement?, item: Entitlement? ->
                        if ((first.entitlementEndMillis()) < (item.entitlementEndMillis())) {
                            item
                        } else {
                            first
                        }
                    }
                }
            }
        )
    }

    /**
     * A null entitlement, null endAt or unparsable date all map to 0, so any dated entitlement
     * beats them.
     */
    private fun Entitlement?.entitlementEndMillis(): Long =
        this?.endAt?.toDate(DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
}
