package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.SeriesState
import jp.jalmebex.episode.player.ContentRating
import jp.jalmebex.episode.player.ParentalControl
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class EpisodeViewModel(
    private val episodeUseCase: EpisodeUseCase,
    private val resourceResolver: ResourceResolver
) : ViewModel() {
    private val nextEpisodeCountTimer: NextEpisodeCountTimer
    val state: StateFlow<State>
    private val _event: MutableSharedFlow<Event>
    val event: SharedFlow<Event>
    val episodesState: StateFlow<EpisodeState>
    val seriesState: StateFlow<SeriesState>
    val recommendsState: StateFlow<RecommendsState>
    val playSettingState: StateFlow<PlaySettingState>
    val resumeEvent: Channel<Unit>
    var tabPosition: Int
    val dispatchAction: Channel<Action>
    private val _action: Job

    fun onPause() {
        stopNextEpisodeTimer()
    }

    fun startNextEpisodeTimer() {
        Timber.d("StartNextEpisodeTimer")
        // With no next episode, the countdown is never started.
        if (state.value.nextEpisode != null) {
            nextEpisodeCountTimer.start()
        }
    }

    fun stopNextEpisodeTimer() {
        nextEpisodeCountTimer.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        nextEpisodeCountTimer.cancel()
        _action.cancel()
    }

    fun updateFavorite(metaId: Int, parentMetaId: Int?, metaIdForFavorite: Int) {
        val isFavorite = state.value.content?.isFavorite
        // Without loaded content or a known favorite state, nothing is changed.
        isFavorite ?: return

        viewModelScope.launch {
            updateFavoriteState(isFavorite, this@EpisodeViewModel, metaId, parentMetaId, metaIdForFavorite)
        }
    }

    private suspend fun download(
        request: VideoDownloadRequest,
        metaId: Int,
        parentMetaId: Int?,
        episodeNumber: Int?,
        ratingKey: String
    ) {
        // Read before the login check. If the flow completes without a value, this becomes the
        // text "null", not an empty string.
        val rendition = episodeUseCase.downloadRendition.map { it.name }.firstOrNull().toString()
        if (!episodeUseCase.isLoggedIn()) {
            _event.emit(Event.ToLogin(metaId, R.string.ask_to_login_download))
            return
        }
        // Only the first emission is used, and only the first video for this id. Null means
        // nothing is stored, so it goes on to the parental control check.
        val downloadVideo = episodeUseCase.getDownloadVideos(listOf(request.metaId)).first().firstOrNull()

        if (downloadVideo != null) {
            // A running or queued download offers a cancel dialog instead of starting again.
            if (downloadVideo.isDownloading || downloadVideo.isWaiting) {
                _event.emit(Event.ShowDownloadCancelConfirmDialog(request.metaId))
                return
            } else if (!downloadVideo.isCompleted) {
                // A stored, unfinished download that is not running and not failed asks to start
                // again without the parental control check.
                if (downloadVideo.isError) {
                    val message = DownloadErrorMessage(
                        downloadVideo.error, resourceResolver
                    )
                    _event.emit(Event.ShowDownloadErrorDialog(request, message))
                    return
                }
                _event.emit(
                    Event.ShowDownloadStartConfirmDialog(
                        request,
                        metaId,
                        parentMetaId,
                        episodeNumber,
                        rendition
                    )
                )
                return
            } else {
                // Without current content, fall through to the parental control check
                val content = state.value.content
                // The flag tells the dialog whether the download being deleted is the episode now
                // shown.
                if (content != null) {
                    _event.emit(
                        Event.ShowDownloadDeleteDialog(
                            request.metaId,
                            request.metaId == content.metaId
                        )
                    )
                    return
                }
            }
        }

        // Reached only when nothing is stored, or when a download is completed but there is no
        // current content.
        if (isCheckParentalControl(ratingKey, ParentalControl.Companion.valueOf(episodeUseCase.parentalControl))) {
            _event.emit(Event.ShowAgeLimitConfirmDialog)
        } else {
            _event.emit(
                Event.ShowDownloadStartConfirmDialog(
                    request,
                    metaId,
                    parentMetaId,
                    episodeNumber,
                    rendition
                )
            )
        }
    }

    /**
     * True when the rating's targets include the user's parental control setting.
     */
    private fun isCheckParentalControl(ratingKey: String, parentalControl: ParentalControl) = ContentRating.Companion
        .valueOf(
            ratingKey
        )
        .targets.contains(parentalControl)

    private suspend fun handleDownloadRepositoryEvent(event: DownloadRepositoryEvent) {
        when (event) {
            is DownloadRepositoryEvent.Updated -> {
                // Only the first emission is taken, so later repository changes need another
                // event.
                updateDownloadStateInternal(
                    episodeUseCase
                        .getDownloadVideos(event.metaIds)
                        .first()
                )
            }
            is DownloadRepositoryEvent.Removed -> resetDownloadState(event.metaIds)
            is DownloadRepositoryEvent.AllRemoved -> refreshAllDownloadState()
        }
    }
}
