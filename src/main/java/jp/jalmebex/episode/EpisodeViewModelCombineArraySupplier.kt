/*
 * Creates an empty slot array, one null slot per source flow, for the combine engine to fill.
 */
package jp.jalmebex.episode

import kotlinx.coroutines.flow.Flow

class EpisodeViewModelCombineArraySupplier(private val flows: Array<Flow<*>>) :
    () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
