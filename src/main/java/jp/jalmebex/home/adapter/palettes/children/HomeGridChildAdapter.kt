/*
 * Supplies the cells of one grid palette to a RecyclerView through ListAdapter, which compares
 * each submitted list with the previous one by object id and then by equality. Every position
 * reports the ordinal of the constructor's art type as its view type, so onCreateViewHolder
 * inflates one binding kind for the whole palette. Each holder gets the wrapped click, the palette
 * index and the paletteId value current when the holder is created. onBindViewHolder then binds
 * each object together with its position.
 */
package jp.jalmebex.home.adapter.palettes.children

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.databinding.HomeGridKeyartItemBinding
import jp.jalmebex.home.databinding.HomeGridPosterItemBinding
import jp.jalmebex.home.databinding.HomeGridThumbnailItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.java.enums.ArtType

/**
 * Cells of one grid palette. The art type picks the cell layout for every item; paletteId is set
 * by the palette holder before each submitList and is reported with every cell click.
 */
class HomeGridChildAdapter(
    private val artType: ArtType,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val paletteIndex: Int
) : ListAdapter<HomePaletteObject, HomeGridChildViewHolder>(createDiffCallback()) {

    var paletteId: String = ""

    /**
     * Wraps itemClick so that the fourth argument is replaced by paletteId as read when the click
     * fires, not the string the holder passed. A holder created before paletteId changed still
     * reports the newer id.
     */
    private val cellClick: (HomePaletteObject, Int, Int, String) -> Unit =
        { item, first, second, _ -> itemClick(item, first, second, paletteId) }

    /**
     * Returns the same value for every position, so RecyclerView keeps a single pool of holders.
     * For example, a POSTER palette returns ArtType.POSTER.ordinal everywhere.
     */
    override fun getItemViewType(position: Int): Int = artType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGridChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexes values() with the ordinal to turn it back into the enum. With no else branch,
        // the compiler accepts this when only these three branches cover every ArtType constant.
        return when (ArtType.values()[viewType]) {
            ArtType.THUMBNAIL -> HomeGridThumbnailViewHolder(
                HomeGridThumbnailItemBinding.inflate(inflater, parent, false), cellClick, paletteIndex, paletteId
            )
            ArtType.POSTER -> HomeGridPosterViewHolder(
                HomeGridPosterItemBinding.inflate(inflater, parent, false), cellClick, paletteIndex, paletteId
            )
            ArtType.KEYART -> HomeGridKeyartViewHolder(
                HomeGridKeyartItemBinding.inflate(inflater, parent, false), cellClick, paletteIndex, paletteId
            )
        }
    }

    override fun onBindViewHolder(holder: HomeGridChildViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<HomePaletteObject>() {
            // Identity is the object id alone, so a changed object that keeps its id is rebound in
            // place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: HomePaletteObject, newItem: HomePaletteObject): Boolean =
                oldItem.id == newItem.id

            // Relies on HomePaletteObject equality. When this returns false for a matched id, that
            // position goes through onBindViewHolder again.
            override fun areContentsTheSame(oldItem: HomePaletteObject, newItem: HomePaletteObject): Boolean =
                oldItem == newItem
        }
    }
}
