package jp.jalmebex.model.download

/**
 * DL/再生に関連するエラーまとめ
 */
sealed class DownloadError {

    /**
     * エラーコード本文
     */
    data class DownloadingError(val errorCode: Int?) : DownloadError()

    /**
     * ライセンス期限切れ。
     */
    object LicenseExpired : DownloadError()

    /**
     * 期限切れ。
     */
    object Expired: DownloadError()

    /**
     * 端末側でのデータ破損。
     */
    object LocalInvalid : DownloadError()

    /**
     * 強制終了.
     */
    object DownloadKilled: DownloadError()
}
