/*
 * Binds a slider cell that ignores its item and position. It shows only a sized image with no
 * source, and a click hands the whole palette to showAllClick.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeMoreItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeSliderMoreViewHolder(
    val binding: HomeMoreItemBinding,
    private val content: PaletteValueContent,
    private val indexOfPalette: Int,
    private val showAllClick: (HomePalette, Int) -> Unit,
    private val isTablet: Boolean
) : HomeSliderChildViewHolder(binding.root) {

    override fun bind(item: HomePaletteObject, position: Int, homePaletteItem: HomePalette?) {
        // The image source is null here, so only the slider view type, art type, card size and
        // tablet flag shape the view.
        binding.homeMetaImageview.setAttributes(
            null,
            ArrangedImageView.ViewType.SLIDER.value,
            content.artType,
            content.cardSize,
            isTablet
        )
        binding.root.setOnClickListener {
            // With a null palette the click does nothing; otherwise showAllClick gets the palette
            // and this holder's palette index.
            homePaletteItem?.let {
                showAllClick(
                    it,
                    indexOfPalette
                )
            }
        }
        binding.executePendingBindings()
    }
}
