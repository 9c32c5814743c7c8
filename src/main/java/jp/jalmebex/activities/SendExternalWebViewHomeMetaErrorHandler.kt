/*
 * Logs a failed home-meta flow at error level, without rethrowing.
 */
package jp.jalmebex.activities

import timber.log.Timber

internal class SendExternalWebViewHomeMetaErrorHandler {
    fun onError(e: Throwable) {
        Timber.e(e)
    }
}
