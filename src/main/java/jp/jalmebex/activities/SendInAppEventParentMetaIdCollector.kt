/*
 * Stores each emitted parent meta id, null included, in the shared ref.
 */
package jp.jalmebex.activities

import kotlin.jvm.internal.Ref

internal class SendInAppEventParentMetaIdCollector(private val parentMeta: Ref.ObjectRef<Int?>) {
    fun collect(integer: Int?) {
        this.parentMeta.element = integer
    }
}
