/*
 * Common base for grid cell holders; each subclass implements bind to fill its view from one item
 * and its position.
 */
package jp.jalmebex.home.adapter.palettes.children

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.homeusecase.HomePaletteObject

abstract class HomeGridChildViewHolder(root: View) : RecyclerView.ViewHolder(root){
    abstract fun bind(item: HomePaletteObject, position: Int)
}
