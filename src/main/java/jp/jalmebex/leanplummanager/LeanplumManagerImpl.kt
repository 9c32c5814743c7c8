/*
 * Connects the app to the Leanplum SDK: it starts the SDK with a build-dependent app id and mode,
 * sends user attributes, screen states and events, and reads Leanplum variables into a
 * LeanplumVars snapshot. SDK callbacks are turned into flows: the HomeCommunicationArea action
 * emits HomeCommunication values, the Open URL action sends in-app links to a shared flow and
 * other links to a channel, and inbox changes emit lists of InboxMessage. launch registers this
 * object as the SDK's message display controller and listener, so display callbacks arrive only
 * after it has run. Those callbacks keep shownMap of prioritized messages by message id, which
 * drives dismissal matching and isInAppMessageDisplay.
 */
package jp.jalmebex.leanplummanager

import android.content.Context
import android.net.Uri
import android.os.Build
import com.leanplum.ActionArgs
import com.leanplum.ActionContext
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.Var
import com.leanplum.actions.LeanplumActions
import com.leanplum.actions.MessageDisplayChoice
import com.leanplum.actions.MessageDisplayController
import com.leanplum.actions.MessageDisplayListener
import com.leanplum.actions.internal.ActionsTrigger
import com.leanplum.annotations.Parser
import com.leanplum.callbacks.ActionCallback
import com.leanplum.callbacks.InboxChangedCallback
import com.leanplum.internal.Constants
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.HomeCommunicationValues
import jp.jalmebex.java.LeanplumArgs.ACTION_COLOR
import jp.jalmebex.java.LeanplumArgs.BACKGROUND_COLOR
import jp.jalmebex.java.LeanplumArgs.CLOSE_BUTTON_COLOR
import jp.jalmebex.java.LeanplumArgs.FIRST_ACTION
import jp.jalmebex.java.LeanplumArgs.FIRST_TEXT
import jp.jalmebex.java.LeanplumArgs.FRAME_COLOR
import jp.jalmebex.java.LeanplumArgs.MODAL_HEIGHT
import jp.jalmebex.java.LeanplumArgs.MODAL_WIDTH
import jp.jalmebex.java.LeanplumArgs.MODAL_X_COORDINATE
import jp.jalmebex.java.LeanplumArgs.MODAL_Y_COORDINATE
import jp.jalmebex.java.LeanplumArgs.SECOND_ACTION
import jp.jalmebex.java.LeanplumArgs.SECOND_TEXT
import jp.jalmebex.java.LeanplumArgs.TEXT_COLOR
import jp.jalmebex.java.LeanplumArgs.TITLE
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey.APP_VERSION
import jp.jalmebex.java.LeanplumParamsKey.OS_VERSION
import jp.jalmebex.java.LeanplumParamsKey.PLATFORM
import jp.jalmebex.java.LeanplumParamsKey.SDK_VERSION
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.toString
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

/**
 * Injected implementation of LeanplumManager that is also the SDK's MessageDisplayController and
 * MessageDisplayListener; shownMap, isMessageShown and attributes are mutable state shared across
 * its callbacks.
 */
@Suppress("LargeClass")
class LeanplumManagerImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val deviceService: DeviceService,
    private val buildConfigResolver: BuildConfigResolver,
    private val preferenceRepository: PreferenceRepository,
    private val downloadRepository: DownloadRepository,
) : LeanplumManager, MessageDisplayController, MessageDisplayListener {

    /**
     * The Var objects are defined when the companion is first initialized, so they exist before
     * launch calls Parser.parseVariables.
     */
    companion object {

        // LeanPlum変数
        var enableVideoBeacon = Var.define("enablevideobeacon", false)
        var primaryIdleTime = Var.define("idletime1", 31536000f)
        var secondaryIdleTime = Var.define("idletime2", 31537000f)
        var thirdIdleTime = Var.define("idletime3", 31538000f)
        /**
         * Each iscurrent default is a single string; the variables getter splits it on "|" into a
         * list of meta ids.
         */
        var primaryIsCurrent = Var.define("iscurrent1", "meta_id_with_pipe!")
        var secondaryIsCurrent = Var.define("iscurrent2", "meta_id_with_pipe!")
        var thirdIsCurrent = Var.define("iscurrent3", "meta_id_with_pipe!")

        // LeanPlum User Attribute Key
        private const val FIRST_APP_LAUNCH = "first_app_launch"
        /**
         * Keys written by getAttributes into the attribute map sent with setUserAttributes.
         */
        private const val CURRENT_NUM_DOWNLOADED = "current_num_downloaded"
        private const val SETTING_NOTIFICATION = "setting_notification"

        /**
         * Compared with Leanplum.getUserId() to treat the user as anonymous, in which case inbox
         * reads are skipped.
         */
        const val ANNONYMOUS_USER_ID = "Not Logged In"

        /**
         * Default argument values registered for HomeCommunicationArea, used when a message does
         * not set its own.
         */
        const val TITLE_DEFAULT = "TITLE_DEFAULT"
        const val FIRST_TEXT_DEFAULT = "FIRST_TEXT_DEFAULT"
        const val SECOND_TEXT_DEFAULT = "SECOND_TEXT_DEFAULT"
        const val DEFAULT_TEXT_COLOR = -0xc1ac99
        const val DEFAULT_ACTION_COLOR = -0xdc461b
        const val DEFAULT_BORDER_COLOR = -0x211d1a
        const val DEFAULT_CLOSE_BUTTON_COLOR = -0xdc461b
    }

    /**
     * True only for the "production" or "firetablet_production" flavor combined with the "release"
     * build type; any other combination, including a production debug build, uses development
     * mode.
     */
    private val isProductRelease: Boolean
        get() =
            (
                (buildConfigResolver.flavor == "production") ||
                    (buildConfigResolver.flavor == "firetablet_production")
                ) &&
                (buildConfigResolver.buildType == "release")

    /**
     * The SDK log level is chosen from isDebug, and isProductRelease picks production or
     * development mode for the same app id and access key.
     */
    @Suppress("ComplexMethod")
    override fun launch() {
        // The context, the variables and the app id are set before start, so they are in place
        // when the SDK starts.
        Leanplum.setApplicationContext(appContext)
        Parser.parseVariables(appContext)

        // SDKのデバッグログを有効化
        if (buildConfigResolver.isDebug) {
            Leanplum.setLogLevel(3)
        } else {
            Leanplum.setLogLevel(0)
        }

        val leanplumAppId = buildConfigResolver.leanplumAppId
        val leanplumAccessKey = buildConfigResolver.leanplumAccessKey

        if (isProductRelease) {
            Leanplum.setAppIdForProductionMode(leanplumAppId, leanplumAccessKey)
        } else {
            Leanplum.setAppIdForDevelopmentMode(leanplumAppId, leanplumAccessKey)
        }
        Leanplum.start(appContext)

        // Registered after start, so shouldDisplayMessage, prioritizeMessages and the displayed
        // and dismissed callbacks below come to this instance.
        LeanplumActions.setMessageDisplayController(this)
        LeanplumActions.setMessageDisplayListener(this)
    }

    override fun isStarted(): Boolean = Leanplum.hasStarted()

    /**
     *  LeanPlum で使用されるユーザー属性値を取得する
     */
    private suspend fun getAttributes(isLoggedIn: Boolean): MutableMap<String, Any?> {

        // The shared attributes map is refilled on each call, so the three keys are overwritten
        // rather than added again.
        attributes[FIRST_APP_LAUNCH] = preferenceRepository.getValue(PreferenceKey.FIRST_APP_LAUNCH)

        // An anonymous user always reports 0 downloads; otherwise the count is the size of the
        // first list emitted for videos in COMPLETE state.
        val numberOfDownloads =
            if (!isLoggedIn) {
                0
            } else {
                downloadRepository.findVideosByState(listOf(VideoDownloadStatus.COMPLETE)).first().size
            }
        attributes += Pair(CURRENT_NUM_DOWNLOADED, numberOfDownloads)

        attributes += Pair(SETTING_NOTIFICATION, deviceService.isNotificationPermitted)
        return attributes
    }

    /**
     * Declared after getAttributes but created with the instance, so it already exists when
     * getAttributes runs; getAttributes returns this same map object.
     */
    private val attributes = mutableMapOf<String, Any?>()

    /**
     * An empty userId counts as logged out, which sets the download count to 0; forceContentUpdate
     * then asks the SDK to refresh content for the new user and attributes.
     */
    override suspend fun setUserIdAttributes(userId: String) {
        Leanplum.setUserAttributes(userId, getAttributes(userId.isNotEmpty()))

        Leanplum.forceContentUpdate()
    }

    /**
     * The state name is lowercased, so LeanplumState.HOME is sent as "home"; the overload without
     * params does the same.
     */
    override fun trackScreen(state: LeanplumState, params: Map<String, Any?>) {
        Leanplum.advanceTo(state.name.lowercase(), params)
    }

    override fun trackScreen(state: LeanplumState) {
        Leanplum.advanceTo(state.name.lowercase())
    }

    /**
     * Events are tracked under their lowercased enum name, so the Leanplum dashboard names must be
     * lowercase.
     */
    override fun trackEvent(event: LeanplumEvent) {
        Leanplum.track(event.name.lowercase())
    }

    override fun trackEvent(event: LeanplumEvent, params: Map<String, Any?>) {
        Leanplum.track(event.name.lowercase(), params)
    }

    /**
     * The action is registered when collection starts and re-registered without callbacks when the
     * collector cancels, so messages are delivered only while someone collects.
     */
    override fun callbackHomeCommunication(): Flow<HomeCommunication> = callbackFlow {
        val args = ActionArgs()
            .with(TITLE.key, TITLE_DEFAULT)
            .with(FIRST_TEXT.key, FIRST_TEXT_DEFAULT)
            .with(SECOND_TEXT.key, SECOND_TEXT_DEFAULT)
            .withAction(FIRST_ACTION.key, null)
            .withAction(SECOND_ACTION.key, null)
            .withColor(TEXT_COLOR.key, DEFAULT_TEXT_COLOR)
            .withColor(ACTION_COLOR.key, DEFAULT_ACTION_COLOR)
            .withColor(BACKGROUND_COLOR.key, -1)
            .withColor(FRAME_COLOR.key, DEFAULT_BORDER_COLOR)
            .withColor(CLOSE_BUTTON_COLOR.key, DEFAULT_CLOSE_BUTTON_COLOR)
            .with(MODAL_WIDTH.key, 0)
            .with(MODAL_HEIGHT.key, 0)
            .with(MODAL_X_COORDINATE.key, 0)
            .with(MODAL_Y_COORDINATE.key, 0)

        // Returning true reports the action as handled; the values are built later, once an
        // activity is active.
        val actionCallback: ActionCallback = object : ActionCallback() {
            override fun onResponse(actionContext: ActionContext): Boolean {
                LeanplumActivityHelper.queueActionUponActive {
                    // Captures everything after "URL=" up to the last "}" on the line, so
                    // "{URL=abc}" yields "abc"; with no match the URL becomes an empty string.
                    val regex = "(?<=URL=).*(?=[}])".toRegex()
                    val title = actionContext.stringNamed(TITLE.key) // タイトルです
                    val firstText = actionContext.stringNamed(FIRST_TEXT.key) // 一段落目です
                    val firstAction = actionContext.stringNamed(FIRST_ACTION.key)
                    val firstActionUrl = regex.find(firstAction)?.value ?: ""
                    val secondText = actionContext.stringNamed(SECOND_TEXT.key) // 二段落目です
                    val secondAction = actionContext.stringNamed(SECOND_ACTION.key)
                    val secondActionUrl = regex.find(secondAction)?.value ?: ""
                    // Numeric arguments arrive as Number and are truncated to Int; colors keep
                    // their signed ARGB int form.
                    val textColor = actionContext.numberNamed(TEXT_COLOR.key).toInt()
                    val actionColor = actionContext.numberNamed(ACTION_COLOR.key).toInt()
                    val backgroundColor = actionContext.numberNamed(BACKGROUND_COLOR.key).toInt()
                    val borderColor = actionContext.numberNamed(FRAME_COLOR.key).toInt()
                    val closeButtonColor = actionContext.numberNamed(CLOSE_BUTTON_COLOR.key).toInt()
                    val modalWidth = actionContext.numberNamed(MODAL_WIDTH.key).toInt()
                    val modalHeight = actionContext.numberNamed(MODAL_HEIGHT.key).toInt()
                    val modalXCoordinate = actionContext.numberNamed(MODAL_X_COORDINATE.key).toInt()
                    val modalYCoordinate = actionContext.numberNamed(MODAL_Y_COORDINATE.key).toInt()

                    val homeCommunicationValues = HomeCommunicationValues(
                        title,
                        firstText,
                        firstActionUrl,
                        secondText,
                        secondActionUrl,
                        textColor,
                        actionColor,
                        backgroundColor,
                        borderColor,
                        closeButtonColor,
                        modalWidth,
                        modalHeight,
                        modalXCoordinate,
                        modalYCoordinate,
                    )
                    Timber.i("Leanplum ActionCallback : homeCommunicationValues is $homeCommunicationValues")
                    // trySend does not suspend inside the SDK callback; if the channel cannot take
                    // the value it is dropped.
                    trySend(HomeCommunication(homeCommunicationValues, actionContext))
                }
                return true
            }
        }

        // Dismiss handler that only reports the dismissal as handled.
        val dismissHandler: ActionCallback = object : ActionCallback() {
            override fun onResponse(actionContext: ActionContext): Boolean {
                return true
            }
        }

        // Defining the action again replaces any earlier HomeCommunicationArea definition.
        Leanplum.defineAction("HomeCommunicationArea", 3, args, actionCallback, dismissHandler)

        // Clears the callbacks by redefining the action with null handlers while keeping the same
        // arguments.
        awaitClose {
            Leanplum.defineAction("HomeCommunicationArea", 3, args, null, null)
        }
    }

    /**
     * Replaces the SDK's Open URL action with a handler that pauses the message queue until the
     * dismiss callback resumes it, and dispatches the URL to the app instead of opening it here.
     */
    override fun setupOpenUriAction() {
        val args = ActionArgs()
        Timber.v("setupOpenUriAction: call")
        Leanplum.defineAction(
            "Open URL",
            3,
            args,
            object : ActionCallback() {
                override fun onResponse(context: ActionContext?): Boolean {
                    // Pausing keeps further queued messages from showing while this one is
                    // handled.
                    LeanplumActions.setQueuePaused(true)
                    val key = getContextKey(context)
                    Timber.v("● onResponse: start key=$key")
                    // A missing or non-String URL argument skips dispatch entirely, but the queue
                    // stays paused.
                    val openUrl = context?.args?.get("URL") as? String
                    openUrl?.let {
                        val uri = Uri.parse(openUrl)
                        // Only a query parameter rdl exactly equal to "inapp" selects the in-app
                        // path; for "?rdl=inapp" this is true, and for no rdl or any other value
                        // it is false.
                        val isInAppMessage = uri.getQueryParameter("rdl") == "inapp"
                        val obj = shownMap[key]
                        Timber.v("● onResponse: uri=$uri, isInAppMessage=$isInAppMessage")
                        // dispatchInApp has no replay and a buffer of one, so tryEmit with no
                        // collector succeeds and the message is lost.
                        if (isInAppMessage) {
                            Timber.v("●● onResponse: end dispatchInApp isSuccess=${dispatchInApp.tryEmit(OpenUriMessage(it, context))}")
                        } else {
                            // dispatchOpenUri is a rendezvous channel, so trySend succeeds only
                            // when a collector is already waiting to receive.
                            Timber.v("●● onResponse: end dispatchOpenUri isSuccess=${dispatchOpenUri.trySend(OpenUriMessage(it, context)).isSuccess}")
                        }
                    }
                    return true
                }
            },
            object : ActionCallback() {
                override fun onResponse(context: ActionContext?): Boolean {
                    // InAppMessageが閉じたタイミングでQueueを解除する
                    LeanplumActions.setQueuePaused(false)
                    // Calling actionDismissed runs the message's "Dismiss action" and marks it
                    // dismissed.
                    Timber.v("●● onResponse: dismiss key=${getContextKey(context)}")
                    actionDismissed(context)
                    return true
                }
            },
        )
    }

    /**
     * Redefines Open URL with no arguments and no callbacks, removing the handlers installed by
     * setupOpenUriAction.
     */
    override fun restoreOpenUriAction() {
        val args = ActionArgs()
        Timber.v("restoreOpenUriAction: call")
        Leanplum.defineAction(
            "Open URL",
            3,
            args,
            null,
            null,
        )
    }

    /**
     * Set by onMessageDisplayed and cleared by onMessageDismissed.
     */
    private var isMessageShown = false

    /**
     * Every message is shown; no filtering happens here.
     */
    override fun shouldDisplayMessage(action: ActionContext): MessageDisplayChoice {
        Timber.v("shouldDisplayMessage: key=${getContextKey(action)}")
        // メッセージを表示する
        return MessageDisplayChoice.show()
    }

    /**
     * Keys come from getContextKey, so a context with no message id is stored under "null"; a
     * later message with the same key replaces the earlier one.
     */
    private val shownMap = HashMap<String, ActionContext>()

    /**
     * Records every candidate in shownMap and returns the list unchanged, so the SDK's own order
     * is kept.
     */
    override fun prioritizeMessages(actions: List<ActionContext>, trigger: ActionsTrigger?): List<ActionContext> {
        for (message in actions) {
            val key = getContextKey(message)
            Timber.v("prioritizeMessages: key=$key, trigger.eventName=${trigger?.eventName}")
            shownMap[key] = message
        }
        Timber.v("prioritizeMessages: shownMap.size=${shownMap.size}")
        return actions
    }

    override fun onMessageDisplayed(action: ActionContext) {
        Timber.v("onMessageDisplayed: key=${getContextKey(action)}")
        // メッセージを表示（invokeされた時に呼ばれる)
        isMessageShown = true
    }

    @SuppressWarnings("DEPRECATION")
    override fun onMessageDismissed(action: ActionContext) {
        // A key is removed only when the stored context has the same action name, so dismissing a
        // different action with the same message id leaves the entry in place.
        val key = getContextKey(action)
        Timber.v("onMessageDismissed: target key=$key")
        if (action.actionName() == shownMap.get(key)?.actionName()) {
            shownMap.remove(key)
        }
        Timber.v("onMessageDismissed: shownMap.size=${shownMap.size}")
        // An event goes to dismissInApp only once no recorded message remains and the dismissed
        // action is not Open URL, whose dismissal is handled by its own callback.
        if (shownMap.isEmpty() && (action.actionName() != "Open URL")) {
            dismissInApp.tryEmit(action)
        }
        shownMap.forEach { map ->
            Timber.d("onMessageDismissed: remain key=${map.key}")
        }
        // メッセージを破棄（dismissActionが押されたタイミングで呼ばれる)
        isMessageShown = false
    }

    override fun onActionExecuted(name: String, action: ActionContext) {
        Timber.v("onActionExecuted: key=${getContextKey(action)}")
        // 画面上からユーザー操作によりActionが発火した時に呼ばれる
    }

    /**
     * With extraBufferCapacity 1, tryEmit fails only when a collector has not yet taken the
     * previous value.
     */
    private val dispatchInApp = MutableSharedFlow<OpenUriMessage>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND)

    /**
     * RDL=inAppの場合にベクトルに沿って起動
     */
    override fun onInAppMessageOpened(): SharedFlow<OpenUriMessage> = dispatchInApp.asSharedFlow()

    /**
     * Same buffering as dispatchInApp; collectors receive only contexts emitted while they are
     * subscribed.
     */
    private val dismissInApp = MutableSharedFlow<ActionContext>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND)

    /**
     * RDL=inAppの場合にDismissActionを実行できるように依頼する
     */
    override fun onInAppMessageDismissed(): SharedFlow<ActionContext> = dismissInApp.asSharedFlow()

    /**
     * InApp-MessageがDisplay中か
     */
    override fun isInAppMessageDisplay(): Boolean = shownMap.isNotEmpty()

    /**
     * receiveAsFlow lets only one collector receive each message; several collectors split the
     * messages between them.
     */
    private val dispatchOpenUri = Channel<OpenUriMessage>()

    override fun onOpenUriMessageReceived(): Flow<OpenUriMessage> = dispatchOpenUri.receiveAsFlow()

    /**
     * An anonymous user gets one empty list, and the flow then stays open without a handler until
     * the collector cancels.
     */
    override fun fetchInboxMessages(): Flow<List<InboxMessage>> = callbackFlow {
        if (Leanplum.getUserId() == ANNONYMOUS_USER_ID) {
            trySend(emptyList())
            awaitClose {}
            return@callbackFlow
        }
        val inbox = Leanplum.getInbox()
        val inboxCallback = object : InboxChangedCallback() {
            override fun inboxChanged() {
                // Null entries are dropped and the order is reversed; for messages [A, null, B]
                // the emitted list is [B, A].
                val list = inbox.allMessages().filterNotNull().reversed().map {
                    InboxMessage(
                        messageId = it.messageId,
                        title = it.title,
                        subtitle = it.subtitle,
                        announcedAt = it.deliveryTimestamp.toString(DateFormat.ANNOUNCED_AT),
                        isRead = it.isRead,
                        isChecked = false,
                        action = {
                            it.read()
                        },
                    )
                }
                Timber.i("inboxChanged : $list")
                trySend(list)
            }
        }
        // Lists are emitted only from inboxChanged calls, and the handler is removed when the
        // collector cancels.
        inbox.addChangedHandler(inboxCallback)
        awaitClose {
            inbox.removeChangedHandler(inboxCallback)
        }
    }

    /**
     * Ids with no matching message return null from messageForId and are skipped.
     */
    override fun removeInboxMessages(checkedIds: List<String>) {
        val inbox = Leanplum.getInbox()
        checkedIds.forEach {
            val message = inbox.messageForId(it)
            message?.remove()
        }
    }

    /**
     * Anonymous users always get 0, without reading the inbox.
     */
    override fun getUnreadInboxMessageCount(): Int {
        val unreadCount =
            if (Leanplum.getUserId() != ANNONYMOUS_USER_ID) {
                val inbox = Leanplum.getInbox()
                inbox.unreadCount()
            } else {
                0
            }
        return unreadCount
    }

    /**
     * Built again on every access from the current Var values, so each read reflects the latest
     * synced values; a string without "|" gives a one-element list.
     */
    override val variables: LeanplumVars get() = LeanplumVars(
        enableVideoBeacon = enableVideoBeacon.value(),
        // LeanPlum Video 属性 End Of Seriesまでの時間
        primaryIdleTime = primaryIdleTime.value(),
        // LeanPlum Video 属性 Continue Watchingまでの時間
        secondaryIdleTime = secondaryIdleTime.value(),
        // LeanPlum Video 属性 New Episodeまでの時間
        thirdIdleTime = thirdIdleTime.value(),
        // LeanPlum Video 属性 条件付きメタID　End Of Series
        primaryIsCurrent = primaryIsCurrent.value()
            .split("|"),
        // LeanPlum Video 属性 条件付きメタID　Continue Watching
        secondaryIsCurrent = secondaryIsCurrent.value()
            .split("|"),
        // LeanPlum Video 属性 条件付きメタID　New Episode
        thirdIsCurrent = thirdIsCurrent.value()
            .split("|"),
    )

    /**
     * Returns a new builder each call with app version, OS release, platform and SDK version set,
     * so callers can add their own params.
     */
    override fun getContentOpenParamsBuilder(): LeanplumParamsProvider.Builder = LeanplumParamsProvider.Builder()
        .setParam(APP_VERSION, buildConfigResolver.versionCode)
        .setParam(OS_VERSION, Build.VERSION.RELEASE)
        .setParam(PLATFORM, "Android")
        .setParam(SDK_VERSION, Constants.LEANPLUM_VERSION)

    /**
     * The track params are added after the four common ones and the result is sent as the
     * lowercased CONTENTS_OPEN event.
     */
    override fun sendContentOpenEvent(track: ContentOpenEvent.Track) {
        trackEvent(
            LeanplumEvent.CONTENTS_OPEN,
            params = getContentOpenParamsBuilder().setParams(track.params).build(),
        )
    }

    /**
     * Only the primaryIsCurrent list is checked; the list holds only non-null strings, so a null
     * id never matches.
     */
    override fun isCurrent(parentMetaId: String?): Boolean {
        val vars = variables
        return vars.primaryIsCurrent.contains(parentMetaId)
    }

    /**
     * A null context or a null messageId both produce "null", so such contexts share one key.
     */
    override fun getContextKey(context: ActionContext?): String {
        return context?.messageId.toString()
    }

    /**
     * Runs the message's "Dismiss action", marks the context dismissed and updates it; a null
     * context only logs.
     */
    override fun actionDismissed(actionContext: ActionContext?) {
        Timber.v("★★★ actionDismissed: key=${getContextKey(actionContext)}")
        // Dismiss actionを実行し、ActionContextを破棄して更新する
        actionContext?.runActionNamed("Dismiss action")
        actionContext?.actionDismissed()
        actionContext?.update()
    }

    /**
     * Lets callers pause or resume the SDK message queue directly, the same switch the Open URL
     * callbacks use.
     */
    override fun setQueuePaused(isPause: Boolean) {
        LeanplumActions.setQueuePaused(isPause)
    }
}
