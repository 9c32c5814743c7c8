/*
 * Shows a closed-caption settings list and turns user input into actions sent on the view model's
 * dispatchAction channel. onViewCreated attaches the adapter, then collects the view model's state
 * into the adapter and its events into navigation, both on the view lifecycle scope. A GoBack
 * event pops the back stack when the fragment came from newInstance, and otherwise hands back
 * handling to the activity.
 */
package jp.jalmebex.setting.closedcaption

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import jp.jalmebex.android.dataBinding
import jp.jalmebex.setting.R
import jp.jalmebex.setting.SettingListAdapter
import jp.jalmebex.setting.databinding.SettingClosedCaptionFragmentBinding
import jp.jalmebex.setting.toolbar.SettingToolbarController

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class SettingClosedCaptionFragment :
    Hilt_SettingClosedCaptionFragment(R.layout.setting_closed_caption_fragment),
    SettingToolbarController {

    private val binding: SettingClosedCaptionFragmentBinding by dataBinding()
    internal val viewModel: SettingClosedCaptionViewModel by viewModels()

    /**
     * Read once; a fragment created without arguments counts as not a dialog.
     */
    private val isDialog: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_DIALOG) ?: false
    }

    private val adapter: SettingListAdapter by lazy {
        // Only the row index is forwarded; the second click argument is ignored.
        SettingListAdapter { index, _ ->
            Timber.d("click index: $index")
            // Send runs in a coroutine scoped to the view, so it is cancelled once the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(SettingClosedCaptionViewModel.Action.ChangedClosedCaption(index))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.controller = this
        binding.closedCaptionRecyclerview.adapter = adapter

        // mapLatest drops an unfinished mapping when a newer state arrives, so the adapter ends on
        // the latest selection and list.
        viewModel.state.mapLatest {
            adapter.submitList(it.selectedIndex, it.list)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event.onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun clickBackIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SettingClosedCaptionViewModel.Action.RequestBack)
        }
    }

    private fun handleEvent(event: SettingClosedCaptionViewModel.Event) {
        when (event) {
            SettingClosedCaptionViewModel.Event.GoBack -> this.back()
        }
    }

    private fun back() {
        if (isDialog) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }

    companion object {

        private const val ARGS_IS_DIALOG = "args_is_dialog"

        /**
         * Only this factory sets the dialog flag, which makes back() pop the parent back stack.
         */
        fun newInstance() = SettingClosedCaptionFragment().apply {
            arguments = bundleOf(ARGS_IS_DIALOG to true)
        }
    }

}
