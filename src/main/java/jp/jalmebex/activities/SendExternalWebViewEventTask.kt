/*
 * Sends a content-open event for an external-webview deep link. The uri's last path segment is the
 * content id. Two flows fill shared refs with the parent meta id and the downloadable flag. The
 * event is sent only after both flows have finished collecting.
 */
package jp.jalmebex.activities

import android.net.Uri

import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.ContentOpenEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class SendExternalWebViewEventTask constructor(
    private val uri: Uri,
    private val activity: TopActivity
) {
    suspend fun run() {
        // A missing last segment and a non-numeric one both throw NumberFormatException before any
        // flow starts.
        val id = uri.lastPathSegment?.toInt() ?: throw NumberFormatException()
        val parentMetaId = Ref.ObjectRef<Int?>()
        val isDownloadable = Ref.BooleanRef()
        // The "rdl" query value, when present, replaces "external_webview" as the referrer shelf
        // name.
        val viaParam = uri.getQueryParameter("rdl")
        // Errors from either flow are logged and swallowed, so the event still goes out with the
        // refs' defaults: a null parent id and false.
        activity.deepLinkManager.getParentMeta(id)
            .catch { SendExternalWebViewParentMetaErrorHandler().onError(it) }
            .collectLatest { SendExternalWebViewParentMetaIdCollector(parentMetaId).collect(it) }
        activity.deepLinkManager.getHomeMeta(id)
            .catch { SendExternalWebViewHomeMetaErrorHandler().onError(it) }
            .collectLatest { it?.let { SendExternalWebViewDownloadableCollector(isDownloadable).collect(it) } }
        activity.leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.DeeplinkExternalWebView(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = id,
                    parentMetaId = parentMetaId.element,
                    enableDownload = isDownloadable.element,
                    referrerShelfName = viaParam ?: "external_webview"
                )
            )
        )
    }
}
