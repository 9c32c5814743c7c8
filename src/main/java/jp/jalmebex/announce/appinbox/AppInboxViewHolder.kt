/*
 * Binds one inbox message and the list's editing flag to a row, and hands a tap anywhere on the
 * row back with that message.
 */
package jp.jalmebex.announce.appinbox

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.announce.databinding.AppInboxAdapterItemBinding
import jp.jalmebex.leanplummanager.InboxMessage

class AppInboxViewHolder(
    private val binding: AppInboxAdapterItemBinding,
    private val onItemClick: (InboxMessage) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InboxMessage, isEditing: Boolean) {
        binding.inboxMessage = item
        binding.isEditing = isEditing
        // Applies the bindings at once, so the row shows the new message now rather than at the
        // next frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            onItemClick(item)
        }
    }
}
