/*
 * Lists inbox messages, diffed by messageId, and passes the shared editing flag to each holder on
 * bind so that every row matches the adapter's mode; clicks go to onItemClick.
 */
package jp.jalmebex.announce.appinbox

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.announce.databinding.AppInboxAdapterItemBinding
import jp.jalmebex.leanplummanager.InboxMessage

class AppInboxAdapter(
    private val onItemClick: (InboxMessage) -> Unit
) : ListAdapter<InboxMessage, AppInboxViewHolder>(createDiffCallback()) {

    /**
     * Every row shows its check box while editing, so a change rebinds them all.
     */
    var isEditing: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInboxViewHolder {
        val binding = AppInboxAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppInboxViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: AppInboxViewHolder, position: Int) {
        // The flag is read at each bind, so rows created before a mode change show the current
        // mode once they are rebound.
        holder.bind(getItem(position), isEditing)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<InboxMessage>() {
            // Messages are matched by messageId, so a message whose fields change is updated in
            // place; equals then decides whether its row is rebound.
            override fun areItemsTheSame(oldItem: InboxMessage, newItem: InboxMessage) = oldItem.messageId == newItem.messageId
            override fun areContentsTheSame(oldItem: InboxMessage, newItem: InboxMessage) = oldItem == newItem
        }
    }
}
