/*
 * Binds one slider item as a ranked card. Besides the item and its thumbnail, it shows a rank icon
 * chosen from the 1-based rank and shifts that icon sideways by an offset that RankIconType ties
 * to the same rank. A tap reports the item with its rank, the palette index and the palette id.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.android.RankIconType
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.R
import jp.jalmebex.home.databinding.HomeSliderRankingItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeSliderRankingViewHolder(
    private val binding: HomeSliderRankingItemBinding,
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean) : HomeSliderChildViewHolder(binding.root) {

    override fun bind(item: HomePaletteObject, position: Int, homePaletteItem: HomePalette?) {
        binding.content = item
        // Ranks start at 1, so the item at position 0 gets the RankIconType for 1.
        val pos = position + 1
        binding.root.resources.apply {
            // A fixed start padding leaves room on the left for the rank icon's offset.
            binding.root.setPadding(this.getDimensionPixelSize(R.dimen.dp_24), 0, 0, 0)
        }
        binding.homeRankingNumberImageView.setImageResource(RankIconType.valueOf(pos).rankRes)
        binding.homeRankingNumberImageView.setTranslationX(
            binding.root.resources.getDimensionPixelOffset(RankIconType.valueOf(pos).rankOffsetResOnCanvas).toFloat())
        // The number view is handed over first, then the attributes are set, and calcSize runs
        // last once both are in place.
        binding.homeMetaImageview.setNumberImageView(binding.homeRankingNumberImageView)
        binding.homeMetaImageview.setAttributes(item.thumbnail?.small, ArrangedImageView.ViewType.SLIDER.value, content.artType, content.cardSize, isTablet)
        binding.root.setOnClickListener {
            // Unlike the poster and thumbnail holders, this uses the bind-time position, so the
            // reported rank matches the icon drawn.
            itemClick(item, position + 1, indexOfPalette, homePaletteItem?.paletteId.toString())
        }
        binding.homeMetaImageview.calcSize()
        binding.executePendingBindings()
    }
}
