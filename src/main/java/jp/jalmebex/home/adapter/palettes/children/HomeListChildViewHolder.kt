/*
 * Base for list row holders; subclasses implement bind to fill a row from one item and its
 * position.
 */
package jp.jalmebex.home.adapter.palettes.children

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.homeusecase.HomePaletteObject

abstract class HomeListChildViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    abstract fun bind(item: HomePaletteObject, position: Int)
}
