/*
 * Download lifecycle states, from idle through queueing and progress to completion or error; only
 * Downloading carries data, its progress value.
 */
package jp.jalmebex.java

sealed class DownloadState {
    /** キューに入っていない、待機中でもない、ダウンロードしていない */
    object Idle : DownloadState()

    /** キューに追加されて、待機中（状態） */
    object Waiting : DownloadState()

    /** ダウンロード中、進捗率追跡 */
    data class Downloading(val progress: Int) : DownloadState()

    /** ダウンロード完了された */
    object Completed : DownloadState()

    /** ダウンロード失敗された */
    object Error : DownloadState()
}
