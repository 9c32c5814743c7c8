/*
 * Shows a selectable list of download bitrate renditions and forwards user input to
 * SettingDownloadBitrateViewModel as actions. Clicks and the toolbar back icon send actions into
 * the view model's dispatchAction channel. The view model's state flow drives the list's labels
 * and selection, and its event flow triggers navigation. Both flows are collected in the view
 * lifecycle scope.
 */
package jp.jalmebex.setting.downloadbitrate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.setting.R
import jp.jalmebex.setting.SettingListAdapter
import jp.jalmebex.setting.databinding.SettingDownloadBitrateFragmentBinding
import jp.jalmebex.setting.toolbar.SettingToolbarController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SettingDownloadBitrateFragment : Hilt_SettingDownloadBitrateFragment(R.layout.setting_download_bitrate_fragment),
    SettingToolbarController {

    companion object {
        fun newInstance(): SettingDownloadBitrateFragment {
            return SettingDownloadBitrateFragment().apply {
                // Only this factory sets the flag; a fragment constructed directly has no
                // arguments, so isDialog falls back to false.
                arguments = bundleOf(Pair(ARG_IS_DIALOG, true))
            }
        }

        private const val ARG_IS_DIALOG = "args_is_dialog"
    }

    private val binding by dataBinding<SettingDownloadBitrateFragmentBinding>()

    private val isDialog by lazy { arguments?.getBoolean(ARG_IS_DIALOG) ?: false }

    private val adapter by lazy {
        SettingListAdapter { index, _ ->
            Timber.d("click index: $index")
            // send suspends, so it runs in a coroutine tied to the view lifecycle and is cancelled
            // once the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(SettingDownloadBitrateViewModel.Action.ChangedRendition(index))
            }
        }
    }

    private val viewModel: SettingDownloadBitrateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.controller = this

        binding.downloadRenditionRecyclerview.adapter = adapter

        viewModel.state
            .mapLatest { state ->
                val selectedIndex = state.selectedIndex
                // Only labels reach the adapter, so selectedIndex and click indexes are positions
                // in this same list.
                val list = state.list.map { it.label }
                adapter.submitList(selectedIndex, list)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: SettingDownloadBitrateViewModel.Event) {
        when (event) {
            SettingDownloadBitrateViewModel.Event.GoBack -> back()
        }
    }

    override fun clickBackIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The icon does not navigate itself; back() runs only when a GoBack event arrives on
            // the event flow.
            viewModel.dispatchAction.send(SettingDownloadBitrateViewModel.Action.RequestBack)
        }
    }

    // Shown as a dialog: pop this fragment; otherwise leave the screen via the activity.
    private fun back() {
        if (isDialog) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }
}
