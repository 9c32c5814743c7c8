/*
 * Sends the throwable to Timber at error level.
 */
package jp.jalmebex.activities

import timber.log.Timber

class MetaTypeErrorLogger() {
    fun log(e: Throwable) {
        Timber.e(e)
    }
}
