/*
 * Feeds the cells of one list palette to a RecyclerView; ListAdapter diffs each submitted list by
 * object id and then by equality. The view type comes from content.artType mapped through
 * ArtType.getTypeOf, so all rows share one layout. onCreateViewHolder builds the matching holder
 * and gives it the palette content, the wrapped click, the palette index and paletteId. The
 * thumbnail and poster holders also receive isTablet; the keyart holder does not.
 */
package jp.jalmebex.home.adapter.palettes.children

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeListKeyartItemBinding
import jp.jalmebex.home.databinding.HomeListPosterItemBinding
import jp.jalmebex.home.databinding.HomeListThumbnailItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.java.enums.ArtType

/**
 * Cells of one list palette. The palette's art type picks the cell layout; paletteId is set by the
 * palette holder before each submitList and is reported with every cell click.
 */
class HomeListChildAdapter(
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean
) : ListAdapter<HomePaletteObject, HomeListChildViewHolder>(createDiffCallback()) {

    var paletteId: String = ""

    /**
     * Replaces the holder's palette string with paletteId read at click time, so a click reports
     * the value set by the latest palette bind.
     */
    private val clickWithCurrentPalette: (HomePaletteObject, Int, Int, String) -> Unit =
        { item, first, second, _ -> itemClick(item, first, second, paletteId) }

    /**
     * Computed on every call from content, which is fixed for the adapter's life, so every
     * position yields the same type.
     */
    override fun getItemViewType(position: Int): Int = ArtType.getTypeOf(content.artType).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeListChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ordinal index round-trips the type from getItemViewType. An exhaustive when without
        // else means these three branches cover all ArtType constants.
        return when (ArtType.values()[viewType]) {
            ArtType.THUMBNAIL -> HomeListThumbnailViewHolder(
                HomeListThumbnailItemBinding.inflate(inflater, parent, false),
                content, clickWithCurrentPalette, indexOfPalette, isTablet, paletteId
            )
            ArtType.POSTER -> HomeListPosterViewHolder(
                HomeListPosterItemBinding.inflate(inflater, parent, false),
                content, clickWithCurrentPalette, indexOfPalette, isTablet, paletteId
            )
            ArtType.KEYART -> HomeListKeyartViewHolder(
                HomeListKeyartItemBinding.inflate(inflater, parent, false),
                content, clickWithCurrentPalette, indexOfPalette, paletteId
            )
        }
    }

    override fun onBindViewHolder(holder: HomeListChildViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<HomePaletteObject>() {
            // Items match on id alone, so equal ids with different fields count as a content
            // change, not a new item.
            override fun areItemsTheSame(oldItem: HomePaletteObject, newItem: HomePaletteObject): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: HomePaletteObject, newItem: HomePaletteObject): Boolean =
                oldItem == newItem
        }
    }
}
