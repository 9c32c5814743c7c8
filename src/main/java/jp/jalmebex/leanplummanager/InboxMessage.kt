/*
 * Holds one inbox entry's display text, read and checked flags, and an action callback.
 */
package jp.jalmebex.leanplummanager

data class InboxMessage(
    val messageId: String,
    val title: String,
    val subtitle: String,
    val announcedAt: String,
    val isRead: Boolean,
    val isChecked: Boolean,
    val action: () -> Unit
)
