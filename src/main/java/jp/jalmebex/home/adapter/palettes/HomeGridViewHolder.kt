/*
 * Hosts one palette shown as a fixed grid: a nested RecyclerView driven by HomeGridChildAdapter,
 * with its column count chosen from the palette's art type, card size and whether the device is a
 * tablet. The constructor wires the child adapter and a spacing decoration once. bind then sets
 * the title, the show-all click and the span count, and submits at most numOfRows × spanCount
 * objects. spanCount is shared by the decoration and bind, so both agree on where rows start and
 * end.
 */
package jp.jalmebex.home.adapter.palettes

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.R
import jp.jalmebex.home.adapter.palettes.children.HomeGridChildAdapter
import jp.jalmebex.home.databinding.HomeGridItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.java.enums.ArtType
import jp.jalmebex.java.enums.ViewType

class HomeGridViewHolder(
    private val binding: HomeGridItemBinding,
    internal val content: PaletteValueContent,
    private val itemClick: (item: HomePaletteObject, index: Int, paletteIndex: Int, paletteId: String) -> Unit,
    private val showAllClick: (HomePalette, Int) -> Unit,
    private val indexOfPalette: Int,
    private val isTablet: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first use inside init, so each holder owns one child adapter for its lifetime.
     * Its artType and paletteIndex are fixed then and do not change when bind receives another
     * palette.
     */
    private val homeGridChildAdapter: HomeGridChildAdapter by lazy {
        HomeGridChildAdapter(
            artType = ArtType.getTypeOf(content.artType),
            itemClick = itemClick, paletteIndex = indexOfPalette
        )
    }

    /**
     * Column count, computed once from the constructor's content. Non-grid view types and unknown
     * art types give 0, which bind treats as "leave the layout manager's span count as is", and
     * which also makes bind submit an empty list.
     */
    internal val spanCount: Int by lazy {
        val artType = ArtType.getTypeOf(content.artType)
        val isGrid = content.viewType == ViewType.GRID.type
        when {
            !isGrid -> 0
            artType == ArtType.THUMBNAIL -> getThumbnailSpanCount(content.cardSize)
            artType == ArtType.POSTER -> getPosterSpanCount(content.cardSize)
            artType == ArtType.KEYART -> getKeyartSpanCount(content.cardSize)
            else -> 0
        }
    }

    init {
        binding.homeMetaRecyclerview.apply {
            adapter = homeGridChildAdapter
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {

                        // Reads the position from the nested RecyclerView itself. A view with no
                        // layout position stops layout with an exception instead of getting
                        // offsets.
                        val idx = getChildLayoutPosition(view)
                        if (idx == RecyclerView.NO_POSITION) {
                            throw IndexOutOfBoundsException("HomeGridViewHolder getChildLayoutPosition returns -1")
                        }

                        outRect.left = view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                        // Only the first row, meaning positions below spanCount, has no top gap.
                        outRect.top = when (idx < spanCount) {
                            true -> 0
                            else -> view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                        }
                        // Every row but the last gets a bottom gap: with spanCount 3 and numOfRows
                        // 2 the limit is 3, so positions 0–2 get dp_2 and positions 3–5 get 0.
                        // With spanCount 0, every item gets a top gap and none gets a bottom gap.
                        outRect.bottom = when (
                            idx < spanCount * content.numOfRows - spanCount
                        ) {
                            true -> view.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                            else -> 0
                        }
                    }
                }
            )
        }
    }

    fun bind(item: HomePalette) {
        binding.apply {
            // Inside apply the receiver is the binding, so this assigns the layout's content
            // variable, not the holder's content property.
            this.content = item
            // The cast is nullable, so a layout manager other than GridLayoutManager keeps its own
            // span count.
            if (spanCount > 0) (homeMetaRecyclerview.layoutManager as? GridLayoutManager)?.spanCount =
                spanCount
            // hideAll is nullable; only an explicit true removes the title's drawables and click,
            // while null counts as showing the link.
            if (item.hideAll == true) {
                binding.homePaletteTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.homePaletteTitle.setOnClickListener(null)
            } else {
                binding.homePaletteTitle.setOnClickListener { showAllClick(item, indexOfPalette) }
            }
        }
        // Flushes the bound values now, so the title reflects this palette before the child list
        // is submitted, which matters when the holder is recycled.
        binding.executePendingBindings()
        item.objects?.let {
            // Caps the list at the grid's capacity, so 2 rows × 3 columns shows the first 6
            // objects. A null objects list leaves the previous contents in place.
            it.take(content.numOfRows * spanCount).let {
                homeGridChildAdapter.paletteId = item.paletteId.toString()
                homeGridChildAdapter.submitList(it)
            }
        }
    }

    /**
     * Columns per card size for thumbnails: tablets get one more column than phones, and a missing
     * or unknown size falls back to the medium value.
     */
    private fun getThumbnailSpanCount(cardSize: String?): Int {
        return when (cardSize) {
            "small" -> if (isTablet) 4 else 3
            "medium" -> if (isTablet) 3 else 2
            "large" -> if (isTablet) 2 else 1
            else -> if (isTablet) 3 else 2
        }
    }

    /**
     * Same pattern for posters, which get one column more than thumbnails at each size.
     */
    private fun getPosterSpanCount(cardSize: String?): Int {
        return when (cardSize) {
            "small" -> if (isTablet) 5 else 4
            "medium" -> if (isTablet) 4 else 3
            "large" -> if (isTablet) 3 else 2
            else -> if (isTablet) 4 else 3
        }
    }

    /**
     * Key art uses the fewest columns; medium, large and any other size all share one value.
     */
    private fun getKeyartSpanCount(cardSize: String?): Int {
        return when (cardSize) {
            "small" -> if (isTablet) 3 else 2
            "medium", "large" -> if (isTablet) 2 else 1
            else -> if (isTablet) 2 else 1
        }
    }
}
