/*
 * Shows one palette as a titled section, with its objects in a nested RecyclerView in list or grid
 * form.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.search.databinding.SearchFavoriteViewholderBinding

class SearchFavoriteViewHolder(
    val binding: SearchFavoriteViewholderBinding,
    private val isGrid: Boolean,
    private val onItemClick: (SearchContent) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One item adapter per holder, attached in init, so rebinding only submits a new list.
     */
    private val itemAdapter: SearchFavoriteItemAdapter by lazy {
        SearchFavoriteItemAdapter(onItemClick, isGrid)
    }

    init {
        binding.searchFavoriteRecyclerview.adapter = itemAdapter
    }

    fun bind(palette: Palette) {
        with(binding) {
            title.text = palette.header
            executePendingBindings()
            // Null objects become an empty list, and any object without meta maps to a metaId 0
            // placeholder.
            itemAdapter.submitList((palette.objects ?: emptyList()).map { PaletteObject ->
                SearchContent.invoke(PaletteObject)
            })
        }
    }
}
