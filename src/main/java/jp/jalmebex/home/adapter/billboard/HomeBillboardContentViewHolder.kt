/*
 * Renders one billboard page and reports taps on it. The pager adapter gives each holder a fixed
 * layout mode, palette index and palette id, then calls bind with an item and that item's index
 * within the palette.
 */
package jp.jalmebex.home.adapter.billboard

import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.home.R
import jp.jalmebex.home.databinding.HomeBillboardContentBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeBillboardContentViewHolder(
    val binding: HomeBillboardContentBinding,
    val itemClick: ((homePaletteObject: HomePaletteObject, position: Int, indexOfPalette: Int, idPalette: String) -> Unit),
    private val isFit: Boolean,
    private val indexOfPalette: Int,
    private val paletteId: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(homePaletteObject: HomePaletteObject, position: Int) {
        with(binding) {
            content = homePaletteObject
            // Fit mode draws the home billboard background edge to edge; otherwise the image gets
            // the thumbnail background and a dp_10 margin on each side.
            if (isFit) {
                homeBillboardImageview.setBackgroundResource(R.drawable.billboard_home_background)
                homeBillboardImageview.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = 0
                    marginEnd = 0
                }
            } else {
                val marginStart = homeBillboardImageview.context.resources
                    .getDimensionPixelOffset(R.dimen.dp_10)
                homeBillboardImageview.setBackgroundResource(R.drawable.thumbnail_background)
                homeBillboardImageview.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.marginStart = marginStart
                    this.marginEnd = marginStart
                }
            }
            root.setOnClickListener {
                // The reported position is one-based: with three items, a page bound at index 1
                // reports 2.
                itemClick.invoke(homePaletteObject, position + 1, indexOfPalette, paletteId)
            }
        }

    }
}
