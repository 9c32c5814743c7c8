/*
 * Adds a viewing bookmark for the current position, driven by a (hasSource, isConnected) pair that
 * the caller feeds in. One of three flows is picked: a single Unit when there are no sources, and
 * a single Unit when isConnected is true but impl reports no connection. Otherwise the title's
 * meta is looked up first so the bookmark can be flagged as a series. All values and the
 * completion of the picked flow are forwarded into the caller's collector.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal class AddBookmarkLatest(
    private val impl: VideoPlayerUseCaseImpl,
    private val titleMetaId: Int,
    private val userToken: UserToken?,
    private val userId: Int?,
    private val metaId: Int,
    private val parentMetaId: Int,
    private val currentPosition: Int,
) {

    /**
     * Suspends until the chosen flow completes. A null userId is sent as active user 0.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        hasSource_connectivity: Pair<Boolean, Boolean>
    ) {
        val (hasSource, isConnected) = hasSource_connectivity
        val flow = when {
            hasSource.not() -> flowOf(Unit)
            // This branch makes no repository call, so the bookmark is skipped.
            isConnected && impl.isNotConnected() -> {
                flowOf(Unit)
            }

            else -> {
                // transformLatest cancels an unfinished bookmark call if the lookup emits again;
                // schemaId 4 marks the title as a series.
                impl.metaRepository
                    .getMetaIfUnknown(metaId = titleMetaId)
                    .transformLatest { unknownMetaResponse ->
                        emitAll(
                            impl.viewingBookmarkRepository
                                .addViewingBookmark(
                                    userToken = userToken,
                                    activeUserId = userId ?: 0,
                                    metaId = metaId,
                                    titleMetaId = titleMetaId,
                                    parentMetaId = parentMetaId,
                                    currentPosition = currentPosition,
                                    isSeriesTitle = unknownMetaResponse.schemaId == 4,
                                )
                        )
                    }
                    .catch {
                        // The catch sits after transformLatest, so it handles failures from both
                        // the meta lookup and the first bookmark call. Either failure leads to one
                        // retry with isSeriesTitle false.
                        emitAll(
                            impl.viewingBookmarkRepository
                                .addViewingBookmark(
                                    userToken = userToken,
                                    activeUserId = userId ?: 0,
                                    metaId = metaId,
                                    titleMetaId = titleMetaId,
                                    parentMetaId = parentMetaId,
                                    currentPosition = currentPosition,
                                    isSeriesTitle = false
                                )
                        )
                    }
            }
        }
        // Errors thrown by the retry inside catch are not caught again and reach the collector.
        collector.emitAll(flow)
    }
}
