/*
 * Shows one slider palette: a title, an optional description and a nested horizontal list of the
 * palette's objects. It also reports which of those objects are completely on screen. The
 * constructor sets up the nested list once, with a lazily made child adapter, a layout manager
 * chosen by content.numOfRows, a scroll listener and a spacing decoration. bind then fills the
 * title, the description and the child adapter for each palette. getFAImpressionObject returns
 * data only after bind has given the child adapter a palette.
 */
package jp.jalmebex.home.adapter.palettes

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.home.FAImpressionChildObject
import jp.jalmebex.home.FAImpressionObject
import jp.jalmebex.home.FASessionManager
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.R
import jp.jalmebex.home.adapter.palettes.children.HomeSliderChildAdapter
import jp.jalmebex.home.databinding.HomeSliderItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.java.HorizontalPosition
import jp.jalmebex.java.VerticalPosition
import timber.log.Timber

class HomeSliderPaletteViewHolder(
    private val binding: HomeSliderItemBinding,
    private val content: PaletteValueContent,
    private val itemClick: ((item: HomePaletteObject, i: Int, indexOfPalette: Int, title: String) -> Unit),
    private val showAllClick: ((item: HomePalette, indexOfPalette: Int) -> Unit),
    private val sliderScrolled: ((HomeSliderPaletteViewHolder) -> Unit),
    private val indexOfPalette: Int,
    private val isTablet: Boolean,
    private val structureHeader: String?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * First accessed in init, when it becomes the nested list's adapter, so each holder keeps one
     * child adapter across binds.
     */
    private val homeSliderChildAdapter by lazy {
        HomeSliderChildAdapter(
            content = content,
            itemClick = itemClick,
            indexOfPalette = indexOfPalette,
            showAllClick = showAllClick,
            isTablet = isTablet,
        )
    }

    init {
        val recyclerView = binding.sliderPalette.metaRecyclerview
        recyclerView.adapter = homeSliderChildAdapter

        val numOfRows = content.numOfRows
        val layoutManager = with(recyclerView) {
            when (numOfRows) {
                // One row uses a plain horizontal list. More rows use a horizontal grid with
                // numOfRows as its span count, so items fill each column before moving to the
                // next.
                1 -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    .apply {
                        // Lets the outer list prefetch four child items when it prefetches this
                        // nested list.
                        initialPrefetchItemCount = 4
                    }
                else -> GridLayoutManager(context, numOfRows, RecyclerView.HORIZONTAL, false)
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll callbacks that arrive while the list is idle, such as those after a
                // layout pass, are ignored.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                    || recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    val layoutManager1 = recyclerView.layoutManager

                    val firstVisibleItemPosition =
                        if (layoutManager1 is LinearLayoutManager) layoutManager1.findFirstCompletelyVisibleItemPosition()
                        else if (layoutManager1 is GridLayoutManager) layoutManager1.findFirstCompletelyVisibleItemPosition()
                        else -1
                    // Fires only when the first completely visible position changes. Starting from
                    // 0, scrolling until item 2 is first fires once, and further scrolling while 2
                    // stays first fires nothing. A value of -1, meaning no item is completely
                    // visible, is skipped.
                    if (firstVisibleItemPosition != -1 && currentVisibleItemPosition != firstVisibleItemPosition) {
                        currentVisibleItemPosition = firstVisibleItemPosition
                        sliderScrolled.invoke(this@HomeSliderPaletteViewHolder)
                    }
                }
            }
        })

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Offsets depend on the layout position; a view without one makes this throw
                // instead of getting zero offsets.
                val i = recyclerView.getChildLayoutPosition(view)
                if (i == RecyclerView.NO_POSITION) throw IndexOutOfBoundsException("HomePaletteViewHolder getChildLayoutPosition returns -1")
                // HorizontalPosition, built from the position, row count and item count, picks the
                // spacing. Start items get dp_10 on the left, end items get dp_10 on the right,
                // and all others get dp_4 on the left.
                val horizontalPosition = HorizontalPosition(i, numOfRows, state.itemCount)

                val left: Int
                val right: Int
                when {
                    horizontalPosition.isStartItem() -> {
                        left = view.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                        right = view.context.resources.getDimensionPixelSize(R.dimen.dp_0)
                    }
                    horizontalPosition.isEndItem() -> {
                        left = view.context.resources.getDimensionPixelSize(R.dimen.dp_0)
                        right = view.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                    }
                    else -> {
                        left = view.context.resources.getDimensionPixelSize(R.dimen.dp_4)
                        right = view.context.resources.getDimensionPixelSize(R.dimen.dp_0)
                    }
                }


                // VerticalPosition, built from the position and row count, picks the spacing. Top
                // items get dp_2 below, bottom items get dp_2 above, and the others get dp_2 on
                // both sides.
                val verticalPosition = VerticalPosition(i, numOfRows)
                val top: Int
                val bottom: Int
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
                outRect.top = top
                outRect.right = right
                outRect.bottom = bottom
            }
        })
    }

    /**
     * Last position reported to sliderScrolled. It is read only in scroll callbacks, which run
     * after construction, so the init block above can refer to it.
     */
    private var currentVisibleItemPosition = 0

    /**
     * Returns the impression object for the visible items not yet sent in this session, or null.
     */
    fun getFAImpressionObject(): FAImpressionObject? {
        // Null when the child adapter has no palette, when the palette lacks objects or a
        // paletteId, or when every visible object is already marked sent in the current session.
        return homeSliderChildAdapter.homePalette?.run {
            val visibleItemPositions: List<Int> = this@HomeSliderPaletteViewHolder.visibleItemPositions
            val homePaletteObjects = objects
            val paletteId = paletteId
            if (!homePaletteObjects.isNullOrEmpty() && paletteId != null) {
                val list: ArrayList<FAImpressionChildObject> = arrayListOf()
                // Object indices are matched against nested list positions. For example, with
                // positions 2 to 4 visible and object 3 already sent, objects 2 and 4 are added
                // with xPosition 2 and 4 and yPosition indexOfPalette.
                for ((i, obj) in homePaletteObjects.withIndex()) {
                    if (visibleItemPositions.contains(i) && !FASessionManager.getSession().isSent(obj.id)) {
                        list.add(
                            FAImpressionChildObject(
                                paletteObject = obj,
                                xPosition = i,
                                yPosition = indexOfPalette,
                            )
                        )
                    }
                }
                return@run if (list.isNotEmpty()) {
                    // Carries the palette's own header, even when structureHeader is the shown
                    // title.
                    return@run FAImpressionObject(paletteId, header, list)
                } else {
                    null
                }
            }
            return@run null
        }
    }

    /**
     * Positions of the completely visible items.
     */
    private val visibleItemPositions
        get() = try {
            // Builds the inclusive range from the first to the last completely visible position,
            // and leaves it empty when first is greater than last. Any exception is logged and
            // also yields an empty list.
            val list = ArrayList<Int>()
            with(binding.sliderPalette.metaRecyclerview.layoutManager) {
                val first =
                    if (this is LinearLayoutManager) findFirstCompletelyVisibleItemPosition()
                    else if (this is GridLayoutManager) findFirstCompletelyVisibleItemPosition()
                    else -1
                val last =
                    if (this is LinearLayoutManager) findLastCompletelyVisibleItemPosition()
                    else if (this is GridLayoutManager) findLastCompletelyVisibleItemPosition()
                    else -1
                if (first <= last) {
                    for (i in first..last) list.add(i)
                }
                list
            }
        } catch (e: Exception) {
            Timber.e(e)
            ArrayList()
        }

    fun bind(item: HomePalette) {
        // A non-null structureHeader replaces each palette's own header as the title.
        if (structureHeader != null) {
            binding.sliderPalette.paletteTitleTextview.text = structureHeader
        } else {
            binding.sliderPalette.paletteTitleTextview.text = item.header
        }
        binding.sliderPalette.paletteDescriptionTextview.text = item.description
        // The description is hidden when it is null, empty or only whitespace.
        binding.sliderPalette.paletteDescriptionTextview.isVisible = !item.description.isNullOrBlank()
        val objects = item.objects
        // The child adapter's palette and list change only when objects is non-null; otherwise the
        // previously bound palette stays and getFAImpressionObject keeps reading it.
        if (objects != null) {
            homeSliderChildAdapter.homePalette = item
            homeSliderChildAdapter.submitList(objects)
        }
        // Applies pending data binding changes now rather than on the next frame.
        binding.executePendingBindings()

        // Only hideAll equal to true removes the title's drawables and click. Null or false makes
        // a title click call showAllClick with this palette.
        if (item.hideAll == true) {
            binding.sliderPalette.paletteTitleTextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.sliderPalette.paletteTitleTextview.setOnClickListener(null)
        } else {
            binding.sliderPalette.paletteTitleTextview.setOnClickListener {
                showAllClick.invoke(item, indexOfPalette)
            }
        }
    }
}
