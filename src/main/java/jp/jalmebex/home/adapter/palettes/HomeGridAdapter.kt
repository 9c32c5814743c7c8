/*
 * Feeds grid palettes into a RecyclerView list. It creates a HomeGridViewHolder for each row with
 * the shared content, the item and show-all callbacks, the palette index and the tablet flag, then
 * binds each row to its HomePalette.
 */
package jp.jalmebex.home.adapter.palettes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeGridItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

/**
 * Items in the Grid palette
 */
class HomeGridAdapter(
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val showAllClick: (HomePalette, Int) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean,
) : ListAdapter<HomePalette, HomeGridViewHolder>(createDiffCallback()) {

    /**
     * Every holder receives the same callbacks, content and indexOfPalette, so all rows of this
     * adapter share one palette index.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGridViewHolder {
        val binding = HomeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeGridViewHolder(
            binding,
            content,
            itemClick,
            showAllClick,
            indexOfPalette,
            isTablet
        )
    }

    override fun onBindViewHolder(holder: HomeGridViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<HomePalette> = object : DiffUtil.ItemCallback<HomePalette>() {
            override fun areItemsTheSame(oldItem: HomePalette, newItem: HomePalette): Boolean {
                // All palettes match as the same item, so updates are decided by
                // areContentsTheSame, which compares the old and new palettes with equals.
                return true
            }

            override fun areContentsTheSame(oldItem: HomePalette, newItem: HomePalette): Boolean {
                return oldItem == newItem
            }
        }
    }
}
