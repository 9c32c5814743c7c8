/*
 * Passes a State on to the wrapped collector only when its content is non-null. States without
 * content are silently dropped.
 */
package jp.jalmebex.program

import kotlinx.coroutines.flow.FlowCollector

class ProgramViewModelStateFilterCollector(private val flowCollector: FlowCollector<ProgramViewModel.State>) :
    FlowCollector<ProgramViewModel.State> {
    override suspend fun emit(value: ProgramViewModel.State) {
        if (value.content != null) {
            flowCollector.emit(value)
        }
    }
}
