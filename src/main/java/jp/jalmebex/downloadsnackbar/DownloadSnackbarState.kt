package jp.jalmebex.downloadsnackbar

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.DownloadVideos

data class DownloadSnackbarState(
    val profileId: Int,
    val downloadVideos: DownloadVideos
) {

    sealed class State {
        object Progress : State()
        object Complete : State()
        object Failed : State()
        object None : State()
    }

    /**
     * True only while downloading or idle, with videos present and the first video owned by this
     * profile.
     */
    val isVisible: Boolean get() {
        if (state == State.Complete) return false
        if (state == State.Failed) return false
        // Guards first(), which throws on an empty list.
        if (downloadVideos.all.isEmpty()) return false
        return profileId == downloadVideos.all.first().profileId
    }

    /**
     * Taken from the last video. An empty list gives an empty title.
     */
    val episodeTitle: String
        get() = downloadVideos.all.lastOrNull()?.episodeDetailMeta?.shortName ?: ""

    val progress: Int get() = downloadVideos.all.lastOrNull()?.progress ?: 0

    val allTaskCount: Int get() = downloadVideos.all.size

    val doneTaskCount: Int get() = downloadVideos.done.size

    /**
     * An active download takes precedence over the last finished one. Complete is checked before
     * Failed.
     */
    val state: State
        get() {
            return if (downloadVideos.current?.isDownloading() == true) {
                State.Progress
            } else if (downloadVideos.done.lastOrNull()?.isCompleted() == true) {
                State.Complete
            } else if (downloadVideos.done.lastOrNull()?.isError() == true) {
                State.Failed
            } else {
                State.None
            }
        }
}
