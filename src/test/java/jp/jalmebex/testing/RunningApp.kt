package jp.jalmebex.testing

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.leanplum.LeanplumInbox
import java.lang.reflect.Modifier
import java.time.Duration
import jp.jalmebex.AppModule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendServer

/**
 * The app as its start command runs it: the backend stand-in, the real App and Hilt graph, and each
 * activity built from the intent that the app (or the manifest, for the launcher and links) starts.
 */
class RunningApp : AutoCloseable {
    val server: BackendServer = BackendServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var activity: FragmentActivity

    /** The services that the start binds to, created once. */
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<Service>>()

    init {
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        // Each run is a new process: the local broadcast manager and media router of an earlier run (bound to its application) go.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
        // Likewise the Leanplum stand-in's statics (started, application, user, actions, queued actions, inbox, push
        // settings) start fresh; its variables stay, defined once by LeanplumManagerImpl's companion (loaded once).
        listOf("Leanplum", "LeanplumActivityHelper", "LeanplumPushService", "actions.LeanplumActions").forEach { name ->
            Class.forName("com.leanplum.$name").declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name != "variables" }.forEach {
                it.isAccessible = true
                when (val value = it.get(null)) {
                    is MutableCollection<*> -> value.clear()
                    is MutableMap<*, *> -> value.clear()
                    is LeanplumInbox -> value.javaClass.declaredFields.forEach { f -> (f.apply { isAccessible = true }.get(value) as? MutableCollection<*>)?.clear() }
                    else -> if (!Modifier.isFinal(it.modifiers)) it.set(null, mapOf(Boolean::class.java to false, Int::class.java to 0)[it.type])
                }
            }
        }
        // As the system would: a bind to a service of the manifest reaches that service, created once.
        // Unbinding does not tell the client it was disconnected (the system does that only when the service's process dies).
        shadowOf(context as Application).setUnbindServiceCallsOnServiceDisconnected(false)
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
        info.services.orEmpty().filter { it.name.startsWith("jp.jalmebex.services.videodownload") }.forEach {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>).create().also(services::add).get()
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

    /**
     * Builds the activity that [intent] names and runs it until the app settles. As the system does, a new task that
     * clears its task, or a clear-top start of a class already running, ends the activities it clears (after the new one starts).
     */
    fun launch(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val running = launched.filter { !it.get().isDestroyed }
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val cleared = when {
            intent.flags and clearTask == clearTask -> running
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> running.drop(running.indexOfLast { it.get().javaClass == type }.takeIf { it >= 0 } ?: running.size)
            else -> emptyList()
        }
        activity = Robolectric.buildActivity(type, intent).also { controller = it; launched += it }.setup().get()
        cleared.asReversed().forEach { it.pause().stop().destroy() }
        idle()
        return activity
    }

    /** The activities that [launch] built, oldest first. */
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<FragmentActivity>>()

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
    fun waitFor(millis: Long = 30000, done: () -> Boolean): Boolean {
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

    /**
     * Keeps the app config (apps/{id}/config_renewal) in the app's preferences as a run of the splash's
     * config fetch stores it; the screens read it from there (the splash path that fetches it is not started as written).
     */
    fun storeConfig(appId: Int = 3) {
        val json = java.net.URL(server.rootUrl + "api/apps/$appId/config_renewal.json").readText()
        context.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putString("config", json).commit()
    }

    /**
     * Ends the run as its process's end would, so that nothing of it reaches the next test: the activities still
     * alive are destroyed (newest first, from where they stand), then the services; the cast manager's connect
     * timer, which ticks for the app's whole life when no cast session is connected, stops; what is still on its
     * way to the main looper lands before the stand-in stops.
     */
    override fun close() {
        val castManager = launched.firstNotNullOfOrNull { (it.get() as? jp.jalmebex.activities.TopActivity)?.chromeCastManager ?: (it.get() as? jp.jalmebex.activities.EpisodeActivity)?.chromeCastManager }
        launched.asReversed().filter { !it.get().isDestroyed }.forEach {
            val state = it.get().lifecycle.currentState
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) it.stop()
            it.destroy()
        }
        services.forEach { it.destroy() }
        (castManager as? jp.jalmebex.chromecastmanager.ChromeCastManagerImpl)?.stopCastConnectTimer()
        var quiet = 0
        waitFor { quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0; quiet == 5 }
        server.stop()
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    /** The intents started since the last look (links for the browser too), oldest first; taken off the list. */
    fun started(): List<Intent> {
        val found = mutableListOf<Intent>()
        while (true) found += shadowOf(activity).nextStartedActivity ?: break
        return found
    }

    /** Taps the text in the dialog that the newest resumed dialog fragment shows. */
    fun clickInDialog(text: String) {
        fun find(v: View): View? = if (v is TextView && v.visibility == View.VISIBLE && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(fragments().filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView)!!.performClick()
        idle()
    }

    /** As the system does on a device with its home Wi-Fi: the active network has internet, is not roaming, and each network callback registered so far hears it is available. */
    fun networkAvailable() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        idle()
    }

    /** Clicks the on-screen view whose id is named [idName] (icon buttons and other views without text). */
    fun clickId(idName: String) {
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        views().first { it.id == id }.performClick()
        idle()
    }

    /** Delivers [intent] as the system would: to onNewIntent of the current activity when it is the singleTask target, else to a new activity. */
    fun deliver(intent: Intent): FragmentActivity {
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        if (target.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK || activity.javaClass.name != target.name) {
            return launch(intent.setClassName(context, target.name))
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        idle()
        return activity
    }

    /** Sends the current activity to the background (paused and stopped), as the home button does. */
    fun background() {
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity) }
        idle()
    }

    /** Brings the current activity back from the background. */
    fun foreground() {
        InstrumentationRegistry.getInstrumentation().run { callActivityOnRestart(activity); callActivityOnStart(activity); callActivityOnResume(activity) }
        idle()
    }

    /** Clicks the view whose id is named [idName] in the list row that shows [text] (the row itself if null). */
    fun clickInRow(text: String, idName: String? = null) {
        var row: View = views().first { it is TextView && it.text.toString() == text }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val target = idName?.let { row.findViewById<View>(context.resources.getIdentifier(it, "id", context.packageName)) } ?: row
        target.performClick()
        idle()
    }

    /** Pulls down the first on-screen swipe-refresh layout, as a user's release does: its spinner shows and its listener is told. */
    fun pullToRefresh() {
        val layout = views().filterIsInstance<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>().first()
        layout.isRefreshing = true
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /** The controller of the activity that [launch] built last (for configuration changes). */
    private var controller: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null

    /** Turns the device to the Robolectric [qualifiers] ("+land", "+port") and hands the current activity the new configuration, as the system does. */
    fun rotate(qualifiers: String) {
        org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers)
        activity = controller!!.configurationChange().get()
        idle()
    }

    /** The home tab as a member sees it: the link's top screen, signed in, past the onboarding, the canvas shown. */
    fun homeAsMember() {
        signedInMember()
        waitFor { texts().contains("次へ") }
        step("次へ")
        step("OK")
        waitFor { texts().contains("Recently added") }
    }

    /** As the system does once the current activity has finished itself: it is paused, stopped and destroyed, and [previous] shows again. */
    fun closeFinished(previous: FragmentActivity) {
        check(activity.isFinishing) { "${activity.javaClass.simpleName} has not finished" }
        controller!!.pause().stop().destroy()
        activity = previous
        idle()
    }

    /** Starts on the home link with the config stored, signed in as the member's "Member" profile. */
    fun signedInMember() {
        storeConfig()
        start("jpparavi://home")
        signIn(profile = "Member")
    }
}
