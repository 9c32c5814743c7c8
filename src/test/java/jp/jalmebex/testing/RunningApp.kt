package jp.jalmebex.testing

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.apps.AppsConfigRepositoryImpl
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * The app as its start command runs it: the backend stand-in, the real App and Hilt graph, and each
 * activity built from the intent that the app (or the manifest, for the launcher and links) starts.
 */
class RunningApp : AutoCloseable {
    val server: BackendServer = BackendServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var activity: FragmentActivity

    init {
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        // As the system would: a bind to a service of the manifest reaches that service, created once.
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
        info.services.orEmpty().filter { it.name.startsWith("jp.jalmebex.services.videodownload") }.forEach {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>).create().get()
            val name = ComponentName(context, it.name)
            shadowOf(context as Application).setComponentNameAndServiceForBindService(name, service.onBind(Intent().setComponent(name)))
        }
    }

    /** Starts the launcher activity, or the activity that the manifest opens [link] in. */
    fun start(link: String? = null): FragmentActivity {
        val intent = if (link == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return launch(intent.setClassName(context, target))
    }

    /** Builds the activity that [intent] names and runs it until the app settles. */
    fun launch(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Builds the activity that the current one started last, if it started one. */
    fun follow(): FragmentActivity? {
        var next: Intent? = null
        while (true) next = shadowOf(activity).nextStartedActivity ?: break
        return next?.let { launch(it) }
    }

    /** Runs the main looper for [millis] while the stand-in and the app's threads answer. */
    fun idle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits up to [millis] until [done] holds, running the main looper meanwhile. */
    fun waitFor(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle(100)
        }
        return true
    }

    /** The texts on screen in the current activity's window, in layout order. */
    fun texts(root: View = activity.window.decorView): List<String> =
        views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The first visible view showing [text] (or whose nearest clickable parent shows it), clicked. */
    fun click(text: String) {
        val view = views().first { it is TextView && it.text.toString() == text }
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    /** Types [text] into the on-screen view whose id is named [idName]. */
    fun type(idName: String, text: String) {
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        (views().first { it.id == id } as TextView).text = text
        idle(300)
    }

    /** Taps a text, or types `idName=text`; then follows the activity that this started, if any. */
    fun step(step: String) {
        val (name, text) = step.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
        if (text != null) type(name.trim(), text) else click(step.trim())
        follow()
    }

    /** Signs in from the account tab through the login and profile screens, as a user does. */
    fun signIn(email: String = "member@example.com", password: String = "pass1234", profile: String? = null) {
        listOf("アカウント", "ログイン", "login_mail_address_text=$email", "login_password_text=$password", "ログイン")
            .forEach(::step)
        waitFor { activity.javaClass.simpleName != "LoginActivity" || follow() != null }
        profile?.let(::step)
    }

    /** Every view under [root] that shows on screen (not on a page scrolled out of sight). */
    fun views(root: View = activity.window.decorView): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect())) return
            found.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    /** Resumed fragments of the current activity, depth first. */
    fun fragments(): List<Fragment> {
        val found = mutableListOf<Fragment>()
        fun walk(f: Fragment) {
            found.add(f)
            f.childFragmentManager.fragments.forEach(::walk)
        }
        activity.supportFragmentManager.fragments.forEach(::walk)
        return found.filter { it.isResumed }
    }

    override fun close() {
        server.stop()
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    /**
     * Stores the apps config from the backend as the splash's fetch does (SplashUseCase.fetchConfig, run
     * only by splash/SplashActionHandler.kt, which nothing calls): screens that read the stored config
     * (search palette, account and setting links) then find it as after a launch that fetched it.
     */
    fun fetchConfig() {
        val resolver = AppModule.provideBuildConfigResolver()
        val device = DeviceService(context, resolver)
        val retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(device), resolver, ApiModule.provideMoshi())
        val config = runBlocking { AppsConfigRepositoryImpl(ApiModule.provideAppsConfigApi(retrofit, resolver)).getAppsConfig(device.appConfigId).first() }
        PreferenceRepositoryImpl(PreferenceImpl(context)).putObject(PreferenceKey.CONFIG, config)
    }
}
