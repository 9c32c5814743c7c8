/*
 * Passes each connection state change unchanged to the download service's suspending handler.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.connectionmanager.ConnectionState

class OnConnectionStateChanged(
    private val service: VideoDownloadServiceImpl
) {

    suspend operator fun invoke(state: ConnectionState) {
        service.onConnectStateChanged(state)
    }
}
