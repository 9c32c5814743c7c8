/*
 * Splits a download list into its first active entry (waiting or downloading) and its finished
 * entries, whether completed or failed.
 */
package jp.jalmebex.android

data class DownloadVideos(private val downloadVideos: List<DownloadVideo>) {
    fun getAll(): List<DownloadVideo> = downloadVideos

    fun getCurrent(): DownloadVideo? = downloadVideos.firstOrNull {
        it.isWaiting() || it.isDownloading()
    }

    fun getDone(): List<DownloadVideo> = downloadVideos.filter {
        it.isCompleted() || it.isError()
    }
}
