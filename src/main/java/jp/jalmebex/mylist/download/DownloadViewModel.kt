/*
 * Keeps the state of a screen that lists downloaded videos and decides which dialog or screen to
 * show when a video is tapped. Work arrives from two sources: actions sent through dispatchAction,
 * and events from the download repository. Both end in update, delete or deleteAll, which rebuild
 * the item list in the StateFlow state. One-off dialog and navigation requests go out through the
 * SharedFlow event. The download method reads the current record for a meta ID and picks a dialog
 * from its status.
 */
package jp.jalmebex.mylist.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.mylistusecase.MyListUseCase
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DownloadViewModel @Inject constructor(
    private val useCase: MyListUseCase,
    private val resourceResolver: ResourceResolver,
) : ViewModel() {
    companion object {
        /**
         * Videos in these statuses are dropped by update, so they are never added. An existing
         * item with the same metaId keeps its previous content.
         */
        private val IGNORE_DOWNLOAD_STATUS = listOf(
            VideoDownloadStatus.IDLE,
            VideoDownloadStatus.WAITING,
            VideoDownloadStatus.MANUAL_CANCELED,
            VideoDownloadStatus.DELETED,
        )
    }

    init {
        // Repository events are handled one at a time, in arrival order, for as long as
        // viewModelScope is active.
        useCase.downloadRepositoryEvent
            .onEach(::handleDownloadRepositoryEvent)
            .launchIn(viewModelScope)
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, not held
     * for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * A channel built with no arguments is a rendezvous channel, so a sender suspends until the
     * collector below takes the action. Actions are therefore processed strictly one after
     * another.
     */
    val dispatchAction = Channel<Action>()

    private val _action = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.Init -> {
                // When logged out, the whole state is replaced, clearing any items. isLoggedIn
                // stays false, so shouldShowNoContent becomes true.
                if (!useCase.confirmIsLoggedIn()) {
                    _state.emit(State(isCompleted = true))
                } else {
                    update(useCase.downloadVideos.first())
                    // This reads state.value after update has emitted, so the new items are kept
                    // while the flags are set.
                    _state.emit(state.value.copy(isLoggedIn = true, isCompleted = true))
                }
            }
            is Action.UpdateVideo -> update(useCase.filterByProfile(action.videos).first())
            is Action.RefreshAllVideos -> update(useCase.downloadVideos.first())
            is Action.ClickLogin -> {
                _event.emit(Event.ToLogin)
            }
        }
    }.launchIn(viewModelScope)

    internal suspend fun handleDownloadRepositoryEvent(event: DownloadRepositoryEvent) {
        when (event) {
            is DownloadRepositoryEvent.Updated -> {
                // Only the listed meta IDs are reloaded and merged, and other items are left as
                // they are.
                update(
                    useCase.getDownloadVideos(event.metaIds).first()
                )
            }
            is DownloadRepositoryEvent.Removed -> {
                delete(event.metaIds)
            }
            is DownloadRepositoryEvent.AllRemoved -> {
                deleteAll()
            }
        }
    }

    /**
     * Merges the incoming videos into the current items by metaId. For example, with items [A
     * checked, B] and incoming [A2, C], the result is A2 (still checked), B unchanged, and C
     * appended unchecked, all then sorted.
     */
    private suspend fun update(videos: List<DownloadVideo>) {
        val validDownloadVideos = videos.filter {
            it.state !in IGNORE_DOWNLOAD_STATUS
        }.toMutableList()

        val newItems = mutableListOf<DownloadContent>()
        state.value.items.forEach { item ->
            val downloadVideo = validDownloadVideos.firstOrNull { it.metaId == item.metaId }
            if (downloadVideo != null) {
                newItems.add(
                    DownloadContent(
                        downloadVideo = downloadVideo,
                        isChecked = item.isChecked,
                    )
                )
                // Removing the matched video stops it being appended again as a new item in the
                // loop below.
                validDownloadVideos.remove(downloadVideo)
            } else {
                newItems.add(item)
            }
        }
        validDownloadVideos.forEach {
            newItems.add(
                DownloadContent(
                    downloadVideo = it,
                    isChecked = false,
                )
            )
        }

        // sortBy is stable and ascending, so items with equal download dates keep their merge
        // order.
        newItems.sortBy { it.downloadDate }
        _state.emit(state.value.copy(items = newItems))
    }

    private suspend fun delete(metaIds: List<Int>) {
        val diffList = _state.value.items.toMutableList()
        // Every item whose metaId is in the list is removed, and IDs with no matching item are
        // ignored.
        diffList.removeAll { metaIds.contains(it.metaId) }
        _state.emit(state.value.copy(items = diffList))
    }

    private suspend fun deleteAll() {
        _state.emit(state.value.copy(items = listOf()))
    }

    sealed class Action {
        object Init : Action()
        data class UpdateVideo(val videos: List<DownloadVideo>) : Action()
        object RefreshAllVideos : Action()
        object ClickLogin : Action()
    }

    data class State(
        val items: List<DownloadContent> = emptyList(),
        val isLoggedIn: Boolean = false,
        val isCompleted: Boolean = false,
        val error: Throwable? = null
    ) {
        /**
         * && binds tighter than ||, so the result is (items empty and completed) or logged out. A
         * logged-out state shows no content even if items exist.
         */
        val shouldShowNoContent = items.isEmpty() && isCompleted || !isLoggedIn
    }

    sealed class Event {
        data class ShowDownloadStartConfirmDialog(
            val request: VideoDownloadRequest,
            val downloadBitrate: String,
        ) : Event()
        data class ShowDownloadCancelConfirmDialog(val metaId: Int) : Event()
        data class ShowDownloadDeleteConfirmDialog(val metaId: Int) : Event()
        data class ShowDownloadErrorDialog(
            val request: VideoDownloadRequest,
            val errorMessage: DownloadErrorMessage,
        ) : Event()
        data class ToEpisode(val metaId: Int) : Event()
        object ToLogin : Event()
    }

    fun download(request: VideoDownloadRequest, isButtonClick: Boolean = false) {
        viewModelScope.launch {
            // If the rendition flow emits nothing, toString on null yields the text "null".
            val selectedBitRate = useCase.downloadRendition.map {
                it.label
            }.firstOrNull().toString()
            val downloadVideo =
                useCase.getDownloadVideos(listOf(request.metaId)).first().firstOrNull()

            // When there is no stored record for this meta ID, a new download is offered.
            if (downloadVideo == null) {
                _event.emit(
                    Event.ShowDownloadStartConfirmDialog(
                        request,
                        selectedBitRate
                    )
                )
                return@launch
            }
            when {
                // Branches are checked in order, so a video that is downloading or waiting always
                // gets the cancel dialog.
                downloadVideo.isDownloading() || downloadVideo.isWaiting() -> {
                    _event.emit(Event.ShowDownloadCancelConfirmDialog(request.metaId))
                }
                downloadVideo.isCompleted() -> {
                    // The same completed video leads to the delete dialog from its button, and
                    // otherwise to its episode.
                    if (isButtonClick) {
                        _event.emit(Event.ShowDownloadDeleteConfirmDialog(request.metaId))
                    } else {
                        _event.emit(Event.ToEpisode(request.metaId))
                    }
                }
                downloadVideo.isError() -> {
                    val message = DownloadErrorMessage(downloadVideo.getError(), resourceResolver)
                    _event.emit(
                        Event.ShowDownloadErrorDialog(
                            request,
                            message
                        )
                    )
                }
                else -> {
                    _event.emit(
                        Event.ShowDownloadStartConfirmDialog(
                            request,
                            selectedBitRate
                        )
                    )
                }
            }
        }
    }

    fun sendDownloadError(content: DownloadContent) {
        viewModelScope.launch {
            // This uses the error already held in the list item rather than reloading the record.
            val message = DownloadErrorMessage(content.downloadVideo.getError(), resourceResolver)
            _event.emit(Event.ShowDownloadErrorDialog(content.downloadRequest, message))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This stops the action collector, but dispatchAction itself is not closed.
        _action.cancel()
    }
}
