/*
 * Logs only the message of a genre flow error, not its stack trace, and emits nothing to the
 * collector.
 */
package jp.jalmebex.search

import jp.jalmebex.model.genre.Genre

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class GenreErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Genre>, throwable: Throwable) {
        Timber.e("exception = ${throwable.message}")
    }
}
