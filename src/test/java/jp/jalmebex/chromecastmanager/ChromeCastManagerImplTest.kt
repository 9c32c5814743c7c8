/*
 * Runs ChromeCastManagerImpl against real repositories and Retrofit APIs aimed at the wiring's
 * local server, with the Cast session objects replaced by Mockito mocks. The first test signs in
 * and stores a profile and player settings. It starts the manager under a static CastContext mock,
 * starts a session and asks for a load, and checks the MediaLoadRequestData the client received.
 * It then feeds a MEDIA_DATA message through the captured receiver callback and expects exactly
 * one MediaDataReceived event. The second test leaves CastContext unobtainable and checks that the
 * called members don't throw and the state properties report defaults.
 */
package jp.jalmebex.chromecastmanager

import android.content.Context
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import jp.jalmebex.account.StandInWiring
import jp.jalmebex.account.awaitMain
import jp.jalmebex.account.recordIn
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.chromecastmanager.ChromeCastManager.Event
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.metas.MetaRepositoryImpl
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlaybackRule
import jp.jalmebex.model.playback.VideoSkip
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.onetimetoken.OnetimeTokenRepositoryImpl
import jp.jalmebex.playback.PlaybackRepositoryImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.preference.UserPreferenceImpl
import jp.jalmebex.searchhistory.SearchHistoryRepository
import jp.jalmebex.settingusecase.SettingUseCaseImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.json
import jp.jalmebex.token.TokenRepositoryImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.any
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner

/** The cast manager against the backend stand-in; the Cast device is a Mockito double (no Play services here). */
@RunWith(RobolectricTestRunner::class)
class ChromeCastManagerImplTest {
    /**
     * Property initialisers run in order, so every field below can read the context, resolver and
     * preferences that the wiring supplies.
     */
    private val wiring = StandInWiring()
    private val context = wiring.context
    private val resolver = wiring.resolver
    private val device = DeviceService(context, resolver)
    private val moshi = ApiModule.provideMoshi()
    /**
     * This one Retrofit instance backs the manager's token API and the repositories used later to
     * check the receiver side, so every request reaches the same server.
     */
    private val retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(device), resolver, moshi)
    private val bodies = RequestBodyProvider(device)
    private val preferences = wiring.preferences
    private val userPreferences = UserPreferenceRepositoryImpl(UserPreferenceImpl(context))
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh manager and no
     * state carries over between them.
     */
    private val manager = ChromeCastManagerImpl(
        context, resolver, device, TokenRepositoryImpl(ApiModule.provideTokenApi(retrofit, resolver), bodies, RequestHeaderProvider()),
        preferences, userPreferences, JsonConverter(moshi)
    )
    /**
     * The scope collects the manager's events on the main dispatcher; tearDown cancels it so
     * recording ends with the test.
     */
    private val scope = MainScope()

    @After
    fun tearDown() {
        manager.stopCastConnectTimer()
        scope.cancel()
        wiring.stop()
    }

    @Test
    fun theLoadRequestCarriesTheSettingsAndATokenAndTheReceiversAnswerBecomesTheEpisodesCastState() = runBlocking {
        // Marks user 40 as paid; the one-time token in the load request later trades back to token
        // id 40.
        wiring.server.setPaid(40, true)
        val userToken = wiring.userAuth.login("member@example.com", "pass1234").first()
        preferences.putObject(PreferenceKey.USER_TOKEN, userToken)
        preferences.putObject(PreferenceKey.ACTIVE_USER_PROFILE, json(Profile::class.java, """{"id": 41}"""))
        // These settings feed customData: the expected playbackRate is "1.5" and subtitleSelection
        // is "subtitles" for the 日本語[cc] caption.
        SettingUseCaseImpl(fake<SearchHistoryRepository>(), userPreferences, preferences).apply {
            putValidContinuousPlay(false)
            putPlaybackRate(1.5f)
            putClosedCaption("日本語[cc]")
        }

        val castContext = mock(CastContext::class.java)
        val sessionManager = mock(SessionManager::class.java)
        val session = mock(CastSession::class.java)
        val client = mock(RemoteMediaClient::class.java)
        `when`(castContext.sessionManager).thenReturn(sessionManager)
        `when`(sessionManager.currentCastSession).thenReturn(session)
        `when`(session.remoteMediaClient).thenReturn(client)
        val sent = mutableListOf<MediaLoadRequestData>()
        // Records each load request in place of sending it. The answer returns null because only
        // the argument is checked.
        doAnswer { sent += it.getArgument<MediaLoadRequestData>(0); null }.`when`(client).load(any(MediaLoadRequestData::class.java))
        // The static mock exists only inside use, so start must obtain the shared CastContext
        // within this block. After the block closes, getSharedInstance throws again, as the second
        // test shows.
        mockStatic(CastContext::class.java).use {
            it.`when`<CastContext> { CastContext.getSharedInstance(any(Context::class.java)) }.thenReturn(castContext)
            manager.start()
        }
        // Confirms that start registered the manager itself as the CastSession listener.
        verify(sessionManager).addSessionManagerListener(manager, CastSession::class.java)

        // the receiver connects, then the episode screen asks for episode 111
        `when`(session.isConnected).thenReturn(true)
        // isConnected is stubbed true before this call, so the session reads as connected when the
        // manager handles its start and the load that follows.
        manager.onSessionStarted(session, "session-1")
        manager.loadRemoteMediaClient(111)
        // The load completes asynchronously, so the test waits on the main looper until a request
        // is recorded.
        awaitMain("the load request") { sent.isNotEmpty() }

        // single() also fails if more than one load request was sent.
        val mediaInfo = sent.single().mediaInfo!!
        assertEquals("111", mediaInfo.contentId)
        assertEquals("application/dash+xml", mediaInfo.contentType)
        assertEquals(MediaInfo.STREAM_TYPE_NONE, mediaInfo.streamType)
        assertEquals(MediaMetadata.MEDIA_TYPE_MOVIE, mediaInfo.metadata!!.mediaType)
        val custom = mediaInfo.customData!!
        // The key set is compared exactly, so any added or missing key in customData fails the
        // test.
        assertEquals(
            setOf("appId", "deviceCode", "metaId", "vuid", "playbackRate", "subtitleSelection", "profileId", "token"),
            custom.keys().asSequence().toSet()
        )
        assertEquals("3", custom.getString("appId"))
        assertEquals("5", custom.getString("deviceCode"))
        assertEquals("111", custom.getString("metaId"))
        // The vuid must equal the stored one, which is the same vuid passed to the playback auth
        // below.
        assertEquals(preferences.getVuid(), custom.getString("vuid"))
        assertEquals("1.5", custom.getString("playbackRate"))
        assertEquals("subtitles", custom.getString("subtitleSelection"))
        assertEquals("41", custom.getString("profileId"))
        // the receiver trades the one-time token for the member's sign-in
        val traded = OnetimeTokenRepositoryImpl(ApiModule.provideOneTimeTokenApi(retrofit, resolver), bodies)
            .checkOnetimeToken(custom.getString("token")).first()
        // Token id 40 is the paid member signed in above, so the token carries that member's
        // sign-in.
        assertEquals(40, traded.tokenId)

        // the receiver answers with the playback it opened for that request
        val playback = PlaybackRepositoryImpl(
            ApiModule.providePlaybackApi(retrofit), ApiModule.provideStreaksPlayBackApi(retrofit, resolver),
            ApiModule.provideSessionApi(retrofit, resolver), RequestHeaderProvider(), bodies, QueryStringProvider(device, resolver), resolver
        ).auth(41, userToken, preferences.getVuid(), 111, "", false, null, false).first()
        // The episode name comes from the meta API, so the expected title matches what the server
        // returns.
        val episode = MetaRepositoryImpl(
            ApiModule.provideMetaApi(retrofit), ApiModule.providePalettesApi(retrofit, resolver), QueryStringProvider(device, resolver),
            RequestHeaderProvider(), bodies
        ).getEpisodeDetailMeta(111).first()
        // The tile URL is built from the server root and must come back unchanged as tileUrl in
        // the event.
        val tile = "${wiring.server.rootUrl}images/tiles/111.jpg"
        // The title, playback rule and media are written with the same Moshi adapters the app
        // uses. userId 40 matches the signed-in member, and the event below expects
        // isCastedMyAccount true.
        val message = """{"type": "MEDIA_DATA", "data": {"duration": 1440.0, "streamType": "BUFFERED",
            "customData": {"metaId": 111}, "metadata": {"title": ${moshi.adapter(String::class.java).toJson(episode.name)}},
            "playbackData": {"userId": 40, "profileId": 41, "playbackSessionId": "${playback.playbackSessionId}",
              "playbackRule": ${moshi.adapter(PlaybackRule::class.java).toJson(playback.playbackRule)},
              "media": ${moshi.adapter(Media::class.java).toJson(playback.media)},
              "tracks": [{"kind": "captions"}, {"kind": "subtitles"}], "seekPreview": {"urls": ["$tile"]}}}}"""
        // Recording starts before the callback is invoked, so the event it triggers can't be
        // missed.
        val events = manager.event.recordIn(scope)
        val callback = ArgumentCaptor.forClass(Cast.MessageReceivedCallback::class.java)
        // The callback was registered under the receiver's namespace. atLeastOnce allows more than
        // one registration, and the captor's value is the last one captured.
        verify(session, org.mockito.Mockito.atLeastOnce()).setMessageReceivedCallbacks(eq(resolver.castReceiverName), callback.capture())
        // Calls the captured callback directly, the way the Cast SDK delivers a receiver message.
        callback.value.onMessageReceived(mock(CastDevice::class.java), resolver.castReceiverName, message)
        awaitMain("the media data event") { events.isNotEmpty() }

        // single() also fails if any other event was emitted after recording began.
        assertEquals(
            Event.MediaDataReceived(
                metaId = 111, enablePause = true, enableSeek = true, enableRateChange = true, enableStartOver = false,
                enableClosedCaption = true, isCastedMyAccount = true, tileUrl = tile, endingStartPosition = 1380L,
                videoSkips = listOf(VideoSkip(0, 60)), isLiveStream = false
            ),
            events.single()
        )
        // The title from the message's metadata becomes the connected episode name.
        assertEquals(episode.name, manager.connectedEpisodeName)
    }

    @Test
    fun withoutACastServiceEveryMemberFallsBackAndNothingIsSent() {
        // no Google Play services on this machine: CastContext can't be had
        assertThrows(Exception::class.java) { CastContext.getSharedInstance(context) }
        // Called with no CastContext available, start and every call after it must return without
        // throwing, and none of them reaches a session.
        manager.start()
        manager.loadRemoteMediaClient(111)
        manager.changePlaybackRate(1.5f)
        manager.seekToDefaultPosition()
        manager.endSession()

        // With no session, neither connected nor disconnected is reported; both are false.
        assertFalse(manager.isConnected)
        assertFalse(manager.isDisconnected)
        assertFalse(manager.isRunning)
        assertEquals("", manager.connectedDeviceName)
        assertNull(manager.connectedEpisodeName)
    }
}
