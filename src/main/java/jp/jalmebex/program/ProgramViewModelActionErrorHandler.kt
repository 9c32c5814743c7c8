/*
 * Logs the throwable, then emits a state flagged as missing meta for NotExistMetaError and a
 * generic error state for any other throwable.
 */
package jp.jalmebex.program

import jp.jalmebex.android.NetworkException
import timber.log.Timber

/**
 * ProgramViewModel エラーハンドラ
 */
internal class ProgramViewModelActionErrorHandler(private val viewModel: ProgramViewModel) {

    suspend operator fun invoke(e: Throwable) {
        Timber.e(e)
        when (e) {
            // 例外がNotExistMetaErrorの場合、非公開エラー状態にする
            is NetworkException.NotExistMetaError -> {
                viewModel._state.emit(
                    ProgramViewModel.State(
                        isShowNotMeta = true
                    )
                )
            }
            else -> {
                viewModel._state.emit(
                    ProgramViewModel.State(
                        isError = true
                    )
                )
            }
        }
    }

}
