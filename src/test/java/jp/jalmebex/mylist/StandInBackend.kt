/*
 * Builds the my list use case and the token use case over real repositories, Retrofit and the
 * download store, all aimed at a BackendServer started on construction. Field order matters: the
 * resolver initializer sets the backend property and FirebaseApp before any provider reads the
 * resolver, and every later field uses it. signIn stores a token and profile in the preferences
 * the use cases read, and stop shuts the server and clears the property. The top-level await polls
 * a StateFlow while running the main looper.
 */
package jp.jalmebex.mylist

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.SpecialPaletteQueryProvider
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.download.DownloadRepositoryImpl
import jp.jalmebex.metas.MetaDSearchRepositoryImpl
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.mylistusecase.MyListUseCaseImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.testing.json
import jp.jalmebex.testing.preferences
import jp.jalmebex.token.TokenRepositoryImpl
import jp.jalmebex.tokenusecase.TokenUseCaseImpl
import jp.jalmebex.users.UserAuthRepositoryImpl
import jp.jalmebex.users.UserEntitlementRepositoryImpl
import jp.jalmebex.users.UserFavoriteRepositoryImpl
import jp.jalmebex.users.UserViewingBookmarkRepository
import jp.jalmebex.users.UserViewingBookmarkRepositoryImpl
import jp.jalmebex.users.UserViewingHistoryRepositoryImpl
import jp.jalmebex.realm.dao.DownloadDao
import jp.jalmebex.videodownloadmanager.VideoDownloadHelperImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * The my list use case, its repositories, the download store and the token use case as the Hilt
 * modules wire them, with the backend setting pointed at the backend stand-in.
 */
class StandInBackend {
    val server = BackendServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val preferences = preferences()
    /**
     * Property initializers run in declaration order. This block must therefore finish before
     * deviceService and retrofit are built, since both take the resolver.
     */
    private val resolver = run {
        // Points the backend setting at the server started above, before the resolver is made.
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        // Initialises Firebase only when no app exists yet, because a second default initializeApp
        // in the same process throws.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("local").build()
            )
        }
        AppModule.provideBuildConfigResolver()
    }
    val deviceService = DeviceService(AppModule.provideContext(context), resolver)
    /**
     * One Retrofit instance serves every API below, so all requests go to the same server through
     * the same OkHttp client.
     */
    val retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(deviceService), resolver, ApiModule.provideMoshi())
    val queries = QueryStringProvider(deviceService, resolver)
    val bodies = RequestBodyProvider(deviceService)
    val favorites = UserFavoriteRepositoryImpl(ApiModule.provideUserFavoriteApi(retrofit), queries, RequestHeaderProvider(), bodies)
    val bookmarks: UserViewingBookmarkRepository = UserViewingBookmarkRepositoryImpl(ApiModule.provideUserViewingBookmarkApi(retrofit), queries, RequestHeaderProvider(), bodies)
    val histories = UserViewingHistoryRepositoryImpl(ApiModule.provideUserViewingHistoryApi(retrofit), RequestHeaderProvider(), bodies, queries)
    /**
     * The token use case writes to the same preferences that the download helper and use case
     * read.
     */
    val tokenUseCase = TokenUseCaseImpl(context, TokenRepositoryImpl(ApiModule.provideTokenApi(retrofit, resolver), bodies, RequestHeaderProvider()), preferences)
    val downloadStore = DownloadRepositoryImpl(
        ApiModule.provideDownloadApi(retrofit), DownloadDao(context, ApiModule.provideJsonConverter(ApiModule.provideMoshi()), resolver),
        RequestHeaderProvider(), bodies, queries
    )
    /**
     * The helper and the use case share downloadStore and preferences. Videos inserted through
     * downloadStore and the token stored by signIn are therefore what the use case sees.
     */
    val downloadHelper = VideoDownloadHelperImpl(downloadStore, preferences, tokenUseCase)
    val useCase = MyListUseCaseImpl(
        favorites,
        UserEntitlementRepositoryImpl(ApiModule.provideUserEntitlementApi(retrofit), RequestHeaderProvider()),
        histories,
        bookmarks,
        MetaDSearchRepositoryImpl(
            ApiModule.provideMetaDSearchApi(retrofit), RequestHeaderProvider(), queries,
            SpecialPaletteQueryProvider(deviceService), deviceService, ApiModule.provideJsonConverter(ApiModule.provideMoshi())
        ),
        preferences,
        downloadStore,
        downloadHelper,
    )

    /** Signs member@example.com in on the server and stores its token and its own profile (40). */
    fun signIn(): UserToken = runBlocking {
        // Logs in directly through the auth repository rather than a use case, and takes the first
        // token the flow emits.
        UserAuthRepositoryImpl(ApiModule.provideUserAuthApi(retrofit), bodies).login("member@example.com", "pass1234").first().also {
            preferences.putObject(PreferenceKey.USER_TOKEN, it)
            // Makes profile 40 active, the profile whose downloads the download list keeps.
            preferences.putObject(PreferenceKey.ACTIVE_USER_PROFILE, json(Profile::class.java, """{"id": 40}"""))
        }
    }

    fun stop() {
        server.stop()
        // Clears the backend property so a later test in the same process does not inherit this
        // server's URL.
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }
}

/** Runs the main looper until the state holds (the stand-in answers on OkHttp's threads). */
fun <T> StateFlow<T>.await(holds: (T) -> Boolean): T {
    // The deadline is ten seconds from the first call.
    val until = System.currentTimeMillis() + 10_000
    while (true) {
        // Runs queued main-looper tasks on every round, so results posted back from OkHttp threads
        // reach the state.
        shadowOf(Looper.getMainLooper()).idle()
        if (holds(value)) return value
        // Throws IllegalStateException showing the last value once the deadline has passed.
        check(System.currentTimeMillis() < until) { "state never held: $value" }
        // Sleeps briefly so background threads can answer before the next round.
        Thread.sleep(10)
    }
}
