/*
 * Builds the account-related use cases by hand from the providers in AppModule and ApiModule,
 * pointed at a BackendServer started for each instance. Every request goes through one Retrofit
 * built on that server. The server's URL is published as a system property before any provider
 * runs. Firebase is initialized only when no FirebaseApp exists yet. One PreferenceRepository,
 * header provider, body provider and logout repository are shared, so a session stored by one use
 * case is the one the others read. The top-level helpers run the Robolectric main looper for flows
 * and waits. stop() shuts the server and clears the property.
 */
package jp.jalmebex.account

import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import jp.jalmebex.AppModule
import jp.jalmebex.accountusecase.AccountUseCaseImpl
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.loginusecase.LoginUseCaseImpl
import jp.jalmebex.master.MasterRepositoryImpl
import jp.jalmebex.migrations.MigrationMessagesRepositoryImpl
import jp.jalmebex.migrationusecase.MigrationUseCaseImpl
import jp.jalmebex.onetimetoken.OnetimeTokenRepositoryImpl
import jp.jalmebex.passcodeusecase.PasscodeUseCaseImpl
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.UserPreferenceImpl
import jp.jalmebex.profileusecase.ProfileUseCaseImpl
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl
import jp.jalmebex.token.TokenRepositoryImpl
import jp.jalmebex.tokenusecase.TokenUseCaseImpl
import jp.jalmebex.users.UserAccessHistoryRepositoryImpl
import jp.jalmebex.users.UserAuthRepositoryImpl
import jp.jalmebex.users.UserLogoutRepositoryImpl
import jp.jalmebex.users.UserMeRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import standin.backend.BackendServer

/** The sign-in use cases as the Hilt modules wire them, on a fresh backend stand-in. */
class StandInWiring {
    val server = BackendServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The property is
     * therefore set after server exists and before resolver and everything built from it below.
     */
    init {
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        // FirebaseApp.initializeApp throws if the default app already exists, hence the check.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("local").build()
            )
        }
    }

    val resolver = AppModule.provideBuildConfigResolver()
    private val device = DeviceService(AppModule.provideContext(context), resolver)
    private val retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(device), resolver, ApiModule.provideMoshi())
    private val headers = RequestHeaderProvider()
    private val bodies = RequestBodyProvider(device)
    /**
     * The same instance goes to login, token, account, profile, passcode and migration, so they
     * all see one stored session.
     */
    val preferences: PreferenceRepository = PreferenceRepositoryImpl(PreferenceImpl(context))
    private val master = MasterRepositoryImpl(ApiModule.provideMasterApi(retrofit, resolver))
    /**
     * Shared by AccountUseCaseImpl and PasscodeUseCaseImpl.
     */
    private val logout = UserLogoutRepositoryImpl(headers, bodies, ApiModule.provideUserLogoutApi(retrofit))

    val userAuth = UserAuthRepositoryImpl(ApiModule.provideUserAuthApi(retrofit), bodies)
    val login = LoginUseCaseImpl(
        userAuth,
        OnetimeTokenRepositoryImpl(ApiModule.provideOneTimeTokenApi(retrofit, resolver), bodies),
        preferences,
        UserAccessHistoryRepositoryImpl(ApiModule.provideUserAccessHistoryApi(retrofit), headers, bodies),
        master
    )
    val token = TokenUseCaseImpl(
        context, TokenRepositoryImpl(ApiModule.provideTokenApi(retrofit, resolver), bodies, headers), preferences
    )
    val account = AccountUseCaseImpl(preferences, logout, ConnectionManager(context), master)
    val profile = ProfileUseCaseImpl(
        UserMeRepositoryImpl(ApiModule.provideUserMeApi(retrofit), QueryStringProvider(device, resolver), headers),
        UserPreferenceRepositoryImpl(UserPreferenceImpl(context)),
        preferences
    )
    val passcode = PasscodeUseCaseImpl(preferences, logout)
    val migration = MigrationUseCaseImpl(
        MigrationMessagesRepositoryImpl(
            ApiModule.MigrationApi(retrofit), ApiModule.SubscriptionsApi(retrofit, resolver),
            ApiModule.MigrationOauthApi(retrofit, resolver), ApiModule.uNextLoginTokenApi(retrofit, resolver),
            QueryStringProvider(device, resolver), headers, resolver
        ),
        preferences
    )

    /**
     * Stops the server, then removes the property so later tests do not reach a closed address.
     */
    fun stop() {
        server.stop()
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }
}

/** Lets the next action through the view models' throttleFirst window (500 ms of wall and shadow clock). */
fun pastThrottle() {
    // Both clocks move 501 ms, 1 ms past the 500 ms window. Real time and Robolectric's shadow
    // clock are both advanced, which covers either clock being read.
    Thread.sleep(501)
    ShadowSystemClock.advanceBy(Duration.ofMillis(501))
}

/** Collects every item the flow emits from now on, on the main looper (subscribed before this returns). */
fun <T> Flow<T>.recordIn(scope: CoroutineScope): List<T> {
    // The returned list keeps growing as the flow emits while scope lives. idle() lets the
    // launched collector subscribe before the caller acts.
    val items = mutableListOf<T>()
    onEach { items += it }.launchIn(scope)
    shadowOf(Looper.getMainLooper()).idle()
    return items
}

/** Runs the main looper until [done] holds, while the stand-in answers on its own thread. */
fun awaitMain(what: String, done: () -> Boolean) {
    // The deadline is 10 s in nanoseconds. done is checked after each idle, so a condition met on
    // the last pass still succeeds; the 10 ms sleep gives the server's thread time to answer.
    val until = System.nanoTime() + 10_000_000_000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.nanoTime() > until) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}
