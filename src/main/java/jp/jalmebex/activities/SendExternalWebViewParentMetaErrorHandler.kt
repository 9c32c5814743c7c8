/*
 * Logs a failed parent-meta flow at error level, without rethrowing.
 */
package jp.jalmebex.activities

import timber.log.Timber

internal class SendExternalWebViewParentMetaErrorHandler {
    fun onError(e: Throwable) {
        Timber.e(e)
    }
}
