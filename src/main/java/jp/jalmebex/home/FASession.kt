/*
 * Holds a session ID and the meta IDs already sent; it expires once more than 30 minutes have
 * passed since creation.
 */
package jp.jalmebex.home

import androidx.collection.ArraySet
import java.util.concurrent.TimeUnit

data class FASession(val id: String, private val createdDate: Long) {
    /**
     * Kept outside the constructor, so data-class equality ignores it and a copy starts with an
     * empty set.
     */
    private val sentMetaIds = ArraySet<Int>()

    val isExpired: Boolean
        get() = (System.currentTimeMillis() - createdDate) > TimeUnit.MINUTES.toMillis(30)

    fun addSentMetaIds(metaIds: List<Int>) {
        sentMetaIds.addAll(metaIds)
    }

    fun isSent(metaId: Int): Boolean = sentMetaIds.contains(metaId)
}
