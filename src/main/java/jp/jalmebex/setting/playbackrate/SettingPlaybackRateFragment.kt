/*
 * Shows a list of playback rate options and turns the user's taps and back requests into actions
 * sent to the view model. Each state it emits updates the list with the option labels and the
 * selected index. Its GoBack event leads to back(). Fragments made by newInstance act as dialogs
 * and pop the parent back stack; others hand the back press to the activity.
 */
package jp.jalmebex.setting.playbackrate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.setting.R
import jp.jalmebex.setting.SettingListAdapter
import jp.jalmebex.setting.databinding.SettingPlaybackRateFragmentBinding
import jp.jalmebex.setting.toolbar.SettingToolbarController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SettingPlaybackRateFragment : Hilt_SettingPlaybackRateFragment(R.layout.setting_playback_rate_fragment), SettingToolbarController {

    private val binding by dataBinding<SettingPlaybackRateFragmentBinding>()

    internal val viewModel by viewModels<SettingPlaybackRateViewModel>()

    /**
     * Without the argument this is false, so back() goes through the activity.
     */
    private val isDialog by lazy { arguments?.getBoolean(ARGS_IS_DIALOG) ?: false }

    private val adapter by lazy {
        SettingListAdapter { index, _ ->
            Timber.d("click index: $index")
            // send may suspend, so it runs in a coroutine bound to the view's lifecycle rather
            // than the fragment's.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(SettingPlaybackRateViewModel.Action.ChangedPlaybackRate(index))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.controller = this
        binding.playbackRateRecyclerview.adapter = adapter

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with the next view.
        viewModel.state.mapLatest { state ->
            adapter.submitList(state.selectedIndex, state.list.map { it.label })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event.onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun clickBackIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SettingPlaybackRateViewModel.Action.RequestBack)
        }
    }

    private fun handleEvent(event: SettingPlaybackRateViewModel.Event) {
        when (event) {
            SettingPlaybackRateViewModel.Event.GoBack -> {
                back()
            }
        }
    }

    private fun back() {
        // Only the flag set by newInstance picks the back stack pop.
        if (isDialog) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }

    companion object {
        private const val ARGS_IS_DIALOG = "args_is_dialog"

        fun newInstance(): SettingPlaybackRateFragment {
            return SettingPlaybackRateFragment().apply {
                // This flag is what makes back() pop the parent back stack.
                arguments = bundleOf(ARGS_IS_DIALOG to true)
            }
        }
    }
}
