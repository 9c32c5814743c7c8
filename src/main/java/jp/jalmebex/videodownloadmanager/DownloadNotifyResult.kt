package jp.jalmebex.videodownloadmanager

sealed class DownloadNotifyResult {
    object Success : DownloadNotifyResult()
    /**
     * errorCode is nullable, so callers must handle a failure without a code.
     */
    data class Error(val errorCode: Int?) : DownloadNotifyResult()
}
