/*
 * Logs only a genre flow error's message through Timber, and emits no value to the collector it is
 * given.
 */
package jp.jalmebex.search

import jp.jalmebex.model.genre.Genre

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class GenreFlowErrorLogger {
        suspend operator fun invoke(collector: FlowCollector<Genre>, throwable: Throwable) {
            Timber.e("exception = ${throwable.message}")
        }
    }
