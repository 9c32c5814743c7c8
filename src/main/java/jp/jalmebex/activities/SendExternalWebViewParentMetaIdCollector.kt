/*
 * Writes each emitted parent meta id, null included, into the shared ref.
 */
package jp.jalmebex.activities

import kotlin.jvm.internal.Ref

internal class SendExternalWebViewParentMetaIdCollector(private val parentMetaId: Ref.ObjectRef<Int?>) {
    fun collect(integer: Int?) {
        parentMetaId.element = integer
    }
}
