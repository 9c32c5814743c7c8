/*
 * Supplies the cells of one slider palette, choosing among five holder kinds for each item.
 * getItemViewType checks, in order, the item's isShowAll flag, the palette's ranking flag and then
 * its art type. The negative constants keep the more and ranking types apart from the non-negative
 * ArtType ordinals, and onCreateViewHolder maps each type back to a binding and a holder. Bind
 * passes the current homePalette to every holder, and only the more holder gets showAllClick.
 */
package jp.jalmebex.home.adapter.palettes.children

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeMoreItemBinding
import jp.jalmebex.home.databinding.HomeSliderKeyartItemBinding
import jp.jalmebex.home.databinding.HomeSliderPosterItemBinding
import jp.jalmebex.home.databinding.HomeSliderRankingItemBinding
import jp.jalmebex.home.databinding.HomeSliderThumbnailItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.java.enums.ArtType

/**
 * Cells of one slider palette. The show-all object gets the "more" cell, a ranking palette gets
 * ranking cells, and any other item a cell of the palette's art type. homePalette is set by the
 * palette holder before each submitList; every bind passes it on.
 */
class HomeSliderChildAdapter(
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int,
    private val showAllClick: (HomePalette, Int) -> Unit,
    private val isTablet: Boolean
) : ListAdapter<HomePaletteObject, HomeSliderChildViewHolder>(createDiffCallback()) {

    /**
     * Null until the palette holder sets it; onBindViewHolder forwards whatever value it holds at
     * bind time, null included.
     */
    var homePalette: HomePalette? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Checked first, so a show-all entry gets the more cell even inside a ranking palette.
            item.isShowAll -> VIEW_TYPE_MORE
            // Ranking overrides the art type: in a ranking palette with poster art, the regular
            // items still use ranking cells.
            content.isRanking -> VIEW_TYPE_RANKING
            else -> ArtType.getTypeOf(content.artType).ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSliderChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type not listed below, including the THUMBNAIL ordinal, falls to the thumbnail
        // holder in the else branch.
        return when (viewType) {
            VIEW_TYPE_MORE -> HomeSliderMoreViewHolder(
                HomeMoreItemBinding.inflate(inflater, parent, false), content, indexOfPalette, showAllClick, isTablet
            )
            VIEW_TYPE_RANKING -> HomeSliderRankingViewHolder(
                HomeSliderRankingItemBinding.inflate(inflater, parent, false), content, itemClick, indexOfPalette, isTablet
            )
            // Ordinals are non-negative, so they never clash with -1 or -2.
            ArtType.POSTER.ordinal -> HomeSliderPosterViewHolder(
                HomeSliderPosterItemBinding.inflate(inflater, parent, false), content, itemClick, indexOfPalette, isTablet
            )
            ArtType.KEYART.ordinal -> HomeSliderKeyartViewHolder(
                HomeSliderKeyartItemBinding.inflate(inflater, parent, false), content, itemClick, indexOfPalette, isTablet
            )
            else -> HomeSliderThumbnailViewHolder(
                HomeSliderThumbnailItemBinding.inflate(inflater, parent, false), content, itemClick, indexOfPalette, isTablet
            )
        }
    }

    override fun onBindViewHolder(holder: HomeSliderChildViewHolder, position: Int) {
        holder.bind(getItem(position), position, homePalette)
    }

    companion object {
        /**
         * Negative so they lie outside the range of ArtType ordinals.
         */
        private const val VIEW_TYPE_MORE = -1
        private const val VIEW_TYPE_RANKING = -2

        fun createDiffCallback() = object : DiffUtil.ItemCallback<HomePaletteObject>() {
            // Matching on isShowAll as well makes a show-all entry and a regular object that share
            // an id count as different items.
            override fun areItemsTheSame(oldItem: HomePaletteObject, newItem: HomePaletteObject): Boolean =
                oldItem.id == newItem.id && oldItem.isShowAll == newItem.isShowAll

            override fun areContentsTheSame(oldItem: HomePaletteObject, newItem: HomePaletteObject): Boolean =
                oldItem == newItem
        }
    }
}
