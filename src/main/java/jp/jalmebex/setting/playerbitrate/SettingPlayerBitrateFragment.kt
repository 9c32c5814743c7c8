/*
 * Shows a list of playback quality labels, logs analytics events, and sends the user's choice to
 * the view model. The fragment collects the view model's state flow to refill the adapter, and its
 * event flow to handle navigation. Row clicks and the toolbar back icon become actions on the view
 * model's dispatch channel. A GoBack event then pops the back stack or forwards a back press,
 * depending on how the fragment was created.
 */
package jp.jalmebex.setting.playerbitrate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.setting.R
import jp.jalmebex.setting.SettingListAdapter
import jp.jalmebex.setting.databinding.SettingPlayerBitrateFragmentBinding
import jp.jalmebex.setting.toolbar.SettingToolbarController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class SettingPlayerBitrateFragment :
    Hilt_SettingPlayerBitrateFragment(R.layout.setting_player_bitrate_fragment),
    SettingToolbarController {
    @Inject
    lateinit var leanplumManager: LeanplumManager

    private val binding by dataBinding<SettingPlayerBitrateFragmentBinding>()
    internal val viewModel: SettingPlayerBitrateViewModel by viewModels()
    /**
     * Only newInstance puts this flag in the arguments; a fragment created without that bundle
     * reads false.
     */
    private val isDialog: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_DIALOG) ?: false
    }
    private val adapter: SettingListAdapter by lazy {
        // The callback's label goes to analytics and its index goes to the view model as the
        // chosen rendition.
        SettingListAdapter { index, label ->
            Timber.d("click index: $index")
            leanplumManager.trackEvent(
                LeanplumEvent.SETTING_PLAYBACK_QUALITY_SELECTED,
                LeanplumParamsProvider.Builder().setParam(LeanplumParamsKey.QUALITY, label)
                    .build()
            )
            // Sending on the channel can suspend, so it runs in the view-lifecycle scope and is
            // cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(SettingPlayerBitrateViewModel.Action.ChangedRendition(index))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            controller = this@SettingPlayerBitrateFragment
            renditionRecyclerview.adapter = adapter
        }
        // mapLatest drops an unfinished update when a newer state arrives, and collection stops
        // with the view lifecycle.
        viewModel.state.mapLatest { state ->
            adapter.submitList(state.selectedIndex, state.list.map { it.label })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.event.onEach { event ->
            handleEvent(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs another open.
        leanplumManager.trackEvent(LeanplumEvent.SETTING_PLAYBACK_QUALITY_OPENED)
    }

    /**
     * Back is routed through the view model, and navigation happens only when its GoBack event
     * reaches handleEvent.
     */
    override fun clickBackIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SettingPlayerBitrateViewModel.Action.RequestBack)
        }
    }

    private fun handleEvent(event: SettingPlayerBitrateViewModel.Event) {
        when (event) {
            SettingPlayerBitrateViewModel.Event.GoBack -> back()
        }
    }

    // Shown as a dialog: pop this fragment; otherwise let the activity handle back.
    private fun back() {
        if (isDialog) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }

    companion object {
        private const val ARGS_IS_DIALOG = "args_is_dialog"

        fun newInstance(): SettingPlayerBitrateFragment {
            return SettingPlayerBitrateFragment().apply {
                arguments = bundleOf(ARGS_IS_DIALOG to true)
            }
        }
    }
}
