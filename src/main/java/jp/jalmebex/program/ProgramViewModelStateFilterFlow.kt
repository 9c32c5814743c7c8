/*
 * Wraps a State flow so that its collectors receive only states with non-null content. It does
 * this by routing each collection through a ProgramViewModelStateFilterCollector.
 */
package jp.jalmebex.program

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgramViewModelStateFilterFlow(private val flow: Flow<ProgramViewModel.State>) :
    Flow<ProgramViewModel.State> {

    override suspend fun collect(collector: FlowCollector<ProgramViewModel.State>) {
        flow.collect(ProgramViewModelStateFilterCollector(collector))
    }
}
