/*
 * Binds one slider item as a poster card. The item goes to the layout binding, and the item's
 * small thumbnail goes to the arranged image view together with the palette's art type, card size
 * and the tablet flag. A tap reports the item, its 1-based adapter position, the palette index and
 * the palette id.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeSliderPosterItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeSliderPosterViewHolder(
    val binding: HomeSliderPosterItemBinding,
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean) : HomeSliderChildViewHolder(binding.root) {

    override fun bind(item: HomePaletteObject, position: Int, homePaletteItem: HomePalette?) {
        binding.content = item
        binding.homeMetaImageview.setAttributes(item.thumbnail?.small,
            ArrangedImageView.ViewType.SLIDER.value,
            content.artType,
            content.cardSize,
            isTablet)
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // reported position follows later moves. A null palette gives the id text "null".
            itemClick(item, bindingAdapterPosition + 1, indexOfPalette, homePaletteItem?.paletteId.toString())
        }
        binding.executePendingBindings()
    }
}
