/*
 * Binds one poster list row. The palette content settings, tablet flag, palette index and id are
 * fixed per holder, so every row it binds shares them.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeListPosterItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeListPosterViewHolder(
    private val binding: HomeListPosterItemBinding,
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int, private val isTablet: Boolean, private val paletteId: String
): HomeListChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int) {
        binding.content = item
        // The image attributes come from the small thumbnail plus the palette's art type and card
        // size, with the tablet flag last.
        binding.homeMetaImageview.setAttributes(
            item.thumbnail?.small,
            ArrangedImageView.ViewType.LIST.value,
            content.artType,
            content.cardSize,
            isTablet
        )
        // Each click reports the item, its one-based adapter position read at click time, the
        // palette index and the palette id.
        binding.root.setOnClickListener {
            itemClick(
                item,
                bindingAdapterPosition + 1,
                indexOfPalette,
                paletteId
            )
        }
        binding.executePendingBindings()
    }
}
