package jp.jalmebex.episode

import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.episode.player.PlayerViewState
import jp.jalmebex.episode.player.Result
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EpisodeFragment :
    Hilt_EpisodeFragment(),
    EpisodeToolbarCallback,
    EpisodeNextCallback,
    SkipPositionButton.OnClickListener,
    SkipNextButton.OnClickListener {

    // Maps a player result onto the view state shown to the user and hands that state to the binding.
    private fun handlePlayerResult(result: Result) {
        // Only Error subtypes touch playability; other results leave the previous setting as it
        // was.
        val isError = result is Result.Error
        if (isError) {
            updatePlayable(false)
        }

        // As an expression with no else branch, this when must cover every Result subtype, so a
        // new subtype will not compile until it is mapped here.
        binding.playerViewState = when (result) {
            Result.Loading -> PlayerViewState.Loading
            is Result.Success -> PlayerViewState.Success
            is Result.SuccessForCast -> PlayerViewState.SuccessForCast(
                castReceiverName = result.castReceiverName,
            )
            is Result.DvrSelected -> PlayerViewState.DvrSelected(
                onClickDvr = { isDvr ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Launched in the view lifecycle scope so the work is cancelled with the
                        // view; it uses the Result captured when this state was built.
                        handleDvrSelected(
                            isDvr,
                            result,
                        )
                    }
                },
            )
            Result.Error.Roaming -> PlayerViewState.RoamingError(
                message = getString(R.string.episode_overlay_text_roaming),
            )
            Result.Error.ParentalControl -> PlayerViewState.ParentalControlError(
                message = getString(R.string.episode_overlay_text_parental_control),
            )
            Result.Error.DeviceTimeInvalid -> PlayerViewState.DeviceTimeInvalidError(
                message = getString(R.string.episode_overlay_text_device_time_invalid),
                onSetting = { episodeRouter.toDateSetting() },
            )
            Result.Error.NotSupport -> PlayerViewState.NotSupport(
                message = getString(R.string.episode_overlay_text_not_support),
            )
            Result.Error.PlayerSettingFailed -> PlayerViewState.PlayerError(
                message = getString(R.string.episode_overlay_text_player_error),
                onRetry = { sendGetMeta(viewModel.state.value.metaId) },
            )
            Result.Error.ApiError -> PlayerViewState.ApiError(
                message = getString(R.string.episode_overlay_text_error),
                onRetry = { sendGetMeta(viewModel.state.value.metaId) },
            )
            Result.Error.UnAuthorized -> PlayerViewState.UnAuthorized(
                message = getString(R.string.episode_overlay_text_unauthorized),
                onSetting = { goToLogin() },
            )
            Result.Error.VideoNotFound -> PlayerViewState.VideoNotFound(
                message = getString(R.string.episode_overlay_text_video_not_found),
            )
            Result.Error.NotViewingRights -> PlayerViewState.NotViewingRights(
                message = viewModel.getNotViewingRightsErrorSentence(),
            )
            Result.Error.MultiViewLimit -> PlayerViewState.MultiViewLimit(
                getString(R.string.episode_overlay_text_multi_view_limit),
                onRetry = { sendGetMeta(viewModel.state.value.metaId) },
            )
            Result.Error.SuspensionOfRights -> PlayerViewState.SuspensionOfRights(
                message = getString(R.string.episode_overlay_text_suspension_of_rights),
            )
            Result.Error.ContractStatusUpdateFailure -> PlayerViewState.ContractStatusUpdateFailure(
                message = getString(R.string.episode_overlay_text_contract_status_update_failure),
            )
        }
        // True exactly when the result is an Error subtype, matching the flag passed to
        // updatePlayable above.
        binding.isPlayerStateError = isError
    }
}
