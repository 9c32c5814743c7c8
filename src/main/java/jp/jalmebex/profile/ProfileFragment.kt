/*
 * Shows the user's profiles in a two-column grid and, once one is picked, sends the user on to the
 * top screen or a passcode screen. Each profile list in the view model's state rebuilds the grid.
 * An empty list makes the fragment send a GetProfiles action, and a tap sends
 * RequestUserProfileClick. The view model answers with events, and handleEvent turns each one into
 * navigation that carries the launch arguments read from the fragment's bundle.
 */
package jp.jalmebex.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.profile.databinding.ProfileFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.profile_fragment) {

    private val binding by dataBinding<ProfileFragmentBinding>()
    private val viewModel: ProfileViewModel by viewModels()

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var profileRouter: ProfileRouter

    @Inject
    lateinit var chromeCastManager: ChromeCastManager

    /**
     * Launch arguments are read lazily and fall back to defaults when missing; they are passed on
     * to the next screen.
     */
    private val fromAccount: Boolean by lazy { arguments?.getBoolean("from_account", false) ?: false }
    private val newUri: String by lazy { arguments?.getString("new_uri") ?: "" }
    /**
     * Null only when the fragment has no arguments bundle at all; a bundle that lacks the key
     * gives 0.
     */
    private val selectedUserId: Int? by lazy { arguments?.getInt("selected_user_id") }
    /**
     * Unlike the other arguments, this one throws if no arguments bundle was set.
     */
    private val mylistType: String by lazy { requireArguments().getString("mylist_type", "") }

    private val metaId: Int by lazy { arguments?.getInt("meta_id") ?: 0 }
    /**
     * -1 marks that no resume position was passed.
     */
    private val resumeTime: Long by lazy { arguments?.getLong("resume_time", -1) ?: -1L }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every state rebuilds the adapter. An empty list triggers a fetch, and its result comes
        // back as a later state.
        viewModel.state
            .mapLatest {
                setProfilesAdapter(it.profiles)
                if (it.profiles.isEmpty()) {
                    sendGetProfiles()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Events are collected in the view lifecycle scope, so navigation stops once the view is
        // destroyed.
        viewModel.event.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        leanplumManager.trackScreen(LeanplumState.PROFILE_SELECT_SCREEN)
    }

    private fun handleEvent(event: ProfileViewModel.Event) = when (event) {
        ProfileViewModel.Event.GoToTop -> {
            // Any casting session is ended before the user leaves profile selection for the top
            // screen.
            chromeCastManager.endSession()
            // A non-empty deep link takes priority, and then the meta id and mylist type are not
            // used.
            if (newUri.isNotEmpty()) { profileRouter.startTopActivityForDeepLink(this.requireContext(), newUri, resumeTime) }
            else { profileRouter.toTopActivity(metaId, resumeTime, mylistType) }
        }
        is ProfileViewModel.Event.GoToPassCode -> {
            profileRouter.toPasscodeFragment(
                event.profile,
                metaId,
                resumeTime,
                newUri,
                mylistType
            )
        }
    }

    private fun setProfilesAdapter(profiles: List<Profile>) {
        val adapter = ProfilesGridAdapter(this::clickProfileItem)
        binding.profilesGridview.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // With an odd number of profiles, the last one takes the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Example: three profiles give spans 1, 1 and 2, so the third one fills the
                    // second row. Four profiles give 1 each, which makes two full rows.
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.itemCount % 2 != 0 && position == adapter.itemCount - 1) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        }
        // The list is submitted before the adapter is attached to the grid.
        adapter.submitList(profiles)
        binding.profilesGridview.adapter = adapter
    }

    private fun sendGetProfiles() {
        // send suspends, so it runs in a coroutine in the view lifecycle scope and is cancelled
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ProfileViewModel.Action.GetProfiles(fromAccount, selectedUserId))
        }
    }

    private fun clickProfileItem(profile: Profile) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ProfileViewModel.Action.RequestUserProfileClick(profile))
        }
    }
}
