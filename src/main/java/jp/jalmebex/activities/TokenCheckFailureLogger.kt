/*
 * Logs a failed TopActivity token check at error level, putting only the exception's string form,
 * with no stack trace, into the message.
 */
package jp.jalmebex.activities

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<Boolean>.logTokenCheckFailure(e: Throwable) {
    Timber.e("TopActivity トークンチェック失敗 $e")
}
