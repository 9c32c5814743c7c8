/*
 * Forwards each ProgramViewModel event to the fragment's handleEvent, as a suspending function
 * object.
 */
package jp.jalmebex.program

class HandleEventAdapter(private val fragment: ProgramFragment) : suspend (ProgramViewModel.Event) -> Unit {
    override suspend fun invoke(event: ProgramViewModel.Event) {
        fragment.handleEvent(event)
    }
}
