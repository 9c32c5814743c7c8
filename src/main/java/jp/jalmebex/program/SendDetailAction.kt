/*
 * Sends RequestDetailClose through the view model's dispatchAction when isOpen is true, and
 * RequestDetailOpen otherwise.
 */
package jp.jalmebex.program

private suspend fun ProgramFragment.sendDetailAction(isOpen: Boolean) {
    if (isOpen) {
        viewModel.dispatchAction.send(ProgramViewModel.Action.RequestDetailClose)
    } else {
        viewModel.dispatchAction.send(ProgramViewModel.Action.RequestDetailOpen)
    }
}
