package jp.jalmebex.episode

import android.graphics.Rect
import androidx.lifecycle.ViewModel
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest

/**
 * As a ViewModel this outlives configuration changes, so it must not hold a View or Activity. For
 * that reason, ShowReviewDialog carries only a Rect of the view's window area.
 */
class EpisodeViewModel(
) : ViewModel() {

    /**
     * Because Event is sealed, a `when` over it can be exhaustive without an else branch, and each
     * new subclass must be handled there. Data-class events compare by value and objects are
     * always equal, so a holder that skips a value equal to its current one would drop a repeated
     * event. Rect is mutable, so changing it after sending changes the event.
     */
    sealed class Event {
        /**
         * ログイン画面へ遷移
         * @param metaId メタID
         * @param messageResId ログインを促すメッセージのリソースID
         */
        data class ToLogin(
            val metaId: Int?,
            val messageResId: Int?,
        ) : Event()

        /**
         * 次のエピソード自動再生タイマーの進捗
         */
        data class NextEpisodeTimerTick(
            val progress: Int,
        ) : Event()

        /**
         * 次の動画を再生
         */
        data class NextEpisodeComplete(
            val nextEpisodeMetaId: Int,
        ) : Event()

        /**
         * レビュー詳細ダイアログの表示
         * @param metaId メタID
         * @param score スコア初期値
         * @param occurrenceRect 渡されたViewのウィンドウ内領域
         */
        data class ShowReviewDialog(
            val metaId: Int,
            val score: Int,
            val occurrenceRect: Rect,
        ) : Event()

        /**
         * 年齢制限確認ダイアログの表示
         */
        object ShowAgeLimitConfirmDialog : Event()

        /**
         * ダウンロード開始確認ダイアログの表示
         * @param request ダウンロード用リクエスト
         * @param metaId メタID
         * @param parentMetaId 親のメタID
         * @param episodeNumber エピソード番号
         * @param downloadBitrate ダウンロードするビットレートの種類
         */
        data class ShowDownloadStartConfirmDialog(
            val request: VideoDownloadRequest,
            val metaId: Int,
            val parentMetaId: Int?,
            val episodeNumber: Int?,
            val downloadBitrate: String?,
        ) : Event()

        /**
         * ダウンロード中のキャンセル時にダイアログを表示
         * @param metaId 見出しID
         */
        data class ShowDownloadCancelConfirmDialog(
            val metaId: Int,
        ) : Event()

        /**
         * ダウンロード削除確認ダイアログを表示
         * @param metaId 見出しID
         * @param isPlaying 再生中か
         */
        data class ShowDownloadDeleteDialog(
            val metaId: Int,
            val isPlaying: Boolean
        ) : Event()

        /**
         * ダウンロードエラー時ダイアログの表示
         * @param request ダウンロード再試行用のリクエスト
         * @param message 表示メッセージ
         */
        data class ShowDownloadErrorDialog(
            val request: VideoDownloadRequest,
            val message: DownloadErrorMessage,
        ) : Event()

        /**
         * Analytics for screen view
         * @param parentMetaId 親のmetaID
         * @param episodeNumber 現在の話数
         */
        data class TrackEpisodeScreen(
            val parentMetaId: Int?,
            val episodeNumber: Int?,
        ) : Event()

        /**
         * 共有画面の表示
         * @param message 共有メッセージ
         */
        data class ShowShare(
            val message: String,
        ) : Event()

        /**
         * お気に入りの完了メッセージのカスタムトーストの表示
         * @param message 表示メッセージ
         */
        data class ShowFavoriteCustomToast(
            val message: String,
        ) : Event()

    }

}
