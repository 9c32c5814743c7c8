/*
 * Robolectric tests that build the app's repositories by calling the AppModule and ApiModule
 * provider methods directly, against a BackendServer the test starts. setUp sets the backend
 * system property to the server's root URL before building the resolver, device service and
 * Retrofit; tearDown stops the server and clears the property. The tests read a canvas, its
 * palettes and a season's episodes, check a refused and then a successful sign-in, and add and
 * then remove a favourite.
 */
package jp.jalmebex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.NetworkException
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.canvases.CanvasesRepositoryImpl
import jp.jalmebex.metas.MetaRepositoryImpl
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.palettes.PalettesRepositoryImpl
import jp.jalmebex.users.UserAuthRepositoryImpl
import jp.jalmebex.users.UserFavoriteRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import standin.backend.BackendServer

/**
 * The repositories as the Hilt modules wire them, with the backend setting pointed at the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    /**
     * JUnit creates a new instance for each test method, so this initializer starts a fresh server
     * for every test.
     */
    private val server = BackendServer().start()
    private lateinit var resolver: BuildConfigResolver
    private lateinit var deviceService: DeviceService
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Set before the providers below run, so anything they read from this property sees the
        // server's root URL.
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // initializeApp fails if a default app is already registered in the process, so it runs
        // only when none is.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("local").build()
            )
        }
        resolver = AppModule.provideBuildConfigResolver()
        deviceService = DeviceService(AppModule.provideContext(context), resolver)
        // Every API in the tests is created from this one Retrofit instance.
        retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(deviceService), resolver, ApiModule.provideMoshi())
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so that a later test in the same JVM does not inherit this server's URL.
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    /**
     * Built fresh for each repository from the shared device service and resolver.
     */
    private fun queries() = QueryStringProvider(deviceService, resolver)

    /**
     * Blocks on the login flow and takes its first emission; an error thrown by the flow reaches
     * the caller, which the wrong-password test depends on.
     */
    private fun signIn(password: String): UserToken = runBlocking {
        UserAuthRepositoryImpl(ApiModule.provideUserAuthApi(retrofit), RequestBodyProvider(deviceService))
            .login("member@example.com", password).first()
    }

    @Test
    fun theHomeCanvasItsPalettesAndASeasonsEpisodesAreRead() = runBlocking {
        val canvas = CanvasesRepositoryImpl(ApiModule.provideCanvasesApi(retrofit, resolver), queries())
            .getCanvases("home", false).first()
        // Compared as a list, so the server must return the palettes in exactly this order.
        assertEquals(
            listOf("billboard", "continue_watching", "recently_added", "drama", "popular"),
            canvas.structure!!.map { it.palette?.idKey }
        )
        // The drama palette's link points at canvas 4.
        assertEquals(4, canvas.structure!!.first { it.palette?.idKey == "drama" }.values?.linkCanvas?.canvasId)

        val billboard = PalettesRepositoryImpl(ApiModule.providePalettesApi(retrofit, resolver), queries())
            .getPalettesForHome("billboard").first().palettes!!.single()
        // mapNotNull skips entries whose meta or metaId is null, so the three objects here yield
        // two ids.
        assertEquals(listOf("advertising", "meta", "meta"), billboard.objects!!.map { it.type })
        assertEquals(listOf(100, 200), billboard.objects!!.mapNotNull { it.meta?.metaId })

        val episodes = MetaRepositoryImpl(
            ApiModule.provideMetaApi(retrofit), ApiModule.providePalettesApi(retrofit, resolver), queries(),
            RequestHeaderProvider(), RequestBodyProvider(deviceService)
        ).getProgramMetaChildren(110, DefaultSort.END, 2, 1, null).first()
        // The total is 3 while only two ids come back, so one page of the children is returned,
        // ids in descending order.
        assertEquals(3, episodes.totalCount)
        assertEquals(listOf(113, 112), episodes.metas!!.map { it.id })
    }

    @Test
    fun aWrongPasswordIsAnInvalidCredentialAndTheRightOneSignsIn() {
        // fail throws AssertionError, which the catch for InvalidCredentialError does not swallow,
        // so a successful sign-in still fails the test.
        try {
            signIn("pass12345")
            fail("signed in with a wrong password")
        } catch (e: NetworkException.InvalidCredentialError) {
            // the app's mapping of the sign-in refusal
        }
        val token = signIn("pass1234")
        assertEquals(40, token.id)
        // Checks only that a token came back, not its value.
        assertTrue(!token.accessToken.isNullOrEmpty())
    }

    @Test
    fun aFavouriteAddedThenRemovedShowsInTheListThenLeavesIt() = runBlocking {
        val token = signIn("pass1234")
        val favourites = UserFavoriteRepositoryImpl(
            ApiModule.provideUserFavoriteApi(retrofit), queries(), RequestHeaderProvider(), RequestBodyProvider(deviceService)
        )
        // Local helper that reads user 40's favourites and maps them to meta ids; the !! calls
        // fail the test if the response or its list is null.
        fun listed() = runBlocking {
            favourites.fetch(40, token, 1, 20, "desc", true, null).first()!!.userFavorites!!.map { it.meta.metaId }
        }

        // The steps run in order: add must succeed before the list can contain 200.
        assertEquals(true, favourites.add(40, token, 200).first())
        assertEquals(listOf(200), listed())
        assertEquals(true, favourites.isFavorite(40, token, 200).first())

        // After delete, the same list call must be empty and isFavorite false, so the removal is
        // checked through both routes.
        assertEquals(true, favourites.delete(40, token, 200).first())
        assertEquals(emptyList<Int>(), listed())
        assertEquals(false, favourites.isFavorite(40, token, 200).first())
    }
}
