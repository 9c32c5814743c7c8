/*
 * Feeds a list of HomePalette values into HomeListPaletteViewHolder rows. Every holder it creates
 * gets the same content, callbacks, palette index and tablet flag from this adapter's constructor,
 * so only the bound palette differs from row to row. Diffing runs through the companion's callback
 * whenever a new list is submitted.
 */
package jp.jalmebex.home.adapter.palettes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeListItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeListAdapter(
    private val content: PaletteValueContent,
    private val itemClick: (item: HomePaletteObject, index: Int, paletteIndex: Int, paletteId: String) -> Unit,
    private val showAllClick: (HomePalette, Int) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean
) : ListAdapter<HomePalette, HomeListPaletteViewHolder>(createDiffCallback()) {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the returned view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeListPaletteViewHolder {
        val binding =
            HomeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeListPaletteViewHolder(
            binding,
            content,
            itemClick,
            showAllClick,
            indexOfPalette,
            isTablet
        )
    }

    override fun onBindViewHolder(holder: HomeListPaletteViewHolder, position: Int) {
        // getItem reads from the list that was last submitted and diffed by ListAdapter.
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Built in the companion so it can be passed to the superclass constructor before any
         * instance state exists.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<HomePalette>() {
            override fun areContentsTheSame(
                oldItem: HomePalette,
                newItem: HomePalette
            ): Boolean {
                // Contents are compared through HomePalette's equals, so a palette that compares
                // equal is not rebound.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: HomePalette,
                newItem: HomePalette
            ): Boolean {
                return true
            }
        }
    }
}
