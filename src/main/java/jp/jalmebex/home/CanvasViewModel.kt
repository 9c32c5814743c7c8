/*
 * Turns actions sent into a channel into three separate state streams (canvas, palette and meta),
 * and also logs click and impression events to Firebase Analytics. A collector launched in
 * viewModelScope reads each action and calls the matching fetch function. That function collects a
 * flow from a use case and writes the result into its own MutableStateFlow. Because the collector
 * suspends on each fetch, the next action is handled only after the previous fetch's flow has
 * finished. The two analytics methods each launch their own coroutine, get the user id through
 * tokenProcessor and send one event per id emitted.
 */
package jp.jalmebex.home

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import jp.jalmebex.android.NetworkException
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.homeusecase.HomePaletteObjectType
import jp.jalmebex.homeusecase.HomeUseCase
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.model.analytics.EventParam
import jp.jalmebex.model.canvases.Canvas
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CanvasViewModel @Inject constructor(
    private val homeUserCase: HomeUseCase,
    private val tokenUseCase: TokenUseCase,
    private val jsonConverter: JsonConverter
) : ViewModel(), LifecycleObserver {

    /**
     * All three streams share this shape, but each one fills only its own data field plus error,
     * and only the canvas stream sets isRefreshing.
     */
    data class State(
        val canvas: Canvas? = null,
        val palette: HomePalette? = null,
        val meta: HomeMeta? = null,
        val error: Throwable? = null,
        val isRefreshing: Boolean = false
    )

    sealed class Action {
        data class GetCanvas(val canvasId: String) : Action()
        data class GetPalettes(val canvas: Canvas) : Action()
        data class GetMeta(val metaId: Int) : Action()
    }

    private val _canvasState = MutableStateFlow(State())
    val canvasState: StateFlow<State> = _canvasState.asStateFlow()

    private val _paletteState = MutableStateFlow(State())
    val paletteState: StateFlow<State> = _paletteState.asStateFlow()

    private val _metaState = MutableStateFlow(State())
    val metaState: StateFlow<State> = _metaState.asStateFlow()

    /**
     * Callers send actions here. A Channel() built with no capacity is a rendezvous channel, so
     * send suspends until the collector below receives the action.
     */
    val dispatchAction = Channel<Action>()

    /**
     * onEach waits for the whole suspend fetch to return before it takes the next action, so
     * actions are processed one at a time in the order they were sent. launchIn returns the
     * collecting Job.
     */
    private val _action = dispatchAction.receiveAsFlow()
        .onEach {
            when (it) {
                is Action.GetCanvas -> fetchCanvas(it.canvasId)
                is Action.GetPalettes -> fetchPalettes(it.canvas)
                is Action.GetMeta -> fetchMeta(it.metaId)
            }
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Cancelling the Job stops the action collector along with any fetch it is currently
        // running.
        _action.cancel()
    }

    private suspend fun fetchCanvas(canvasId: String) {
        val canvasFlow = homeUserCase.fetchCanvas(canvasId)
        // Only a NetworkException becomes an error state, and it replaces the whole state, which
        // drops any loaded canvas and the refresh flag. catch does not rethrow, so any other
        // exception ends the flow quietly and leaves the state as it was.
        canvasFlow.catch {
            if (it is NetworkException) _canvasState.emit(State(error = it))
        }.collectLatest {
            // copy keeps the current error and replaces canvas; a loaded canvas ends a refresh.
            val oldValue = _canvasState.value
            _canvasState.emit(oldValue.copy(canvas = it, isRefreshing = false))
        }
    }

    private suspend fun fetchPalettes(canvas: Canvas) {
        // The palette request is built inside tokenProcessor, which passes the lambda a user id
        // and a nullable token.
        val paletteFlow = tokenUseCase.tokenProcessor { userId, token: UserToken? ->
            homeUserCase.fetchPalette(userId, token, canvas)
        }
        paletteFlow.catch {
            if (it is NetworkException) _paletteState.emit(State(error = it))
        }.collectLatest {
            val oldValue = _paletteState.value
            // Unlike the canvas and meta streams, a successful palette load clears any earlier
            // error.
            _paletteState.emit(oldValue.copy(palette = it, error = null))
        }
    }

    private suspend fun fetchMeta(metaId: Int) {
        val metaFlow = homeUserCase.fetchMeta(metaId)
        metaFlow.catch {
            if (it is NetworkException) _metaState.emit(State(error = it))
        }.collectLatest {
            val oldValue = _metaState.value
            // copy keeps any earlier error in place next to the new meta.
            _metaState.emit(oldValue.copy(meta = it))
        }
    }

    /**
     * This clears the canvas and the error and sets isRefreshing, but it loads nothing itself. A
     * GetCanvas action has to follow so that fetchCanvas can store a canvas and reset the flag.
     */
    suspend fun refreshCanvas() {
        val oldValue = _canvasState.value
        _canvasState.emit(oldValue.copy(canvas = null, error = null, isRefreshing = true))
    }

    //アナリティクス
    fun sendAnalyticsLogEvent(
        paletteObject: HomePaletteObject,
        referrerX: Int,
        referrerY: Int,
        paletteId: String,
        isHome: Boolean
    ) {

        // Logging runs in a new viewModelScope coroutine, so the caller does not suspend, and it
        // stops when the ViewModel is cleared.
        viewModelScope.launch {
            val flow = tokenUseCase.tokenProcessor { userId, _ ->
                flowOf(userId)
            }

            flow.collectLatest { userId ->
                val strId = userId.toString()
                val objectIdString = paletteObject.id.toString()
                val meta_index_x = referrerX.toString()
                val meta_index_y = referrerY.toString()
                val userAbTestGroup = homeUserCase.userAbTestGroup
                // The object id, the x and y position, the palette id and the AB test group are
                // packed into one JSON string under event_param. A missing AB group is sent as an
                // empty string.
                Firebase.analytics.logEvent("click") {
                    param("uid", strId)
                    param(
                        "event_param", jsonConverter.toJson(
                            EventParam(
                                meta_id = objectIdString,
                                x = meta_index_x,
                                y = meta_index_y,
                                palette_id = paletteId,
                                ab_test_group = userAbTestGroup ?: ""
                            ), EventParam::class.java
                        )
                    )
                    // Page choice: on home the page is "home". Otherwise a series or season object
                    // gives "title" and an episode gives "watch", while any other type sends no
                    // event_page at all.
                    if (isHome) {
                        param("event_page", "home")
                    } else {
                        when (paletteObject.type) {
                            HomePaletteObjectType.SeriesMeta, HomePaletteObjectType.SeasonMeta -> {
                                param("event_page", "title")
                            }
                            HomePaletteObjectType.EpisodeMeta -> {
                                param("event_page", "watch")
                            }
                            else -> {
                                //do nothing
                            }
                        }
                    }
                }
            }
        }
    }

    fun sendAnalyticsImpressionLogEvent(faObject: FAImpressionObject, isHome: Boolean) {
        viewModelScope.launch {
            val flow = tokenUseCase.tokenProcessor { userId, _ ->
                flowOf(userId)
            }
            flow.collectLatest { userId ->
                if (userId == null) return@collectLatest
                val faSession = FASessionManager.getSession()
                val userId = userId.toString()
                // Each list is joined with commas, so an id list of [3, 7] is sent as "3,7". The x
                // and y lists are joined the same way.
                val meta_id_list =
                    faObject.metaIdList.joinToString(separator = ",")
                val x_list = faObject.xList.joinToString(separator = ",")
                val y_list = faObject.yList.joinToString(separator = ",")
                val palette_id = faObject.paletteId
                val userAbTestGroup = homeUserCase.userAbTestGroup
                val eventBundle = Bundle().apply {
                    putString("uid", userId)
                    putString("meta_id_list", meta_id_list)
                    putString("x_list", x_list)
                    putString("y_list", y_list)
                    putString("palette_id_list", palette_id)
                    putString("sessionId", faSession.id)
                    // Unlike click events, an impression that is not on home carries no
                    // event_page.
                    if (isHome) {
                        putString("event_page", "home")
                    }
                    putString("ab_test_group", userAbTestGroup ?: "")
                }
                // The session records these meta ids after the bundle is built and before the
                // event is sent.
                faSession.addSentMetaIds(faObject.metaIdList)
                Timber.d("ImpressionLogEvent:$eventBundle")
                Firebase.analytics.logEvent("Impression", eventBundle)
            }
        }
    }
}
