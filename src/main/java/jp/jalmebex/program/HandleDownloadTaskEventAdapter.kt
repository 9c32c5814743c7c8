/*
 * Hands each download task event from VideoDownloadService to the fragment's
 * handleDownloadTaskEvent, as a suspending function object that suspends for as long as the
 * handler does.
 */
package jp.jalmebex.program

import jp.jalmebex.videodownloadmanager.VideoDownloadService

class HandleDownloadTaskEventAdapter(private val fragment: ProgramFragment) :
    suspend (VideoDownloadService.DownloadTaskEvent) -> Unit {
    override suspend fun invoke(event: VideoDownloadService.DownloadTaskEvent) {
        fragment.handleDownloadTaskEvent(event)
    }
}
