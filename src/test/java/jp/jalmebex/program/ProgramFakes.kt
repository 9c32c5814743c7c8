/*
 * Test doubles and helpers shared by the program tests. FakeProgramUseCase answers each lookup
 * from a mutable property the test sets before it builds the view model. FakeTokenUseCase hands
 * its process one fixed token at once. dispatch pushes an action into a view model's action
 * channel and drains the main looper so the launched work runs. It then waits out the throttle
 * window, so the next dispatch is not swallowed.
 */
package jp.jalmebex.program

import android.os.Looper
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.programusecase.ProgramUseCase
import jp.jalmebex.programusecase.SavedEpisode
import jp.jalmebex.programusecase.SavedRecommend
import jp.jalmebex.programusecase.SavedSeries
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.robolectric.Shadows.shadowOf

/** Program use case double: each lookup answers from what the test sets; unset ones fail. */
class FakeProgramUseCase : ProgramUseCase {
    /**
     * This is a function rather than a value, so a test can make the lookup throw. It runs inside
     * the flow body, so the exception reaches the collector, not the caller of getProgramMetaData.
     */
    var meta: () -> ProgramMeta = { error("getProgramMetaData") }
    var series = SavedSeries()
    var episodes: SavedEpisode = SavedEpisode(null, null, emptyMap())
    var recommend = SavedRecommend()
    var bookmarks: ViewingBookMarks? = null
    var favorite = false
    /**
     * This follows the same pattern as meta: left unset, collecting addFavorite fails with its
     * name.
     */
    var addFavorite: () -> Boolean = { error("addFavorite") }
    var downloads: List<DownloadVideo> = emptyList()
    var loggedIn = true
    var profileParentalControl: String? = null

    override fun getProgramMetaData(metaId: Int): Flow<ProgramMeta> = flow { emit(meta()) }
    override fun getSeries(metaId: Int?): Flow<SavedSeries> = flowOf(series)
    override fun getRecommendMetas(refId: String?): Flow<SavedRecommend> = flowOf(recommend)
    override fun getEpisodes(metaId: Int, sortOrder: String?, vararg hierarchyTypes: HierarchyType): Flow<SavedEpisode> =
        flowOf(episodes)
    override fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> = flow { emit(addFavorite()) }
    /**
     * This throws as soon as it is called, not when the flow is collected, because error() runs
     * while the return value is being built; getDownloadRenditionList behaves the same.
     */
    override fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> = error("deleteFavorite")
    override fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> = flowOf(favorite)
    /**
     * Only videos whose metaId is among the requested ids come back, so a test sets downloads once
     * for any query.
     */
    override fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>> =
        flowOf(downloads.filter { it.metaId in metaIds })
    override fun getViewingBookmark(userId: Int?, userToken: UserToken?, metaIds: List<Int>): Flow<ViewingBookMarks?> =
        flowOf(bookmarks)
    override fun getResumePoint(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int?> = flowOf(0)
    /**
     * Each call returns a new flow that nothing emits into, so no download event ever arrives.
     */
    override fun getDownloadRepositoryEvent(): SharedFlow<DownloadRepositoryEvent> = MutableSharedFlow()
    override fun getParentalControl(): String? = profileParentalControl
    /**
     * Every download lookup gets this one rendition, and its name "HD" is what the start-download
     * dialog event carries in the view model test.
     */
    override fun getDownloadRendition(): Flow<Rendition> = flowOf(Rendition("HD", 3000, 2000))
    override fun getDownloadRenditionList(): Flow<List<Rendition>> = error("getDownloadRenditionList")
    override fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>> = flowOf(videos)
    override fun getUserAbTestGroup(): String? = null
    override fun isLoggedIn(): Boolean = loggedIn
}

/** Token use case double: runs the process with one signed-in profile's id and token. */
class FakeTokenUseCase : TokenUseCase {
    private val token = UserToken("a1", 3600, 40, "r1", null, "Bearer", 40)
    override fun tokenChecker(): Flow<Boolean> = error("tokenChecker")
    override fun <T> sessionProcessor(process: (userToken: UserToken) -> Flow<T>): Flow<T> = error("sessionProcessor")
    /**
     * Passes 40 as the exception code and the fixed token straight to the process, with no token
     * check in between.
     */
    override fun <T> tokenProcessor(process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T> =
        process(40, token)
    override fun <T> tokenProcessor(notErrorBroadcast: Boolean?, process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T> =
        process(40, token)
}

/** Hands an action to the view model's action loop and runs what it started on the main looper. */
fun <T> kotlinx.coroutines.channels.Channel<T>.dispatch(action: T) {
    // trySend does not suspend: if the channel cannot take the action right now, the test stops
    // here with that message instead of hanging.
    check(trySend(action).isSuccess) { "the action loop was not waiting" }
    // Runs the coroutines the action posted to the main looper before the throttle wait starts.
    idleMain()
    // The loop lets one action through per 500 ms (throttleFirst).
    Thread.sleep(510)
}

/**
 * Robolectric's main looper runs queued tasks only when told to; idle() runs everything queued so
 * far.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
