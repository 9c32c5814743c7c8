/*
 * Checks the network layer as the app's modules assemble it: the OkHttp client, Retrofit and Moshi
 * from ApiModule, pointed at a local MockWebServer through a system property. setUp starts the
 * server and sets the property to its URL before the resolver and Retrofit are built from it.
 * tearDown shuts the server and clears the property. Each test queues canned responses and calls a
 * repository, then reads back the recorded request to check its path, headers, query and body. It
 * also checks the decoded result or the exception thrown.
 */
package jp.jalmebex.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import jp.jalmebex.AppModule
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.NetworkException
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Values
import jp.jalmebex.token.TokenRepositoryImpl
import jp.jalmebex.users.UserViewingBookmarkRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The network layer as the Hilt modules wire it, against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class DataNetworkTest {
    private val server = MockWebServer()
    private lateinit var resolver: BuildConfigResolver
    private lateinit var deviceService: DeviceService
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server.start()
        // server.url is only known after start(), which picks the port; passing "/" gives the root
        // URL ending in a slash.
        System.setProperty(AppModule.BACKEND_PROPERTY, server.url("/").toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // FirebaseApp can already exist from an earlier test in the same process, and initializing
        // the default app twice throws.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("local").build()
            )
        }
        resolver = AppModule.provideBuildConfigResolver()
        deviceService = DeviceService(AppModule.provideContext(context), resolver)
        retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(deviceService), resolver, ApiModule.provideMoshi())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Clearing the property keeps later tests from aiming at a server that has been shut down.
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    /**
     * Builds a fresh token repository for each call, all sharing one Retrofit.
     */
    private fun tokenRepository() = TokenRepositoryImpl(
        ApiModule.provideTokenApi(retrofit, resolver), RequestBodyProvider(deviceService), RequestHeaderProvider()
    )

    @Test
    fun viewingBookmarksAreFetchedWithTokenAndQueryAndDecoded() = runBlocking {
        // One page of results: total_count is 3 though the page holds a single item, and k2 is the
        // next-page key the result must carry.
        server.enqueue(MockResponse().setBody("""{"total_count": 3, "last_evaluated_key": "k2",
            "viewing_bookmarks": [{"meta_id": 10, "bookmark_meta_id": 11, "position": 120,
              "meta": {"meta_id": 10, "schema_id": 1, "name": "Episode 1", "episode_number": 1},
              "bookmark_meta": {"meta_id": 11, "schema_id": 3, "name": "Season"}}]}"""))
        val repository = UserViewingBookmarkRepositoryImpl(
            ApiModule.provideUserViewingBookmarkApi(retrofit), QueryStringProvider(deviceService, resolver),
            RequestHeaderProvider(), RequestBodyProvider(deviceService)
        )
        // The token carries "access" and the id 7, which the request must send as "Bearer access"
        // and X-User-Id 7.
        val token = UserToken("access", 3600, 7, "refresh", null, "Bearer", 7)

        // "1,2" and "k1" must reach the query as meta_schema_id and last_evaluated_key; first()
        // takes the first value the flow emits.
        val result = repository.getViewingBookmark(40, token, "1,2", 2, 20, true, "k1").first()

        // The request is already recorded, because first() only returns after the response has
        // arrived.
        val request = server.takeRequest()
        assertEquals("/api/users/viewing_bookmarks", request.requestUrl!!.encodedPath)
        assertEquals("Bearer access", request.getHeader("Authorization"))
        assertEquals("7", request.getHeader("X-User-Id"))
        assertEquals("1,2", request.requestUrl!!.queryParameter("meta_schema_id"))
        assertEquals("k1", request.requestUrl!!.queryParameter("last_evaluated_key"))
        assertEquals(3, result.totalCount)
        assertEquals("k2", result.lastEvaluatedKey)
        val bookmark = result.viewingBookmarks!!.single()
        assertEquals(120, bookmark.position)
        assertEquals("Episode 1", bookmark.meta?.name)
        assertEquals(11, bookmark.bookmarkMeta?.metaId)
    }

    @Test
    fun aBookmarkDetailAsksForTheLatestUpdatedFirst() = runBlocking {
        // An empty list is enough here, since only the query of the request is checked.
        server.enqueue(MockResponse().setBody("""{"viewing_bookmarks": []}"""))
        val repository = UserViewingBookmarkRepositoryImpl(
            ApiModule.provideUserViewingBookmarkApi(retrofit), QueryStringProvider(deviceService, resolver),
            RequestHeaderProvider(), RequestBodyProvider(deviceService)
        )

        repository.getBookmarkDetail(40, UserToken("access", 3600, 7, "refresh", null, "Bearer", 7), listOf(10)).first()

        val url = server.takeRequest().requestUrl!!
        // sort=updated_at with order=desc asks for the most recently updated entries first.
        assertEquals(listOf("updated_at", "desc"), listOf(url.queryParameter("sort"), url.queryParameter("order")))
    }

    @Test
    fun refreshSendsTheRefreshTokenAndKeepsTheOldId() = runBlocking {
        // The response carries no id, so the refreshed token's id must come from the old token.
        server.enqueue(MockResponse().setBody("""{"access_token": "new", "refresh_token": "r2", "expires_in": 3600}"""))

        val refreshed = tokenRepository().refreshUserToken(UserToken("old", 1, 7, "r1", null, "Bearer", 7))

        val request = server.takeRequest()
        assertEquals("/token/refresh", request.path)
        // The body is JSON, and its refresh_token is the old token's r1.
        assertEquals("r1", JSONObject(request.body.readUtf8()).getString("refresh_token"))
        assertEquals("new", refreshed.accessToken)
        assertEquals(7, refreshed.id)
    }

    @Test
    fun errorResponsesBecomeTheirNetworkExceptions() = runBlocking {
        // Responses are consumed in queue order, one per pass of the loop below: a 400 with
        // invalid_grant, then a 401 with an error object.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message": "invalid_grant", "result": false, "type": null}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error": {"type": "auth", "message": "expired", "code": 2}}"""))
        val old = UserToken("old", 1, 7, "r1", null, "Bearer", 7)

        // This list must follow the queue order above, because each pass takes the next response.
        for (expected in listOf(NetworkException.InvalidRefreshTokenError::class, NetworkException.InvalidTokenError::class)) {
            try {
                tokenRepository().refreshUserToken(old)
                // fail throws an AssertionError, which the NetworkException catch does not
                // swallow, so a call that returns normally fails the test.
                fail("no exception for ${expected.simpleName}")
            } catch (e: NetworkException) {
                // The exception's text is the assertion message, so a wrong type reports what was
                // actually thrown.
                assertTrue("$e", expected.isInstance(e))
            }
        }
    }

    @Test
    fun aSingleVideoSkipObjectIsReadAsAList() {
        // Here video_skips is a single object, not an array, and the Moshi from ApiModule must
        // still read it as a one-item list.
        val values = ApiModule.provideMoshi().adapter(Values::class.java)
            .fromJson("""{"video_skips": {"start_position": 0, "end_position": 90}, "opening_end_position": 90}""")!!
        assertEquals(90, values.videoSkips!!.single().endPositionSec)
        // openingEndPosition is compared as the Long 90L.
        assertEquals(90L, values.openingEndPosition)
    }
}
