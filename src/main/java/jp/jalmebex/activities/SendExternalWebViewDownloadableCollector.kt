/*
 * Copies a HomeMeta's downloadable flag into a shared BooleanRef, treating null as false.
 */
package jp.jalmebex.activities

import jp.jalmebex.model.home.HomeMeta
import kotlin.jvm.internal.Ref

internal class SendExternalWebViewDownloadableCollector(private val isDownloadable: Ref.BooleanRef) {
    fun collect(meta: HomeMeta) {
        isDownloadable.element = meta.isDownloadable ?: false
    }
}
