/*
 * Recovers a failed bookmark flow by emitting null and discarding the error, so callers see no
 * bookmarks instead.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewingBookMarks?>.emitNullOnError(
    @Suppress("UNUSED_PARAMETER") e: Throwable,
) {
    emit(null)
}
