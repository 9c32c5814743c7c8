/*
 * Shared test doubles and helpers for the home view model tests. Each home fetch wraps a settable
 * lambda in a cold flow, so the lambda runs only when the view model collects it and a test may
 * swap it between actions. Actions go in through dispatch, which then drains the main looper; json
 * builds model objects with the app's own Moshi.
 */
package jp.jalmebex.home

import android.os.Looper
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomeUseCase
import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.canvases.Canvas
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.robolectric.Shadows.shadowOf

/** Home use case double: each fetch answers from the function a test sets; unset ones fail. */
class FakeHomeUseCase(override val canvasKey: String = "home") : HomeUseCase {
    /**
     * Each default throws with the fetch's name, so a test that reaches a fetch it did not set
     * fails naming it.
     */
    var attributes: () -> Attributes = { error("fetchAttributes") }
    var linkSets: () -> LinkSets = { error("fetchLinkSets") }
    var master: () -> Master = { error("fetchMaster") }
    var attribute: (Int) -> Attribute = { error("fetchAttribute") }
    var canvas: (String) -> Canvas = { error("fetchCanvas") }
    /**
     * Filled before the palette lambda runs, so a call is listed even when that lambda throws.
     */
    val paletteCalls = mutableListOf<Pair<Int?, Canvas>>()
    var palette: (Canvas) -> HomePalette = { error("fetchPalette") }

    override val vuid = "vuid"
    override val userAbTestGroup: String? = null
    override fun fetchMaster(): Flow<Master> = flow { emit(master()) }
    override fun fetchLinkSets(): Flow<LinkSets> = flow { emit(linkSets()) }
    override fun fetchAttribute(attributeId: Int): Flow<Attribute> = flow { emit(attribute(attributeId)) }
    override fun fetchAttributes(): Flow<Attributes> = flow { emit(attributes()) }
    override fun fetchCanvas(canvasId: String): Flow<Canvas> = flow { emit(canvas(canvasId)) }
    override fun fetchPalette(userId: Int?, userToken: UserToken?, canvas: Canvas): Flow<HomePalette> =
        flow { paletteCalls += userId to canvas; emit(palette(canvas)) }
    /**
     * Throws only once collected.
     */
    override fun fetchMeta(metaId: Int): Flow<HomeMeta> = flow { error("fetchMeta") }
}

/** Token use case double: runs the process with one signed-in profile's id and token. */
class FakeTokenUseCase(private val profileId: Int?) : TokenUseCase {
    private val token = UserToken("a1", 3600, 7, "r1", null, "Bearer", 7)
    /**
     * These two throw as soon as they are called, not when collected.
     */
    override fun tokenChecker(): Flow<Boolean> = error("tokenChecker")
    override fun <T> sessionProcessor(process: (userToken: UserToken) -> Flow<T>): Flow<T> = error("sessionProcessor")
    /**
     * Both overloads run the process straight away with the profile id as its first argument and
     * the fixed token; the second ignores notErrorBroadcast.
     */
    override fun <T> tokenProcessor(process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T> =
        process(profileId, token)
    override fun <T> tokenProcessor(notErrorBroadcast: Boolean?, process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T> =
        process(profileId, token)
}

/** Hands an action to a view model's action loop and lets the main looper run what it started. */
fun <T> Channel<T>.dispatch(action: T) {
    // trySend does not suspend: if the channel cannot take the action now, the test stops with
    // this message instead of hanging.
    check(trySend(action).isSuccess) { "the action loop was not waiting" }
    idleMain()
}

/**
 * Runs all tasks queued on the main looper so far.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The !! fails if the text is the JSON literal null.
 */
fun <T> json(type: Class<T>, text: String): T = jp.jalmebex.api.di.ApiModule.provideMoshi().adapter(type).fromJson(text)!!
