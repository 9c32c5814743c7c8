/*
 * Runs the splash screen: it sends actions to the view model's dispatchAction channel, handles the
 * view model's event stream by routing to another activity or showing a startup dialog built from
 * Master, and copies view model state into the data binding. onViewCreated starts collecting
 * events and state and sends CheckNotificationChannel. onResume sends Migration unless a dialog is
 * marked as showing. The optional update, alert and support-end announce dialogs form a chain:
 * each one's dismiss listener decides whether to show the next dialog or send ToNextScreen. The
 * fragment fields isClosableDialogShowing and hasDetailDialogShownInThisLaunch carry state between
 * these dialogs and the lifecycle callbacks.
 */
package jp.jalmebex.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.android.dataBinding
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance
import jp.jalmebex.splash.databinding.FragmentSplashBinding

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash), SplashController {
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var splashRouter: SplashRouter
    private val binding: FragmentSplashBinding by dataBinding()
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Set to true right after each dialog is shown and cleared in that dialog's dismiss listener.
     * onResume reads it so that coming back from the browser or store while a dialog is still open
     * does not send Migration again.
     */
    private var isClosableDialogShowing = false
    /**
     * Lets the alert dialog appear at most once per fragment instance. It is a plain field, so a
     * new fragment instance starts again at false.
     */
    private var hasDetailDialogShownInThisLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered as an observer of the fragment's lifecycle, not the view's,
        // so it sees callbacks from onCreate onward.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected only while the view exists. handleEvent does not suspend, so
        // mapLatest never cancels it partway and events are handled in arrival order.
        viewModel.event
            .mapLatest { event -> handleEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.controller = this

        // When saveFlag is 1, the badge save is collected to completion before the binding is
        // updated. A newer state arriving first cancels that save through mapLatest, and save
        // errors are logged rather than ending the state collection.
        viewModel.state
            .mapLatest { state ->
                if (state.saveFlag == 1) {
                    viewModel.saveAnnounceBadge(
                        oldDateAt = state.oldDateAt,
                        updateAt = state.updateAt,
                        visibleBadge = state.visibleBadge,
                        initShow = state.initShow
                    ).catch { Timber.e(it) }
                        .collect()
                }

                // Every error shows the same timeout message. Only the visibility depends on
                // whether state.error is null.
                binding.isError = state.error != null
                binding.splashErrorMessage.text = getString(R.string.splash_timeout_message)
                binding.isCloseMode = viewModel.isCloseMode()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent once for each view creation, not on every resume like Migration.
        checkNotificationChannel()
    }

    override fun onResume() {
        super.onResume()
        if (!isClosableDialogShowing) {
            migration()
        }
    }

    private fun checkNotificationChannel() {
        // send may suspend until the view model receives the action, so it runs in a coroutine
        // that is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SplashViewModel.Action.CheckNotificationChannel)
        }
    }

    private fun migration() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SplashViewModel.Action.Migration)
        }
    }

    private fun fetchDialogOrLogin() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SplashViewModel.Action.FetchDialogOrLogin)
        }
    }

    private fun handleEvent(event: SplashViewModel.Event) {
        when (event) {
            SplashViewModel.Event.ToMigration -> splashRouter.toMigrationActivity()
            SplashViewModel.Event.ToLogin -> splashRouter.toLoginActivity()
            is SplashViewModel.Event.ToProfile -> {
                // The user id attribute is set in a separate coroutine that is not awaited.
                // Navigation to the profile starts right away, and that coroutine is cancelled if
                // the view is destroyed first.
                leanplumManager.launch()
                viewLifecycleOwner.lifecycleScope.launch {
                    leanplumManager.setUserIdAttributes(event.userId.toString())
                }
                splashRouter.toProfileActivity()
            }
            is SplashViewModel.Event.ShowSupportEnd -> showSupportEnd(event.master)
            is SplashViewModel.Event.ShowMaintenance -> showMaintenance(event.master)
            is SplashViewModel.Event.ShowForceUpdate -> showForceUpdate(event.master)
            is SplashViewModel.Event.ShowOptionalUpdate -> showOptionalUpdate(event.master, event.previous)
            is SplashViewModel.Event.ShowAlert -> showAlert(event.master, event.previous)
            is SplashViewModel.Event.ShowSupportEndAnnounce -> showSupportEndAnnounce(event.master, event.previous)
        }
    }

    private fun showSupportEnd(master: Master) {
        // Takes the first device-specific message with status "ended". If there is none, or the
        // list is null, the title and message are empty strings. The only button finishes the
        // activity.
        val supportEndSpecificMessage = master.deviceSpecificMessages?.find { it.status == ENDED }
        SelectableDialog.DialogBuilder(this)
            .setTitle(supportEndSpecificMessage?.title?.ja ?: "")
            .setMessage(supportEndSpecificMessage?.message?.ja ?: "")
            .setNegativeButton(getString(R.string.splash_support_end_dialog_button)) {
                requireActivity().finish()
            }
            .setOnDismissListener { isClosableDialogShowing = false }
            .unsetPositiveButton()
            .disableCancel()
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)

        isClosableDialogShowing = true
    }

    private fun showMaintenance(master: Master) {
        val maintenance = master.maintenance
        SelectableDialog.DialogBuilder(this)
            .setTitle(maintenance?.title?.ja ?: "")
            .setMessage(maintenance?.message?.ja ?: "")
            .setPositiveButton(getString(R.string.splash_dialog_detail_button), isNecessary = master.maintenance?.url?.isNotEmpty() ?: false) {
                maintenance?.url?.let { activity?.callBrowser(it) }
            }
            .setNegativeButton(getString(R.string.splash_maintenance_dialog_negative_button)) {
                requireActivity().finish()
            }
            .setOnDismissListener { isClosableDialogShowing = false }
            .disableCancel()
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)

        isClosableDialogShowing = true
    }

    private fun showForceUpdate(master: Master) {
        // This dialog offers only the update button, which opens master.marketUrl with
        // ACTION_VIEW. Its listener leads to no further step.
        val update = master.update
        SelectableDialog.DialogBuilder(this)
            .setTitle(update?.title?.ja ?: "")
            .setMessage(update?.message?.ja ?: "")
            .setPositiveButton(getString(R.string.splash_dialog_update_button)) {
                requireActivity()
                    .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(master.marketUrl)))
            }
            .setOnDismissListener { isClosableDialogShowing = false }
            .unsetNegativeButton()
            .disableCancel()
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)

        isClosableDialogShowing = true
    }

    private fun showOptionalUpdate(master: Master, previous: PreviousDialogAppearance) {
        // Stays true unless the update button is tapped. So after a store tap the dismiss listener
        // continues nothing, while a close or other dismissal moves on in the chain.
        var dismissed = true
        val optionalUpdate = master.optionalUpdate
        SelectableDialog.DialogBuilder(this)
            .setTitle(optionalUpdate?.title?.ja ?: "")
            .setMessage(optionalUpdate?.message?.ja ?: "")
            .setPositiveButton(getString(R.string.splash_dialog_update_button)) {
                dismissed = false
                requireActivity()
                    .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(master.marketUrl)))
            }
            .setNegativeButton(getString(R.string.splash_dialog_close_button))
            .setOnDismissListener {
                // Cleared first, as the next dialog shown below sets it again.
                isClosableDialogShowing = false
                if (dismissed) {
                    when {
                        // The order is fixed: the alert first, then the support-end announce,
                        // otherwise the next screen. For example, if willShowAlert is false and
                        // willShowSupportEndAnnounce is true, only the announce follows.
                        viewModel.willShowAlert(
                            master = master,
                            alertId = previous.alertId,
                            showCount = previous.showCount,
                        ) -> showAlert(master, previous)

                        viewModel.willShowSupportEndAnnounce(
                            master = master,
                            lastSupportEndAnnounceDisplayedAt = previous.lastSupportEndAnnounceDisplayedAt,
                        ) -> showSupportEndAnnounce(master, previous)

                        else -> toNextScreen()
                    }
                }
            }
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
        isClosableDialogShowing = true

        // Sent as soon as the dialog is shown, regardless of how it is later dismissed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SplashViewModel.Action.UpdateOptionalVersionExpiredDays(previous))
        }
    }

    private fun showAlert(master: Master, previous: PreviousDialogAppearance) {
        // Once an alert has been shown in this instance, later calls skip the dialog but still
        // check the announce condition. That way the chain from optional update or a ShowAlert
        // event still reaches the next screen.
        if (hasDetailDialogShownInThisLaunch) {
            when {
                viewModel.willShowSupportEndAnnounce(
                    master = master,
                    lastSupportEndAnnounceDisplayedAt = previous.lastSupportEndAnnounceDisplayedAt,
                ) -> {
                    showSupportEndAnnounce(master, previous)
                }
                else -> toNextScreen()
            }
            return
        }

        // Cleared by the detail tap, so opening the url stops the chain at this dialog.
        var dismissed = true
        val alert = master.alert
        SelectableDialog.DialogBuilder(this)
            .setTitle(alert?.title?.ja ?: "")
            .setMessage(alert?.message?.ja ?: "")
            .setPositiveButton(getString(R.string.splash_dialog_detail_button), isNecessary = master.alert?.url?.isNotEmpty() ?: false) {
                dismissed = false
                alert?.url?.let { activity?.callBrowser(it) }
            }
            .setNegativeButton(getString(R.string.splash_dialog_close_button))
            .setOnDismissListener {
                // Cleared first, as the announce shown below sets it again.
                isClosableDialogShowing = false
                if (dismissed) {
                    when {
                        viewModel.willShowSupportEndAnnounce(
                            master = master,
                            lastSupportEndAnnounceDisplayedAt = previous.lastSupportEndAnnounceDisplayedAt,
                        ) -> showSupportEndAnnounce(master, previous)

                        else -> toNextScreen()
                    }
                }

                // The show count update is sent on every dismissal, including after a detail tap,
                // even though the chain continues only when dismissed stayed true.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.dispatchAction.send(SplashViewModel.Action.UpdateAlertShowCount(master, previous))
                }
            }
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)

        // Set right after show, so a second showAlert call in this instance takes the early-return
        // path.
        hasDetailDialogShownInThisLaunch = true
        isClosableDialogShowing = true
    }

    private fun showSupportEndAnnounce(master: Master, previous: PreviousDialogAppearance) {
        // let is called without a safe call, so the dialog is shown even when no "before_end"
        // message exists, with an empty title and message.
        master.deviceSpecificMessages?.find { it.status == BEFORE_END }.let {
            SelectableDialog.DialogBuilder(this)
                .setTitle(it?.title?.ja ?: "")
                .setMessage(it?.message?.ja ?: "")
                .setNegativeButton(getString(R.string.splash_dialog_close_button))
                .setOnDismissListener {
                    // This is the last dialog in the chain, so every dismissal leads to the next
                    // screen.
                    toNextScreen()
                    isClosableDialogShowing = false
                }
                .unsetPositiveButton()
                .build()
                .show(childFragmentManager, SelectableDialog::class.simpleName)

            isClosableDialogShowing = true
        }

        // Sent each time this method runs, right after the dialog is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SplashViewModel.Action.UpdateLastSupportEndAnnounceDisplayedAt(previous))
        }
    }

    private fun toNextScreen() {
        // Which screen comes next is left to the view model; this only dispatches the action.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SplashViewModel.Action.ToNextScreen)
        }
    }

    override fun onRetryClick() {
        // Retry sends the same Migration action that onResume sends.
        migration()
    }

    override fun onDownloadListClick() {
        splashRouter.toDownloadInTopActivity()
    }

    companion object {
        /**
         * These status strings are matched against deviceSpecificMessages to choose the
         * support-end dialog ("ended") or the announce ("before_end").
         */
        private const val ENDED = "ended"
        private const val BEFORE_END = "before_end"
    }
}
