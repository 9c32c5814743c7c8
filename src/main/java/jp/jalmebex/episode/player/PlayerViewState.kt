/*
 * Describes each player overlay state as display flags and optional callbacks that a view reads
 * without branching on the concrete type. The sealed base sets every property to a hidden, empty
 * default, and each subtype overrides only what differs, so a flag added to the base stays off in
 * every existing state unless overridden. Most error states show the overlay layout over a
 * thumbnail. The five that take a click callback also show a button with a matching string
 * resource.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.episode.R

sealed class PlayerViewState {
    open val layoutVisible: Boolean = false
    open val buttonVisible: Boolean = false
    open val progressVisible: Boolean = false
    open val isShowThumbnail: Boolean = false
    open val castVisible: Boolean = false
    /**
     * Stays 0 in every state whose buttonVisible is false, and 0 is never a valid Android resource
     * ID, so the text should only be resolved when the button is shown.
     */
    open val buttonTextRes: Int = 0
    open val text: String = ""
    /**
     * Nullable even in states that show the button, so a tap may have no handler. As a data class
     * constructor property, the lambda takes part in equals by identity, so two states with the
     * same text but fresh lambdas compare unequal.
     */
    open val onClickButton: (() -> Unit)? = null
    /**
     * Set only by DvrSelected; the Boolean argument is left to the handler to interpret.
     */
    open val onPlaySelectedButton: ((Boolean) -> Unit)? = null
    open val castReceiverName: String = ""
    open val enableTouch: Boolean = false

    // ロード中
    object Loading : PlayerViewState() {
        /**
         * Only the progress indicator is shown; the layout stays hidden and touch stays off while
         * loading.
         */
        override val progressVisible = true
    }

    // 再生可能
    object Success : PlayerViewState() {
        /**
         * The only state that enables touch, and it keeps the overlay layout hidden.
         */
        override val enableTouch: Boolean = true
    }

    // Castで再生可能
    data class SuccessForCast(override val castReceiverName: String) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
        /**
         * castVisible is true in this state alone.
         */
        override val castVisible = true
    }

    // DVRの選択
    data class DvrSelected(override val onPlaySelectedButton: ((Boolean) -> Unit)?) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
    }

    // ローミング中のため視聴不可
    data class RoamingError(override val text: String) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
    }

    // ペアレンタルコントロール視聴不可
    data class ParentalControlError(override val text: String) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
    }

    // サポート外の時刻の場合
    data class DeviceTimeInvalidError(
        override val text: String,
        override val onClickButton: (() -> Unit)?,
    ) : PlayerViewState() {
        override val layoutVisible = true
        override val buttonVisible = true
        override val buttonTextRes = R.string.episode_overlay_button_setting
        override val isShowThumbnail = true
    }

    // サポート外
    data class NotSupport(override val text: String) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
    }

    // プレイヤーエラー
    data class PlayerError(
        override val text: String,
        override val onClickButton: (() -> Unit)?,
    ) : PlayerViewState() {
        override val layoutVisible = true
        override val buttonVisible = true
        override val buttonTextRes = R.string.episode_overlay_button_retry
        override val isShowThumbnail = true
    }

    // API通信エラー
    data class ApiError(
        override val text: String,
        override val onClickButton: (() -> Unit)?,
    ) : PlayerViewState() {
        override val layoutVisible = true
        override val buttonVisible = true
        override val buttonTextRes = R.string.episode_overlay_button_retry
        override val isShowThumbnail = true
    }

    // 未認証
    data class UnAuthorized(
        override val text: String,
        override val onClickButton: (() -> Unit)?,
    ) : PlayerViewState() {
        override val layoutVisible = true
        override val buttonVisible = true
        override val buttonTextRes = R.string.episode_overlay_button_login
        override val isShowThumbnail = true
    }

    // 動画が存在しない
    data class VideoNotFound(override val text: String) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
    }

    // 視聴権無し
    data class NotViewingRights(override val text: String) : PlayerViewState() {
        override val layoutVisible = true
        override val isShowThumbnail = true
    }

    // 接続数オーバー
    data class MultiViewLimit(
        override val text: String,
        override val onClickButton: (() -> Unit)?,
    ) : PlayerViewState() {
        override val layoutVisible = true
        override val buttonVisible = true
        override val buttonTextRes = R.string.episode_overlay_button_retry
        override val isShowThumbnail = true
    }

    // 権利停止中
    data class SuspensionOfRights(override val text: String) : PlayerViewState() {
        /**
         * This state and ContractStatusUpdateFailure are the only error states that keep the
         * thumbnail hidden, and neither shows a button.
         */
        override val layoutVisible = true
    }

    // 契約ステータスアップデート失敗
    data class ContractStatusUpdateFailure(override val text: String) : PlayerViewState() {
        override val layoutVisible = true
    }
}
