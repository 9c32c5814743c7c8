/*
 * Logs the given throwable at error level through Timber, without rethrowing.
 */
package jp.jalmebex.activities

import timber.log.Timber

internal class SendInAppEventErrorHandler {
    fun onError(e: Throwable) {
        Timber.e(e)
    }
}
