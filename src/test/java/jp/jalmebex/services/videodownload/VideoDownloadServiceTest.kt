/*
 * Runs VideoDownloadServiceImpl under Robolectric, injected from a hand-built Graph in place of
 * Hilt's generated graph, against a BackendServer started fresh for each test. setUp starts the
 * server, points AppModule.BACKEND_PROPERTY at it, sets up Firebase, disk stats and Wi-Fi
 * capabilities. Each test then builds a Graph and signs in through signedInService. That method
 * must store the Graph in DownloadTestApp before the service is created, because create() runs the
 * injection that reads it. The tests call the service directly, then poll the DownloadDao the
 * service writes to until the expected row or removal shows up.
 */
package jp.jalmebex.services.videodownload

import android.app.Application
import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import javax.inject.Provider
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.apps.AppsConfigRepositoryImpl
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.download.DownloadRepositoryImpl
import jp.jalmebex.metas.MetaRepositoryImpl
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.notification.JalmebexNotificationManager
import jp.jalmebex.playback.PlaybackRepositoryImpl
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.preference.UserPreferenceImpl
import jp.jalmebex.realm.dao.DownloadDao
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl
import jp.jalmebex.token.TokenRepositoryImpl
import jp.jalmebex.tokenusecase.TokenUseCaseImpl
import jp.jalmebex.users.UserAuthRepositoryImpl
import jp.jalmebex.videodownloadmanager.VideoDownloadCheckResult
import jp.jalmebex.videodownloadmanager.VideoDownloadHelperImpl
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import jp.jalmebex.videodownloadmanager.VideoDownloadService.DownloadTaskEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import standin.backend.BackendServer

/** Holds the hand-made component below, as the Hilt application would hold the generated one. */
class DownloadTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Unset until signedInService assigns it, so asking for the component before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: Any
    /**
     * Returns whatever object was stored, unchecked, so the stored Graph itself must implement the
     * entry-point interface the service's component manager asks for.
     */
    override fun generatedComponent(): Any = component
}

/**
 * The download job through the service as Hilt would inject it: availability check and download
 * auth against the backend stand-in, the file fetched by the offline manager, the states stored in
 * the Realm download store, then removal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownloadTestApp::class)
class VideoDownloadServiceTest {
    /**
     * Replaced by setUp before every test and stopped in tearDown; the second test toggles
     * holdStreams on it while a download runs.
     */
    private lateinit var backend: BackendServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The bindings the service and its tasks look up, built from the app's own classes. */
    private inner class Graph : GeneratedComponent, VideoDownloadTask.RepositoryProvider,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        // Graph is only created inside a test, after setUp has set AppModule.BACKEND_PROPERTY, so
        // this resolver and everything built from it are created with the property already in
        // place.
        override val buildConfigResolver = AppModule.provideBuildConfigResolver()
        // One DeviceService shared by the HTTP client, the body and query providers, and the
        // service's own injection.
        val deviceService = DeviceService(context, buildConfigResolver)
        private val moshi = ApiModule.provideMoshi()
        // The single Retrofit instance behind every API here, also used by signedInService for the
        // login and config calls.
        val retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(deviceService), buildConfigResolver, moshi)
        val json = ApiModule.provideJsonConverter(moshi)
        private val headers = RequestHeaderProvider()
        val bodies = RequestBodyProvider(deviceService)
        private val queries = QueryStringProvider(deviceService, buildConfigResolver)
        // The same repository is handed to the service, the token use case and the helper, so the
        // token, profile and config that signedInService writes here are what they all read.
        override val preferenceRepository = PreferenceRepositoryImpl(PreferenceImpl(context))
        override val userPreferenceRepository = UserPreferenceRepositoryImpl(UserPreferenceImpl(context))
        // Kept as a field so the tests can poll the same store the download repository writes to.
        val downloadDao = DownloadDao(context, json, buildConfigResolver)
        override val downloadRepository = DownloadRepositoryImpl(ApiModule.provideDownloadApi(retrofit), downloadDao, headers, bodies, queries)
        override val playbackRepository = PlaybackRepositoryImpl(
            ApiModule.providePlaybackApi(retrofit), ApiModule.provideStreaksPlayBackApi(retrofit, buildConfigResolver),
            ApiModule.provideSessionApi(retrofit, buildConfigResolver), headers, bodies, queries, buildConfigResolver
        )
        override val metaRepository = MetaRepositoryImpl(
            ApiModule.provideMetaApi(retrofit), ApiModule.providePalettesApi(retrofit, buildConfigResolver), queries, headers, bodies
        )
        override val tokenUseCase = TokenUseCaseImpl(
            context, TokenRepositoryImpl(ApiModule.provideTokenApi(retrofit, buildConfigResolver), bodies, headers), preferenceRepository
        )
        override val videoDownloadHelper = VideoDownloadHelperImpl(downloadRepository, preferenceRepository, tokenUseCase)
        // notify returns Unit and does nothing, so any notification the service raises is dropped.
        private val notifications = object : JalmebexNotificationManager {
            override fun notify(text: String, metaId: Int, channelId: String, channelName: String) = Unit
        }

        // Ignores which service it is given; each build returns a new ServiceInjector bound to
        // this Graph's fields.
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = ServiceInjector()
        }

        // Implementing the generated injector interface lets the service's Hilt injection call
        // injectVideoDownloadServiceImpl on it.
        inner class ServiceInjector : ServiceComponent, GeneratedComponent, VideoDownloadServiceImpl_GeneratedInjector {
            /**
             * The providers must be in the order MembersInjector.create declares its parameters.
             * Each one hands back this Graph's instance, except that a new ConnectionManager is
             * built each time it is asked for.
             */
            override fun injectVideoDownloadServiceImpl(videoDownloadServiceImpl: VideoDownloadServiceImpl) =
                VideoDownloadServiceImpl_MembersInjector.create(
                    Provider { deviceService }, Provider { downloadRepository }, Provider { videoDownloadHelper },
                    Provider { userPreferenceRepository }, Provider { preferenceRepository }, Provider { tokenUseCase },
                    Provider { ConnectionManager(context) }, Provider { notifications }, Provider { context }
                ).injectMembers(videoDownloadServiceImpl)
        }
    }

    @Before
    fun setUp() {
        // Starts the server before the property is set, because the property carries the server's
        // rootUrl.
        backend = BackendServer().start()
        System.setProperty(AppModule.BACKEND_PROPERTY, backend.rootUrl)
        // FirebaseApp keeps its apps per process, and initializing the default app a second time
        // throws, so it is only created when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("local").build()
            )
        }
        // Registers the data directory with 1,000,000 blocks in total, of which 600,000 are free
        // and 600,000 are available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 600_000, 600_000)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Gives the current active network Wi-Fi transport with the internet capability before any
        // service is created.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property leaves the next test's setUp to start a
        // new server and set a new URL.
        backend.stop()
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    /** Runs [block] while reporting the device's network as available to every registered callback. */
    private fun <T> online(block: suspend () -> T): T = runBlocking {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The block runs on Dispatchers.Default with a 20-second limit, so this thread stays free
        // to loop. If the limit is hit, await rethrows the TimeoutCancellationException.
        val result = async(Dispatchers.Default) { withTimeout(20_000) { block() } }
        while (!result.isCompleted) {
            // Re-announces every 50 ms, so a callback that registers after the block has started
            // still hears that the network is available.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            delay(50)
        }
        result.await()
    }

    /**
     * Probes once at once and then every 50 ms until it gets a non-null value. After 20 s,
     * withTimeout throws and the test fails.
     */
    private fun <T : Any> waitFor(what: String, probe: suspend () -> T?): T = runBlocking {
        withTimeout(20_000) {
            var value = probe()
            while (value == null) {
                delay(50)
                value = probe()
            }
            value
        } ?: error(what)
    }

    /** The service as the member's profile 40 starts it: signed in with the app's config, Wi-Fi-only off. */
    private fun signedInService(graph: Graph): VideoDownloadServiceImpl {
        (context as DownloadTestApp).component = graph
        // Logs in through the app's real auth repository against the server and keeps the first
        // token it emits.
        val token = runBlocking {
            UserAuthRepositoryImpl(ApiModule.provideUserAuthApi(graph.retrofit), graph.bodies).login("member@example.com", "pass1234").first()
        }
        graph.preferenceRepository.putObject(PreferenceKey.USER_TOKEN, token)
        // Profile id 40 is the profile the tests later pass to the DAO queries.
        graph.preferenceRepository.putObject(PreferenceKey.ACTIVE_USER_PROFILE, graph.json.fromJson("""{"id": 40}""", Profile::class.java)!!)
        graph.preferenceRepository.putObject(PreferenceKey.CONFIG, runBlocking {
            // The config is fetched from the server with argument 3 and stored as the first value
            // the flow gives.
            AppsConfigRepositoryImpl(ApiModule.provideAppsConfigApi(graph.retrofit, graph.buildConfigResolver)).getAppsConfig(3).first()
        })
        graph.preferenceRepository.putValue(PreferenceKey.DOWNLOAD_WIFI_ONLY, false)
        // Building the service after every preference write means its create(), and the injection
        // in it, sees the signed-in state.
        return Robolectric.buildService(VideoDownloadServiceImpl::class.java).create().get()
    }

    @Test
    fun anEpisodeIsCheckedDownloadedStoredAndRemoved() {
        val graph = Graph()
        val service = signedInService(graph)
        // Collection starts before enqueue, so the collector is already listening when the
        // download finishes; the first TaskCompleted ends it.
        val completed = CoroutineScope(Dispatchers.Default).async { service.event.filterIsInstance<DownloadTaskEvent.TaskCompleted>().first() }

        // Wrapped in online so that any network callback the check registers is told the network
        // is up.
        val check = online { service.checkAvailability(200, "Paper Moon Express").first() }
        assertTrue("$check", check is VideoDownloadCheckResult.Success)

        service.enqueue(VideoDownloadRequest(200, "Paper Moon Express", null, null, 5400f))
        // Returns null until the DAO has a playable row for meta 200 and profile 40, which keeps
        // waitFor polling.
        val stored = waitFor("a complete download") { runBlocking { graph.downloadDao.findPlayableVideo(200, 40).first() } }
        assertEquals(VideoDownloadStatus.COMPLETE, stored.state)
        assertEquals(100, stored.progress)
        assertEquals(200, stored.downloadSession?.metaId)
        assertEquals(true, stored.playbackRule?.enablePause)
        // The downloaded file is found by the stored asset id under STRMovieFileDir in the app's
        // files directory; its text has to contain an MPD element.
        val mediaFile = File(context.filesDir, "STRMovieFileDir/${stored.assetId}/media")
        assertTrue(mediaFile.readText().contains("<MPD"))
        // The event carries the same meta id and title that went into the request.
        assertEquals(DownloadTaskEvent.TaskCompleted(200, "Paper Moon Express"), runBlocking { withTimeout(20_000) { completed.await() } })

        runBlocking { service.remove(listOf(200)) }
        // takeIf turns a non-empty list into null, so polling goes on until no row is left for
        // meta 200.
        waitFor("the row removed") { runBlocking { graph.downloadDao.findVideos(listOf(200), 40).first() }.takeIf { it.isEmpty() } }
        assertFalse(mediaFile.exists())
        // Checks the media entry for the same asset id is gone as well as the file.
        assertNull(graph.downloadDao.findMedia(stored.assetId!!))
    }

    @Test
    fun removingAnotherProfilesDownloadsLeavesThisProfilesRunningDownload() {
        val graph = Graph()
        val service = signedInService(graph)
        val completed = CoroutineScope(Dispatchers.Default).async { service.event.filterIsInstance<DownloadTaskEvent.TaskCompleted>().first() }
        // The availability check comes first, as in the first test, before anything is queued.
        online { service.checkAvailability(200, "Paper Moon Express").first() }
        // holdStreams stays true from before enqueue until after removeAll(41), so removeAll runs
        // while profile 40's download has a row but has not finished.
        backend.holdStreams = true
        service.enqueue(VideoDownloadRequest(200, "Paper Moon Express", null, null, 5400f))
        // Waits only for a row to exist, not for it to complete.
        waitFor("a running download") { runBlocking { graph.downloadDao.findVideos(listOf(200), 40).first() }.takeIf { it.isNotEmpty() } }

        // as the top screen does for the profile used before a switch
        runBlocking { service.removeAll(41) }
        backend.holdStreams = false

        // The TaskCompleted event is the only proof that profile 40's download went on after the
        // removal for profile 41.
        assertEquals(DownloadTaskEvent.TaskCompleted(200, "Paper Moon Express"), runBlocking { withTimeout(20_000) { completed.await() } })
    }
}
