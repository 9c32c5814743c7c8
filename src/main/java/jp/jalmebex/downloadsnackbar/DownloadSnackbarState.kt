/*
 * Derives every display value for the download bar from a profile id and a DownloadVideos list.
 * Each property is recomputed on every read, so the values follow the list's current contents.
 */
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
     * The bar shows only when the state is not Complete or Failed, the list is non-empty, and the
     * first video belongs to this profile. For example, profileId 2 with a first video of profile
     * 5 gives false.
     */
    val isVisible: Boolean get() {
        if (state == State.Complete) return false
        if (state == State.Failed) return false
        if (downloadVideos.getAll().isEmpty()) return false
        return profileId == downloadVideos.getAll().first().profileId
    }

    val episodeTitle: String
        get() = downloadVideos.getAll().lastOrNull()?.episodeDetailMeta?.shortName ?: ""

    val progress: Int get() = downloadVideos.getAll().lastOrNull()?.progress ?: 0

    val allTaskCount: Int get() = downloadVideos.getAll().size

    val doneTaskCount: Int get() = downloadVideos.getDone().size

    /**
     * The checks run in order, so an active download wins over any finished one. Only the last
     * finished video decides between Complete and Failed.
     */
    val state: State
        get() {
            return if (downloadVideos.getCurrent()?.isDownloading() == true) {
                State.Progress
            } else if (downloadVideos.getDone().lastOrNull()?.isCompleted() == true) {
                State.Complete
            } else if (downloadVideos.getDone().lastOrNull()?.isError() == true) {
                State.Failed
            } else {
                State.None
            }
        }
}
