/*
 * Logs a successful TopActivity token check at debug level; the result argument does not change
 * the message.
 */
package jp.jalmebex.activities

import timber.log.Timber

internal suspend fun logTokenCheckSuccess(result: Boolean) {
    Timber.d("TopActivity トークンチェック成功")
}
