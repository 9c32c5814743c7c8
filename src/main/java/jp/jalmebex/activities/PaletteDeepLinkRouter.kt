package jp.jalmebex.activities

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.model.palettes.Palette
import timber.log.Timber

class PaletteDeepLinkRouter(
    private val activity: TopActivity,
    private val uri: Uri,
    private val intent: Intent,
    private val isNewIntent: Boolean,
    private val paletteId: String,
    private val title: String?
) {
    /**
     * The tracking test parses as ((flags and NEW_TASK) == NEW_TASK && (flags and CLEAR_TASK) !=
     * CLEAR_TASK) || isNewIntent, all under inapp != "true"; for example flags holding both
     * NEW_TASK and CLEAR_TASK with isNewIntent false send no event.
     */
    fun route(palette: Palette?) {
        if (null != palette) {
            // A null palette skips the login check; a logged-out user with a palette gets
            // LoginActivity carrying the full URI as new_uri, and nothing is tracked or navigated.
            if (!activity.deepLinkManager.isLoggedIn()) {
                val loginIntent = Intent(activity, LoginActivity::class.java).apply {
                    putExtra("new_uri", uri.toString())
                }
                activity.startActivity(loginIntent)
                return
            }
        }
        // Track only external launches: a new task that was not cleared, or a re-delivered intent
        if (uri.getQueryParameter("inapp") != "true" && (intent.flags and 
                Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK &&
                intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != Intent.FLAG_ACTIVITY_CLEAR_TASK ||
                isNewIntent)) {
            // Only the event type differs between branches; both target the palette id, and only
            // this one passes a shelf name.
            if (activity.deepLinkManager.isInAppDeeplink(uri)) {
                Timber.v("isValidPaletteDeepLink: isValidPaletteDeepLink")
                // The id is converted with convertIdToInt. rsn prefers title, then the
                // palette name, then "inapp".
                activity.leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.DeeplinkInApp(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = activity.convertIdToInt(paletteId),
                            referrerShelfName = title ?: palette?.name ?: "inapp",
                        )
                    )
                )
            } else {
                Timber.v("isValidPaletteDeepLink: ★★★ Call Track.DeeplinkEditorialList")
                // This branch also converts the id with convertIdToInt.
                activity.leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.DeeplinkEditorialList(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = activity.convertIdToInt(paletteId)
                        )
                    )
                )
            }
        }
        // Any value other than "vertical" selects the editorial paths.
        val layout = activity.deepLinkManager.getMbListLayoutValue()
        activity.currentFragment?.findNavController()?.run {
            val path = if (layout == "vertical") "special_palette_vertical_list" else "special_editorial"
            // With a palette, its fields become query parameters, nulls become empty strings or
            // false, and inapp=true is added.
            val newUri = if (palette != null) {
                Uri.parse("app://$path/${palette.idKey}").buildUpon()
                    .appendQueryParameter("title", palette.header ?: "")
                    .appendQueryParameter("palette_context", palette.values?.context ?: "")
                    .appendQueryParameter("is_badge_visible", (palette.values?.badgeOnList ?: false).toString())
                    .appendQueryParameter("title_type", palette.values?.titleType ?: "")
                    .appendQueryParameter("text_area", palette.values?.textArea ?: "")
                    .appendQueryParameter("tips", palette.values?.tips ?: "")
                    .appendQueryParameter("recommend_key", palette.values?.recommendKey ?: "")
                    .appendQueryParameter("inapp", "true")
                    .build()
            } else {
                val rawPath = if (layout == "vertical") "palette_vertical_list" else "editorial"
                Uri.parse("app://$rawPath/$paletteId").buildUpon().run {
                    if (title != null) appendQueryParameter("rsn", title)
                    build()
                }
            }
            // Aliases the constructor's intent, so its data is overwritten before handleDeepLink.
            val deeplinkIntent = intent
            deeplinkIntent.data = newUri
            handleDeepLink(deeplinkIntent)
        }
    }
}
