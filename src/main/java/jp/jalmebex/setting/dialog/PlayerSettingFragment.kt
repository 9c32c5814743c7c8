/*
 * Renders the top-level player settings menu: three visibility flags from its arguments go into
 * the data binding, and the view model's state is mirrored into the binding while the view exists.
 * The playback rate, bitrate and closed caption rows replace this fragment in the shared container
 * with their own screen and push the change onto the back stack. The continuous-play row logs an
 * analytics event and sends a change action to the view model, and the close button dismisses the
 * enclosing dialog.
 */
package jp.jalmebex.setting.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.setting.R
import jp.jalmebex.setting.closedcaption.SettingClosedCaptionFragment
import jp.jalmebex.setting.databinding.SettingPlayerFragmentBinding
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateFragment
import jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerSettingFragment : Hilt_PlayerSettingFragment(R.layout.setting_player_fragment) {

    companion object {
        /**
         * ARGS 再生速度表示可否をBundleで受け取る場合のKey
         */
        private const val ARGS_PLAYBACK_RATE_ENABLED = "args_playback_rate_enabled"

        /**
         * ARGS クローズドキャプション表示可否をBundleで受け取る場合のKey
         */
        private const val ARGS_CLOSED_CAPTION_ENABLED = "args_enabledClosed_caption_enabled"

        /**
         * ARGS レンディション設定表示可否をBundleで受け取る場合のKey
         */
        private const val ARGS_RENDITION_ENABLED = "args_rendition_enabled"

        /**
         * Stores the flags under the private ARGS keys; the lazy properties below read them back
         * with the same defaults, so an omitted argument and a missing bundle give the same
         * result.
         */
        fun newInstance(
            enabledPlaybackRate: Boolean = true,
            enabledClosedCaption: Boolean = false,
            enabledRendition: Boolean = true,
        ): PlayerSettingFragment {
            return PlayerSettingFragment().apply {
                arguments = bundleOf(
                    ARGS_PLAYBACK_RATE_ENABLED to enabledPlaybackRate,
                    ARGS_CLOSED_CAPTION_ENABLED to enabledClosedCaption,
                    ARGS_RENDITION_ENABLED to enabledRendition
                )
            }
        }
    }

    /**
     * Set by Hilt when the fragment attaches, so it is available by the time the click listeners
     * below run.
     */
    @Inject
    lateinit var leanplumManager: LeanplumManager

    internal val viewModel by viewModels<PlayerSettingViewModel>()

    /**
     * 再生速度表示可否
     */
    private val enabledPlaybackRate: Boolean by lazy {
        arguments?.getBoolean(ARGS_PLAYBACK_RATE_ENABLED, true) ?: true
    }

    /**
     * CC表示可否
     */
    private val enabledClosedCaption: Boolean by lazy {
        arguments?.getBoolean(ARGS_CLOSED_CAPTION_ENABLED, false) ?: false
    }

    /**
     * レンディション設定表示可否
     */
    private val enabledRendition: Boolean by lazy {
        arguments?.getBoolean(ARGS_RENDITION_ENABLED, true) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SettingPlayerFragmentBinding.bind(view)
        binding.apply {
            // These binding variables are set once here, while state is reassigned on every
            // emission below.
            this.enabledPlaybackRate = this@PlayerSettingFragment.enabledPlaybackRate
            this.enabledClosedCaption = this@PlayerSettingFragment.enabledClosedCaption
            this.enabledRendition = this@PlayerSettingFragment.enabledRendition
        }

        // Each emitted state is assigned to the binding; collecting in the view lifecycle scope
        // stops updates when the view is destroyed, so a replaced fragment does not write into a
        // dead binding.
        viewModel.state
            .mapLatest { state -> binding.state = state }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // When created by PlayerSettingDialogFragment, parentFragmentManager is that dialog's
        // child manager, so this replaces the menu inside the same container.
        binding.layoutSelectablePlaybackRate.root.setOnClickListener {
            /* 再生速度設定画面へ遷移 */
            val fragment = parentFragmentManager.beginTransaction()
            fragment.replace(
                R.id.player_setting_parent_container_view,
                SettingPlaybackRateFragment.newInstance(),
            )
            // Keeping the transaction on the back stack means popping it brings this menu back.
            fragment.addToBackStack(null)
            fragment.commit()
        }

        binding.layoutSelectablePlayerBitrate.root.setOnClickListener {
            /* ビットレート変更設定画面へ遷移 */
            val fragment = parentFragmentManager.beginTransaction()
            fragment.replace(
                R.id.player_setting_parent_container_view,
                SettingPlayerBitrateFragment.newInstance(),
            )
            fragment.addToBackStack(null)
            fragment.commit()
        }

        binding.layoutSwitchContinuousPlay.root.setOnClickListener {
            // The requested value is the opposite of what the switch shows now, e.g. a checked
            // switch sends false.
            val isValidContinuousPlay = binding.layoutSwitchContinuousPlay.itemSwitch.isChecked.not()
            /* Leanplum用イベントログ */
            leanplumManager.trackEvent(
                LeanplumEvent.SETTING_PLAYBACK_CONTINUOUS_PLAYBACK_SELECTED,
                LeanplumParamsProvider.Builder()
                    .setParam(LeanplumParamsKey.ENABLE_CONTINUOUS_PLAYBACK, isValidContinuousPlay)
                    .build()
            )
            // send suspends, so it runs in a coroutine bound to the view lifecycle and is
            // cancelled if the view goes away first.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    PlayerSettingViewModel.Action.ChangeValidContinuousPlay(isValidContinuousPlay)
                )
            }
        }

        binding.layoutSelectableClosedCaption.root.setOnClickListener {
            /* クローズドキャプション設定画面へ遷移 */
            val fragment = parentFragmentManager.beginTransaction()
            fragment.replace(
                R.id.player_setting_parent_container_view,
                SettingClosedCaptionFragment.newInstance(),
            )
            fragment.addToBackStack(null)
            fragment.commit()
        }

        // Does nothing when the parent is not a DialogFragment, such as when this fragment is
        // hosted elsewhere.
        binding.closeImageButton.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismiss()
        }
    }
}
