/*
 * Loads the user's profiles, publishes them as screen state and sends a navigation event, either
 * to passcode entry or to the top screen. The UI sends Actions into dispatchAction, which is read
 * as a flow and collected in viewModelScope. Results leave through state and event. Both actions
 * end in checkProfilePassCode.
 */
package jp.jalmebex.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.profileusecase.ProfileUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class ProfileViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    private val tokenUseCase: TokenUseCase
) : ViewModel() {

    data class State(
        val profiles: List<Profile> = emptyList()
    )

    sealed class Event {
        data class GoToPassCode(val profile: Profile) : Event()
        object GoToTop : Event()
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay or buffer, an emitted event is dropped if nothing is collecting it, and emit
     * suspends until every current collector has received it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    sealed class Action {
        data class GetProfiles(val fromAccount: Boolean, val selectedUserId: Int?) : Action()
        data class RequestUserProfileClick(val profile: Profile) : Action()
    }

    /**
     * A rendezvous channel has no buffer, so send suspends until the action flow takes the action.
     */
    val dispatchAction = Channel<Action>(Channel.RENDEZVOUS)

    /**
     * onEach runs each handler inline, so while GetProfiles collects its inner flow, later actions
     * wait in the channel until that flow completes.
     */
    private val _action = dispatchAction.receiveAsFlow()
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.GetProfiles -> {
                    tokenUseCase.tokenProcessor(process = { _, token ->
                        profileUseCase.fetchProfiles(token)
                    }).catch { throwable ->
                        Timber.e(throwable)
                    }.collectLatest { profiles ->
                        profiles.run {
                            // Only the first profile marked isAccount is stored as the account
                            // profile.
                            find {
                                it.isAccount
                            }?.run {
                                profileUseCase.setAccountUserProfile(this)
                            }
                        }
                        // Each emission replaces the whole profile list in state.
                        _state.emit(State(profiles))
                        val activeUserProfileId = profileUseCase.getActiveUserProfileId()
                        // Prefer the requested profile, then the active one, then the only one
                        val profile: Profile? = if (action.fromAccount) {
                            // Coming from the account skips auto-selection, so no navigation event
                            // is sent.
                            null
                        } else {
                            val f = profiles.find { profile ->
                                profile.id == action.selectedUserId
                            }
                            if (f != null) {
                                f
                            } else if (activeUserProfileId != -1) {
                                // A stored active id of -1 means none is set. Example:
                                // selectedUserId is null and the active id is 7, so the profile
                                // with id 7 is chosen, or none if it is absent. That holds even
                                // when the list has a single entry.
                                profiles.find { profile ->
                                    profile.id == activeUserProfileId
                                }
                            } else if (profiles.size == 1){
                                profiles[0]
                            } else {
                                null
                            }
                        }
                        // A null choice leaves the user on the profile list.
                        profile?.let {
                            checkProfilePassCode(profileValue = it)
                        }
                    }
                }
                is Action.RequestUserProfileClick -> checkProfilePassCode(action.profile)
            }
        }.launchIn(viewModelScope)

    /**
     * A null userProfileValue or an empty passcode counts as no passcode. The profile is then made
     * active and the migration token deleted before GoToTop is emitted.
     */
    private suspend fun checkProfilePassCode(profileValue: Profile) {
        if (!profileValue.userProfileValue?.passcode.isNullOrEmpty()) {
            _event.emit(Event.GoToPassCode(profileValue))
        } else {
            profileUseCase.setActiveUserProfile(profileValue)
            profileUseCase.deleteUNextMigrationToken()
            _event.emit(Event.GoToTop)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job that collects actions.
        _action.cancel()
    }
}
