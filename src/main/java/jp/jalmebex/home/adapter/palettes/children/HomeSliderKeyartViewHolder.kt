/*
 * Binds one keyart slider cell. Unlike the grid and list holders, it takes the palette id from the
 * palette passed to bind, not from its constructor.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeSliderKeyartItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeSliderKeyartViewHolder(
    private val binding: HomeSliderKeyartItemBinding,
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int, private val isTablet: Boolean
) : HomeSliderChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int, homePaletteItem: HomePalette?) {

        binding.content = item
        // Uses the slider view type instead of the list one, along with the palette's art type,
        // card size and tablet flag.
        binding.homeMetaImageview.setAttributes(
            item.thumbnail?.small,
            ArrangedImageView.ViewType.SLIDER.value,
            content.artType,
            content.cardSize,
            isTablet
        )
        binding.root.setOnClickListener {
            itemClick(
                item,
                bindingAdapterPosition + 1,
                indexOfPalette,
                homePaletteItem?.paletteId.toString()
            )
        }
        binding.executePendingBindings()
    }
}
