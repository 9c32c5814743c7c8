/*
 * Builds entitlement-check flows for the stored user from a list of rights and combines them with
 * CombinedEntitlementFlow, and an error becomes one null.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.Right
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal class CheckEntitledFlatMapLatest(
    private val useCase: EpisodeUseCaseImpl,
    private val userId: Int?,
    private val userToken: UserToken?
) :
    suspend (FlowCollector<Entitlement?>, List<Right>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Entitlement?>, rights: List<Right>) {
        with(collector) {
            // One checkEntitled flow is built per element of rights + rights, each using that
            // right's rightId.
            val flows = (rights + rights).map {
                useCase.metaRepository.checkEntitled(userId, userToken, it.rightId)
            }.toTypedArray()

            // The catch sits after combining, so an error reaching it emits null and then
            // completes the stream.
            emitAll(CombinedEntitlementFlow(flows).catch {
                CheckEntitledErrorHandler().handle(this, it)
            })
        }
    }
}
