/*
 * Binds one keyart list row. The item goes into the data binding, and the image view is set up for
 * the list view type with the palette's art type and card size. A click reports the item along
 * with the palette details.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeListKeyartItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeListKeyartViewHolder(
    private val binding: HomeListKeyartItemBinding,
    private val content: PaletteValueContent,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val indexOfPalette: Int, private val paletteId: String
): HomeListChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int) {
        binding.content = item
        // Passes the small thumbnail, which is null when the item has no thumbnail. Unlike the
        // poster and thumbnail rows, no tablet flag is given.
        binding.homeMetaImageview.setAttributes(
            item.thumbnail?.small,
            ArrangedImageView.ViewType.LIST.value,
            content.artType,
            content.cardSize
        )
        binding.root.setOnClickListener {
            itemClick(
                item,
                bindingAdapterPosition + 1,
                indexOfPalette,
                paletteId
            )
        }
        // Runs pending bindings now so the row is complete before it is shown.
        binding.executePendingBindings()
    }
}
