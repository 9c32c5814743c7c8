/*
 * Builds the settings screen from a data-bound layout and keeps it in step with SettingViewModel
 * in both directions. The view model's state flow is written into the binding, and its event flow
 * is turned into navigation, confirmation dialogs or a back press. Each tap on a row sends an
 * Action into the view model's dispatchAction channel, and the matching Event then comes back
 * through the event flow. Most taps, including navigation requests, take this round trip and are
 * not handled here directly.
 */
package jp.jalmebex.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.setting.databinding.FragmentSettingBinding
import jp.jalmebex.setting.toolbar.SettingToolbarController
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingFragment :
  Hilt_SettingFragment(R.layout.fragment_setting),
  SettingToolbarController {

  /**
   * Runs every navigation this screen makes, including the web view and external settings screens.
   */
  @Inject
  lateinit var settingRouter: SettingRouter

  /**
   * Used only by the confirm button of the delete-all-downloads dialog.
   */
  @Inject
  lateinit var downloadServiceClient: VideoDownloadServiceClient

  @Inject
  lateinit var leanplumManager: LeanplumManager

  /**
   * Scoped to this fragment, so the same view model outlives view recreation while the fragment
   * stays alive.
   */
  private val viewModel by viewModels<SettingViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = FragmentSettingBinding.bind(view)
    // Gives the layout this fragment as its SettingToolbarController, so the toolbar back icon
    // reaches clickBackIcon.
    binding.controller = this
    // Both collections run in the view lifecycle scope, so they stop when the view is destroyed
    // and restart on the next onViewCreated with a fresh binding.
    viewModel.state
      .mapLatest { binding.state = it }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.event
      .onEach {
        handleEvent(it)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    setupListener(binding)
  }

  override fun onResume() {
    super.onResume()
    // trySend does not suspend, so it can be called from onResume; if the channel cannot take the
    // value now, the signal is dropped.
    viewModel.resumeEvent.trySend(Unit)
    leanplumManager.trackScreen(LeanplumState.SETTING_SCREEN)
  }

  private fun handleEvent(event: SettingViewModel.Event) {
    when (event) {
      is SettingViewModel.Event.GoToDownloadManagement -> {
        // A null url means the view model had no page to open, and the tap does nothing.
        event.url?.let { url ->
          settingRouter.toWebViewActivity(url)
        }
      }
      SettingViewModel.Event.GoToPlaybackRate -> {
        settingRouter.toPlaybackRateFragment()
      }
      SettingViewModel.Event.GoToPlayerBitrate -> {
        settingRouter.toPlayerBitrateFragment()
      }
      SettingViewModel.Event.GoToClosedCaption -> {
        settingRouter.toClosedCaptionFragment()
      }
      SettingViewModel.Event.GoToDownloadBitrate -> {
        settingRouter.toDownloadBitrateFragment()
      }
      is SettingViewModel.Event.GoToMessageSetting -> {
        event.url?.let { url ->
          settingRouter.toWebViewActivity(url)
        }
      }
      SettingViewModel.Event.OpenAllDeleteDialog -> {
        showAllDeleteDialog()
      }
      SettingViewModel.Event.OpenSearchResultDeleteDialog -> {
        showSearchResultDeleteDialog()
      }
      SettingViewModel.Event.GoBack -> {
        // activity is null once the fragment is detached, and then the back request is ignored.
        activity?.onBackPressed()
      }
    }
  }

  private fun setupListener(binding: FragmentSettingBinding) {
    binding.layoutSwitchContinuousPlay.root.setOnClickListener {
      // The switch still shows its old state when the row is tapped, so the new value is the
      // inverse: a checked switch sends false. The same value goes to Leanplum and to the view
      // model.
      val isChecked = !binding.layoutSwitchContinuousPlay.itemSwitch.isChecked
      leanplumManager.trackEvent(
        LeanplumEvent.SETTING_PLAYBACK_CONTINUOUS_PLAYBACK_SELECTED,
        LeanplumParamsProvider.Builder()
          .setParam(LeanplumParamsKey.ENABLE_CONTINUOUS_PLAYBACK, isChecked).build()
      )
      // dispatchAction.send suspends, so each click launches a coroutine in the view scope; a send
      // still pending when the view is destroyed is cancelled.
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.ChangeValidContinuousPlay(isChecked))
      }
    }
    binding.layoutSwitchBackgroundPlay.setOnClickListener {
      val isChecked = !binding.itemSwitch.isChecked
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.ChangeValidBackgroundPlay(isChecked))
      }
    }
    // This row does not toggle anything here; it only opens the external settings screen, and the
    // switch is expected to be refreshed through state.
    binding.layoutSwitchPermitPush.root.setOnClickListener {
      settingRouter.toExternalSetting()
    }
    binding.layoutSwitchOnlyWifi.root.setOnClickListener {
      val isChecked = !binding.layoutSwitchOnlyWifi.itemSwitch.isChecked
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.ChangeValidWifiOnly(isChecked))
      }
    }
    binding.layoutSwitchDeleteWatched.root.setOnClickListener {
      val isChecked = !binding.layoutSwitchDeleteWatched.itemSwitch.isChecked
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.ChangeAutoDeleteWatched(isChecked))
      }
    }
    // Navigation rows send only a request; the view model answers with the matching GoTo event,
    // which handleEvent routes.
    binding.layoutDownloadDeviceControl.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoToDownloadManagement)
      }
    }
    binding.layoutSelectablePlaybackRate.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoToPlaybackRate)
      }
    }
    binding.layoutSelectablePlayerBitrate.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoToPlayerBitrate)
      }
    }
    binding.layoutSelectableClosedCaption.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoToClosedCaption)
      }
    }
    binding.layoutSelectableDownloadBitrate.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoToDownloadBitrate)
      }
    }
    binding.layoutSelectableMessage.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoToMessageSetting)
      }
    }
    binding.layoutSelectableAllDelete.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestOpenAllDeleteDialog)
      }
    }
    binding.layoutSelectableDeleteSearchResult.root.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.dispatchAction.send(SettingViewModel.Action.RequestOpenSearchResultDeleteDialog)
      }
    }
  }

  /**
   * The confirm button removes all downloads through the service client directly, without going
   * through the view model.
   */
  private fun showAllDeleteDialog() {
    SelectableDialog.DialogBuilder(this).setMessage(getString(R.string.ask_delete_all_download))
      .setPositiveButton(getString(R.string.ask_delete_all_download_positive_button)) {
        downloadServiceClient.removeAll()
      }
      .setNegativeButton(getString(R.string.ask_delete_all_download_negative_button))
      .build()
      .show(childFragmentManager, SelectableDialog::class.simpleName)
  }

  /**
   * Unlike the downloads dialog, confirming here sends DeleteAllHistory, so the view model does
   * the deletion.
   */
  private fun showSearchResultDeleteDialog() {
    SelectableDialog.DialogBuilder(this).setMessage(getString(R.string.ask_delete_history))
      .setPositiveButton(getString(R.string.ask_delete_history_positive_button)) {
        viewLifecycleOwner.lifecycleScope.launch {
          viewModel.dispatchAction.send(SettingViewModel.Action.DeleteAllHistory)
        }
      }
      .setNegativeButton(getString(R.string.ask_delete_history_negative_button))
      .build()
      .show(childFragmentManager, SelectableDialog::class.simpleName)
  }

  /**
   * The back icon takes the same round trip: RequestGoBack comes back as GoBack, which handleEvent
   * turns into onBackPressed.
   */
  override fun clickBackIcon() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.dispatchAction.send(SettingViewModel.Action.RequestGoBack)
    }
  }
}
