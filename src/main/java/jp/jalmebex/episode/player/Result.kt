/*
 * The states a result can take: loading, success with an auto-play flag, success on a named cast
 * receiver, a DVR selection with an auto-play flag, or one of twelve errors.
 */
package jp.jalmebex.episode.player

sealed class Result {
    object Loading : Result()
    data class Success(val isAutoPlay: Boolean) : Result()
    data class SuccessForCast(val castReceiverName: String) : Result()
    data class DvrSelected(val isAutoPlay: Boolean) : Result()

    /**
     * Errors share a sealed parent, so a when can match Result.Error as a whole or list every
     * case.
     */
    sealed class Error : Result() {
        object Roaming : Error()
        object ParentalControl : Error()
        object DeviceTimeInvalid : Error()
        object NotSupport : Error()
        object PlayerSettingFailed : Error()
        object ApiError : Error()
        object UnAuthorized : Error()
        object NotViewingRights : Error()
        object VideoNotFound : Error()
        object MultiViewLimit : Error()
        object SuspensionOfRights : Error()
        object ContractStatusUpdateFailure : Error()
    }
}
