/*
 * Logs a Throwable at error level through Timber, keeping its stack trace; nothing is emitted to
 * the collector.
 */
package jp.jalmebex.activities

import jp.jalmebex.model.home.HomeMeta

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<HomeMeta>.logSendInAppEventError(e: Throwable) = Timber.e(e)
