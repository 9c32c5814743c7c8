/*
 * Shows a passcode entry screen for one profile. Button taps and the toolbar back icon go to the
 * view model as actions through its dispatch channel, and the view model's state and events come
 * back here. State updates set the invalid-passcode flag on the binding. Events end the cast
 * session and route to the login or top screen, go back, or open a browser. Both collectors run in
 * the view lifecycle scope, so they stop when the view is destroyed.
 */
package jp.jalmebex.passcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.dataBinding
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.passcode.PasscodeViewModel.Action
import jp.jalmebex.passcode.PasscodeViewModel.Event
import jp.jalmebex.passcode.databinding.PasscodeFragmentBinding
import jp.jalmebex.passcode.toolbar.PasscodeToolbarController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PasscodeFragment :
    Hilt_PasscodeFragment(R.layout.passcode_fragment),
    PasscodeToolbarController {

    @Inject
    lateinit var chromeCastManager: ChromeCastManager

    @Inject
    lateinit var passcodeRouter: PasscodeRouter

    internal val profile by lazy {
        // Throws if the arguments or the "profile" entry are missing, because the cast is to a
        // non-null type.
        requireArguments().getSerializable("profile") as Profile
    }
    private val newUri by lazy {
        // An empty value makes the top-screen event take the plain route instead of the deep-link
        // route.
        arguments?.getString("new_uri") ?: ""
    }

    private val metaId by lazy {
        arguments?.getInt("meta_id") ?: 0
    }

    private val resumeTime by lazy {
        // With arguments present but no "resume_time" key, Bundle.getLong gives 0, so -1 only
        // applies when there are no arguments at all.
        arguments?.getLong("resume_time") ?: -1L
    }

    private val mylistType: String by lazy {
        requireArguments().getString("mylist_type", "")
    }

    private val binding: PasscodeFragmentBinding by dataBinding()

    internal val viewModel: PasscodeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.controller = this
        binding.profile = profile

        viewModel.state.mapLatest {
            binding.isInvalidPasscode = it.isInvalid
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event.onEach {
            handleEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.passcodeButton.setOnClickListener {
            // The text is read at tap time, before the coroutine starts, so later edits do not
            // change the sent passcode.
            val passcode: String = binding.passcodeInputEditView.text.toString()
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    Action.CheckPasscode(passcode, profile)
                )
            }
        }
        binding.forgetButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    Action.RequestGoToForget
                )
            }
        }
    }

    override fun clickBackIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                Action.RequestGoBack
            )
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            Event.OnLogout -> {
                // The cast session ends before logout, so nothing keeps casting for the signed-out
                // user.
                chromeCastManager.endSession()
                passcodeRouter.toLoginActivity()
            }
            Event.GoBack -> {
                activity?.onBackPressed()
            }
            Event.GoToTop -> {
                chromeCastManager.endSession()
                // A non-empty deep link wins, so metaId and mylistType are ignored in that case.
                if (newUri.isNotEmpty()) {
                    passcodeRouter.startTopActivityForDeepLink(
                        context = requireContext(),
                        newUri = newUri,
                        resumeTime = resumeTime
                    )
                } else {
                    passcodeRouter.toTopActivity(
                        metaId = metaId,
                        resumeTime = resumeTime,
                        mylistType = mylistType
                    )
                }
            }
            is Event.CallBrowser -> {
                // Does nothing when the fragment is not attached to an activity.
                activity?.callBrowser(event.url)
            }
        }
    }
}
