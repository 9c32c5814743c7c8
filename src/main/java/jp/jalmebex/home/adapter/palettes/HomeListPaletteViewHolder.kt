/*
 * Shows one palette as a titled strip whose items scroll sideways in a nested RecyclerView fed by
 * HomeListChildAdapter. The constructor picks a layout manager from the row count and adds a
 * decoration that spaces each item by its column and row; both read content, which is fixed per
 * holder. bind then fills the header and description, submits the palette's objects with its
 * paletteId, and wires or removes the show-all click on the title.
 */
package jp.jalmebex.home.adapter.palettes

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.R
import jp.jalmebex.home.adapter.palettes.children.HomeListChildAdapter
import jp.jalmebex.home.databinding.HomeListItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.java.HorizontalPosition
import jp.jalmebex.java.VerticalPosition

class HomeListPaletteViewHolder(
    private val binding: HomeListItemBinding,
    internal val content: PaletteValueContent,
    private val itemClick: (item: HomePaletteObject, index: Int, paletteIndex: Int, paletteId: String) -> Unit,
    private val showAllClick: (HomePalette, Int) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder from the constructor arguments; later bind calls change only its
     * paletteId and list.
     */
    private val homeListChildAdapter: HomeListChildAdapter by lazy {
        HomeListChildAdapter(content, itemClick, indexOfPalette, isTablet)
    }

    init {
        binding.listPalette.metaRecyclerview.apply {
            adapter = homeListChildAdapter
            // One row uses a horizontal LinearLayoutManager that prefetches 4 items ahead. More
            // rows use a horizontal GridLayoutManager whose span count is the number of rows, so
            // items fill each column top to bottom before moving right.
            val mlayoutManager = if (content.numOfRows == 1) {
                LinearLayoutManager(binding.listPalette.metaRecyclerview.context, RecyclerView.HORIZONTAL, false ).also {
                    it.initialPrefetchItemCount = 4
                }
            } else {
                GridLayoutManager(
                    binding.listPalette.metaRecyclerview.context,
                    content.numOfRows,
                    GridLayoutManager.HORIZONTAL, false )
            }
            layoutManager = mlayoutManager
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Fails with an exception for a view that has no layout position yet, rather
                    // than computing offsets for it.
                    val idx = getChildLayoutPosition(view)
                    if (idx == RecyclerView.NO_POSITION) {
                        throw IndexOutOfBoundsException("HomePaletteViewHolder getChildLayoutPosition returns -1")
                    }
                    // Start and end are decided from the position, the row count and the total
                    // item count of this layout pass. Start items get a wider dp_8 left gap, end
                    // items get a dp_6 right gap, and all other items get dp_2 on both sides.
                    val horizontalPosition = HorizontalPosition(idx, content.numOfRows, state.itemCount)
                    val left: Int
                    val right: Int
                    // The start check runs first, so an item that passes both checks gets the
                    // start gaps.
                    when {
                        horizontalPosition.isStartItem() -> {
                            left = view.context.resources.getDimensionPixelSize(R.dimen.dp_8)
                            right = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                        }
                        horizontalPosition.isEndItem() -> {
                            left = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                            right = view.context.resources.getDimensionPixelSize(R.dimen.dp_6)
                        }
                        else -> {
                            left = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                            right = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                        }
                    }
                    // Vertical placement depends only on the position and the row count. The top
                    // row has no top gap and the bottom row has no bottom gap, so neighbouring
                    // rows are two dp_2 gaps apart.
                    val verticalPosition = VerticalPosition(idx, content.numOfRows)
                    val top: Int
                    val bottom: Int
                    // isTopItem is tested first, so an item that passes both tests gets a bottom
                    // gap but no top gap.
                    when {
                        verticalPosition.isTopItem() -> {
                            top = 0
                            bottom = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                        }
                        verticalPosition.isBottomItem() -> {
                            top = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                            bottom = 0
                        }
                        else -> {
                            top = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                            bottom = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                        }
                    }
                    outRect.left = left
                    outRect.right = right
                    outRect.top = top
                    outRect.bottom = bottom
                }
            })
        }
    }

    fun bind(item: HomePalette) {
        binding.listPalette.paletteTitleTextview.text = item.header
        binding.listPalette.paletteDescriptionTextview.text = item.description

        // The description is set to GONE for a null or whitespace-only value so it takes no space.
        // It is set back to VISIBLE otherwise, because the view may be recycled from a palette
        // that had no description.
        binding.listPalette.paletteDescriptionTextview.visibility = if (item.description.isNullOrBlank()) View.GONE else View.VISIBLE

        // A null objects list leaves the child adapter's previous list, and its paletteId,
        // untouched.
        item.objects?.let {
            homeListChildAdapter.paletteId = item.paletteId.toString()
            homeListChildAdapter.submitList(it)
        }
        // Flushes pending binding work now, after the child list has been submitted.
        binding.executePendingBindings()

        // Only an explicit true hides the show-all affordance. Null or false attach a click that
        // passes this palette and the holder's fixed palette index.
        if (item.hideAll == true) {
            binding.listPalette.paletteTitleTextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.listPalette.paletteTitleTextview.setOnClickListener(null)
        } else {
            binding.listPalette.paletteTitleTextview.setOnClickListener { showAllClick(item, indexOfPalette) }
        }
    }
}
