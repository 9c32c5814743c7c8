/*
 * Logs a search history failure at error level via Timber and does nothing else.
 */
package jp.jalmebex.search

import timber.log.Timber

internal fun logSearchHistoryError(e: Throwable) {
    Timber.e(e)
}
