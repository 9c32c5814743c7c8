/*
 * Binds one slider item as a thumbnail card. It sets the item on the layout binding and passes the
 * small thumbnail, slider view type, art type, card size and tablet flag to the image view. A tap
 * reports the item, its 1-based current adapter position, the palette index and the palette id.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeSliderThumbnailItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeSliderThumbnailViewHolder(
    private val binding: HomeSliderThumbnailItemBinding,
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
            itemClick(item, bindingAdapterPosition + 1, indexOfPalette, homePaletteItem?.paletteId.toString())
        }
        // Applies the bound values at once instead of on the next frame, so a recycled view
        // doesn't briefly show the previous item.
        binding.executePendingBindings()
    }
}
