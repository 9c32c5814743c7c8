/*
 * Lists SeriesItem rows with data binding. The adapter holds one description flag that each holder
 * reads when it binds, so setDescriptionVisible must rebind all rows for the flag to reach them.
 * Clicks report the row's current adapter position rather than the bind-time one passed to bind.
 */
package jp.jalmebex.android

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.databinding.ListSeriesViewholderBinding
import jp.jalmebex.java.MetaType

/**
 * Series and recommend rows. A row click calls listener with (metaId, parentId, metaType,
 * isDownloadable, position). Descriptions show only after setDescriptionVisible(true).
 */
class SeriesListAdapter(
    private val listener: (
        metaId: Int,
        parentId: Int?,
        metaType: MetaType,
        isDownloadable: Boolean,
        position: Int
    ) -> Unit,
) : ListAdapter<SeriesItem, SeriesListAdapter.SeriesViewHolder>(createDiffCallback()) {

    /**
     * Read by the inner holders at bind time; it starts false, so descriptions stay hidden until
     * they are turned on.
     */
    private var isDescriptionVisible = false

    /**
     * Rows already shown are bound again, so the change applies to them too.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDescriptionVisible(isVisible: Boolean) {
        isDescriptionVisible = isVisible
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SeriesViewHolder(
            ListSeriesViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) =
        holder.bind(getItem(position), position)

    /**
     * Inner so that bind can read the adapter's flag and listener directly.
     */
    inner class SeriesViewHolder(
        private val binding: ListSeriesViewholderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SeriesItem, position: Int) {
            binding.content = item
            binding.isDescriptionVisible = isDescriptionVisible
            binding.root.setOnClickListener {
                // The position is read at click time, so it stays correct after rows move;
                // NO_POSITION means the holder is no longer tied to the adapter's data, and the
                // click is ignored.
                val currentPosition = bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener(item.id, item.parentId, item.metaType, item.isDownloadable, currentPosition)
            }
            // Applies the bound values now instead of on the next frame, so a recycled row never
            // shows the previous item's content.
            binding.executePendingBindings()
        }
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<SeriesItem> =
            object : DiffUtil.ItemCallback<SeriesItem>() {
                override fun areItemsTheSame(oldItem: SeriesItem, newItem: SeriesItem): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: SeriesItem, newItem: SeriesItem): Boolean =
                    oldItem == newItem
            }
    }
}
