/*
 * Base for slider cell holders. Bind also takes the enclosing palette, which may be null, so cells
 * can use palette data while binding.
 */
package jp.jalmebex.home.adapter.palettes.children

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

abstract class HomeSliderChildViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    abstract fun bind(item: HomePaletteObject, position: Int, homePaletteItem: HomePalette?)
}
