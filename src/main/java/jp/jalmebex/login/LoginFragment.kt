/*
 * Runs the login screen. On view creation it asks the view model for a status check, may send the
 * user straight to the top screen for a ranking deep link, wires the click and focus listeners,
 * and starts collecting the view model's event flow. Launch arguments are read lazily from the
 * fragment arguments and passed into router calls. Clicks become view-model calls or router
 * navigation. The view model answers through events, which handleEvent maps to navigation,
 * analytics tracking or binding changes.
 */
package jp.jalmebex.login

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.dataBinding
import jp.jalmebex.deeplinkmanager.DeepLinkManager
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.login.databinding.LoginFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.login_fragment),
    View.OnClickListener {

    @Inject
    lateinit var loginRouter: LoginRouter

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    @Inject
    lateinit var deviceService: DeviceService

    @Inject
    lateinit var leanplumManager: LeanplumManager

    /**
     * These lazy reads call requireArguments, so they must not be touched before arguments are
     * set. A missing key gives the default instead: for example, with no "meta_id" the value is
     * -1, which onClick treats as no episode to open.
     */
    private val onetimeToken: String by lazy { requireArguments().getString("token", "") }
    private val newUri: String by lazy { requireArguments().getString("new_uri", "") }
    private val resumeTime: Long by lazy { requireArguments().getLong("resume_time", -1.toLong()) }
    private val mylistType: String by lazy { requireArguments().getString("mylist_type", "") }
    private val metaId: Int by lazy { requireArguments().getInt("meta_id", -1) }

    private val binding: LoginFragmentBinding by dataBinding()
    private val viewModel: LoginViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // This uses the continuous action channel, which is separate from dispatchAction, the
            // channel used for the one-time token check below.
            viewModel.dispatchActionContinuously.send(LoginViewModel.Action.RequestStatusCheck)
        }

        // For a ranking deep link the router opens the top screen right away, but the rest of the
        // setup below still runs.
        if (deepLinkManager.isValidRankingDeepLink(Uri.parse(newUri))) {
            loginRouter.toTopActivity(newUri)
        }

        binding.loginButton.setOnClickListener(this)
        binding.withoutLoginButton.setOnClickListener(this)
        binding.forgetButton.setOnClickListener(this)
        binding.loginOtherIconContainer.setOnClickListener(this)

        // Validation runs only when a field loses focus, so its error flag changes when the user
        // leaves the field, not on each keystroke.
        binding.loginMailAddressText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.isValidEmail = isValidEmailEmpty()
            }
        }

        binding.loginPasswordText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.isValidPassword = isValidPasswordEmpty()
            }
        }

        // Both flags start true so that no error shows before the user interacts; isCloseMode
        // stays false until a CloseMode event arrives.
        binding.isValidEmail = true
        binding.isValidPassword = true
        binding.isCloseMode = false

        if (deviceService.isFireTablet)
            binding.loginServiceInfoImageView.setImageResource(R.drawable.login_service_info_fireos)
        else
            binding.loginServiceInfoImageView.setImageResource(R.drawable.login_service_info)

        viewLifecycleOwner.lifecycleScope.launch {
            binding.artworkUrl = viewModel.getArtwork()
        }
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        viewModel.event.mapLatest { handleEvent(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-empty "token" argument starts a one-time token check, and its outcome comes back
        // through the event flow.
        if (onetimeToken.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    LoginViewModel.Action.CheckOnetimeToken(onetimeToken)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the user attributes and the screen view are sent again
        // each time the user returns here.
        viewLifecycleOwner.lifecycleScope.launch {
            leanplumManager.setUserIdAttributes()
            leanplumManager.trackScreen(LeanplumState.LOGIN_SCREEN)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_button -> {
                // isValidCredential updates both error flags first, so a rejected click marks
                // every empty field at once.
                if (isValidCredential()) {
                    viewModel.onLoginClicked(
                        binding.loginMailAddressText.text.toString(),
                        binding.loginPasswordText.text.toString()
                    )
                }
            }
            R.id.without_login_button -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGIN_USE_NOLOGIN)
                loginRouter.toTopActivity(newUri)
                // Any value other than the -1 default opens an episode screen through the top
                // screen, passing 0 and true as fixed arguments.
                if (metaId != -1) {
                    loginRouter.viaTopActivityToEpisodeActivity(metaId, 0, true)
                }
                // Finishing the host activity takes login off the back stack.
                activity?.finish()
            }
            R.id.forget_button -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGIN_FORGOT_PASSWORD)
                viewModel.clickToForget()
            }
            R.id.login_other_icon_container -> {
                leanplumManager.trackScreen(LeanplumState.OTHER_ID_LINKAGE_SCREEN)
                viewModel.clickToOtherLogin()
            }
        }
    }

    private fun handleEvent(event: LoginViewModel.Event) {
        when (event) {
            is LoginViewModel.Event.ToProfile -> {
                // A null userId is passed on as 0.
                loginRouter.toProfileActivity(newUri, event.userId ?: 0, resumeTime, mylistType)
                activity?.finish()
            }
            is LoginViewModel.Event.TrackUserIdAttributes -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGGED_IN_WITH_EMAIL_PASSWORD)
                viewLifecycleOwner.lifecycleScope.launch {
                    // Unlike the call in onResume, this one passes the user id as a string.
                    leanplumManager.setUserIdAttributes(event.userId.toString())
                }
            }
            is LoginViewModel.Event.ShowError -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGIN_IN_FAILED_WITH_EMAIL_PASSWORD)
                val errorMessage = binding.errorMessage
                errorMessage.text = getString(R.string.label_login_error)
                errorMessage.visibility = View.VISIBLE
            }
            is LoginViewModel.Event.ToForget -> {
                // The browser opens only while the fragment is attached to an activity.
                activity?.let { it.callBrowser(event.url) }
            }
            is LoginViewModel.Event.ToOtherLogin -> {
                loginRouter.toWebViewActivity(event.url, event.title)
            }
            is LoginViewModel.Event.TrackSnsLoginFailed -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGIN_IN_FAILED_WITH_3RD_PARTY)
            }
            is LoginViewModel.Event.TrackSnsLoginSucceeded -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGGED_IN_WITH_3RD_PARTY)
            }
            is LoginViewModel.Event.CloseMode -> {
                // The image is reset to the non-Fire drawable and then hidden with INVISIBLE,
                // which keeps its layout space.
                binding.isCloseMode = true
                binding.loginServiceInfoImageView.setImageResource(R.drawable.login_service_info)
                binding.loginServiceInfoImageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each field check runs twice, once to set the binding flag and once for the result; it
     * returns true only if both fields are non-empty.
     */
    private fun isValidCredential(): Boolean {
        binding.isValidEmail = isValidEmailEmpty()
        binding.isValidPassword = isValidPasswordEmpty()
        return isValidEmailEmpty() && isValidPasswordEmpty()
    }

    /**
     * Returns true when the email field holds any text at all, including only spaces; the address
     * format is not checked.
     */
    private fun isValidEmailEmpty(): Boolean {
        return binding.loginMailAddressText.text.toString().isNotEmpty()
    }

    /**
     * Returns true when the password field holds any text; its length and content are not checked.
     */
    private fun isValidPasswordEmpty(): Boolean {
        return binding.loginPasswordText.text.toString().isNotEmpty()
    }
}
