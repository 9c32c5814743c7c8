/*
 * Dispatches one app event by type. A first offline play goes to the service, a connection checks
 * the device clock, and a logout drops every download task. Other events are ignored.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.videodownloadmanager.AppEventReceiver
import timber.log.Timber

class OnReceiveEvent(
    private val event: AppEventReceiver.Event,
    private val service: VideoDownloadServiceImpl
) {

    suspend operator fun invoke() {
        Timber.v("<${Thread.currentThread().name}> onReceive: $event")
        when (event) {
            is AppEventReceiver.Event.FirstPlayedOffline -> {
                service.onFirstPlay(event.metaId)
            }
            is AppEventReceiver.Event.Connected -> {
                service.downloadHelper.checkDeviceTimeTurnBack()
            }
            is AppEventReceiver.Event.Logout -> {
                // The copy lets tasks be removed from downloadTasks during the walk, and each
                // removal emits its own event.
                service.downloadTasks.toList().forEach {
                    it.cancel(false)
                    service.downloadTasks.remove(it)
                    service.emitDownloadTaskEvent()
                }
            }
            else -> {}
        }
    }
}
