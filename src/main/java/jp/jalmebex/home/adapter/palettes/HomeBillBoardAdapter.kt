/*
 * Feeds billboard palettes into a RecyclerView list. It creates a HomeBillboardViewHolder for each
 * row with the shared click callback, impression sender, home-tab flag and palette index, then
 * binds each row to its HomePalette. When a row's view is attached to the window, the row's
 * current impression goes to the sender if sending is enabled.
 */
package jp.jalmebex.home.adapter.palettes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.FAImpressionSendable
import jp.jalmebex.home.databinding.HomeBillboardItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeBillBoardAdapter(
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val sendable: FAImpressionSendable,
    private val isHomeTab: Boolean = false,
    private val indexOfPalette: Int
) :
    ListAdapter<HomePalette, HomeBillboardViewHolder>(createDiffCallback()) {

    private var indicator: RadioGroup? = null

    /**
     * Runs every time a row re-enters the window, so the sender is asked again on each reattach.
     * getFAImpressionObject returns null when the shown object was already sent in the session.
     */
    override fun onViewAttachedToWindow(holder: HomeBillboardViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (sendable.isSend) {
            sendable.send(holder.getFAImpressionObject(), FAImpressionSendable.Type.BILLBOARD)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBillboardViewHolder {
        val binding = HomeBillboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        indicator = binding.homeBillboardIndicator
        return HomeBillboardViewHolder(binding, itemClick, sendable, isHomeTab, indexOfPalette)
    }

    override fun onBindViewHolder(holder: HomeBillboardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<HomePalette> = object : DiffUtil.ItemCallback<HomePalette>() {
            override fun areItemsTheSame(
                oldItem: HomePalette, newItem: HomePalette
            ): Boolean {
                // Every old and new palette counts as the same item, so DiffUtil leaves updates to
                // areContentsTheSame, which compares the old and new palettes with equals.
                return true
            }

            override fun areContentsTheSame(
                oldItem: HomePalette, newItem: HomePalette
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
