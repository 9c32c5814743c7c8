/*
 * Runs the account screen: it binds the view model to the layout, fills in the login flags and the
 * profile avatar and name, then turns each event from the view model into navigation, analytics, a
 * browser launch or a dialog. The setup in onViewCreated runs in order inside one coroutine, and
 * event collection starts only after the profile step finishes. onResume records the screen view
 * and asks the view model for a status check through its action channel. Logout takes two stages:
 * the confirmation dialog sends the Logout action, and the ToLogout event does the teardown and
 * navigation.
 */
package jp.jalmebex.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.account.databinding.FragmentAccountBinding
import jp.jalmebex.android.dataBinding
import jp.jalmebex.android.GlideApp
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.videodownloadmanager.AppEventReceiver
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields before onViewCreated runs, so every callback below can use
 * them.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(R.layout.fragment_account) {

    private val binding: FragmentAccountBinding by dataBinding()
    /**
     * viewModels() scopes the view model to this fragment, so it outlives recreation of the view
     * and keeps its state.
     */
    private val viewModel: AccountViewModel by viewModels()
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var downloadServiceClient: VideoDownloadServiceClient
    @Inject lateinit var accountRouter: AccountRouter
    @Inject lateinit var chromeCastManager: ChromeCastManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The view lifecycle scope cancels this coroutine when the view is destroyed, which stops
        // event collection with it.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.isLoggedIn = viewModel.isLoggedIn()
            binding.showConfirmationVideo = viewModel.showConfirmationVideo()
            createProfile(view)
            // collectLatest suspends for as long as the view lives, so no code placed after it in
            // this block would run.
            viewModel.event.collectLatest { event ->
                handleEvent(event)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        leanplumManager.trackScreen(LeanplumState.ACCOUNT_SCREEN)
        // onResume runs on every return to the foreground, so the status check repeats each time;
        // send is a suspending call and needs a coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(AccountViewModel.Action.RequestStatusCheck)
        }
    }

    private suspend fun createProfile(view: View) {
        with(viewModel) {

            // When getProfile returns null, nothing is loaded, and the image and name keep their
            // layout defaults.
            getProfile()?.let { data ->
                // Fall back to the default avatar when the profile has none
                val profileImage = data.avatarFileUrl.let {
                    // A null, empty or whitespace-only URL such as "   " falls back to the default
                    // avatar string resource.
                    if (it.isNullOrBlank()) getString(R.string.default_avatar_url)
                    else it
                }

                GlideApp.with(view.context)
                    .load(profileImage)
                    .into(binding.accountProfileImageView)
                binding.accountProfileNameTextView.text = data.displayName
            }
        }
    }

    private fun handleEvent(event: AccountViewModel.Event) {
        when (event) {
            AccountViewModel.Event.ToLogin -> accountRouter.toLoginActivity(true)
            AccountViewModel.Event.ToProfileSwitching -> accountRouter.toProfileActivity()
            AccountViewModel.Event.ToSetting -> {
                leanplumManager.trackEvent(LeanplumEvent.HELP_SETTING)
                accountRouter.toSettingFragment()
            }
            is AccountViewModel.Event.ToProfile -> accountRouter.toWebViewActivity(event.url ?: "")
            is AccountViewModel.Event.ToDevice -> accountRouter.toWebViewActivity(event.url ?: "")
            is AccountViewModel.Event.ToTermsOfService -> {
                leanplumManager.trackScreen(LeanplumState.TERMS_OF_SERVICE_SCREEN)
                // A null URL reaches the router as an empty string, the same as for ToProfile and
                // ToDevice above.
                accountRouter.toWebViewActivity(event.url ?: "")
            }
            is AccountViewModel.Event.ToPrivacyPolicy -> {
                leanplumManager.trackScreen(LeanplumState.PRIVACY_POLICY_SCREEN)
                accountRouter.toWebViewActivity(event.url ?: "")
            }
            AccountViewModel.Event.ToLicense -> accountRouter.toLicenseActivity()
            is AccountViewModel.Event.ToHelpCenter -> {
                leanplumManager.trackScreen(LeanplumState.HELP_SCREEN)
                // When the fragment is detached, activity is null and no browser opens, but the
                // screen is still tracked.
                activity?.callBrowser(event.url)
            }
            AccountViewModel.Event.ConfirmToLogout -> {
                // Confirming only sends the Logout action; the session teardown happens later,
                // when ToLogout arrives.
                SelectableDialog.DialogBuilder(this@AccountFragment)
                    .setMessage(getString(R.string.ask_logout))
                    .setPositiveButton(
                        buttonText = getString(R.string.ask_logout_positive_button)
                    ) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.dispatchAction.send(AccountViewModel.Action.Logout)
                        }
                    }
                    .setNegativeButton(getString(R.string.ask_logout_negative_button))
                    .build()
                    .show(childFragmentManager, SelectableDialog::class.simpleName)
            }
            // Ends the cast session, records the logout, tells the download service about it and
            // stops it, and only then opens login.
            AccountViewModel.Event.ToLogout -> {
                chromeCastManager.endSession()
                leanplumManager.trackEvent(LeanplumEvent.LOGGED_OUT)
                downloadServiceClient.onReceive(AppEventReceiver.Event.Logout)
                downloadServiceClient.stop()
                accountRouter.toLoginActivity(false)
            }
            AccountViewModel.Event.ShowNetworkDialog -> {
                SelectableDialog.DialogBuilder(this)
                    .setTitle(getString(R.string.ask_network_error))
                    .setMessage(getString(R.string.ask_network_error_message))
                    .setPositiveButton(
                        buttonText = getString(R.string.ask_network_error_retry_button)
                    ) {
                        // The retry button calls clickToLogout; this fragment does nothing else
                        // after it.
                        viewModel.clickToLogout()
                    }
                    .setNegativeButton(getString(R.string.ask_cancel_default))
                    .build()
                    .show(childFragmentManager, SelectableDialog::class.simpleName)
            }
            is AccountViewModel.Event.ToEpisode -> {
                accountRouter.toEpisodeActivity(event.metaId)
            }
            is AccountViewModel.Event.CloseMode -> {
                // The confirmation video stays hidden until the view is recreated, because
                // onViewCreated sets the flag again.
                binding.showConfirmationVideo = false
            }
        }
    }
}
