/*
 * Binds one billboard palette to a row that holds a ViewPager2 and a RadioGroup page indicator.
 * bind skips palettes with no objects. It rebuilds the indicator only when the object count is in
 * 2..15, differs from the current button count, and the palette is not a dummy; it then installs a
 * new pager adapter, page transformer and page callback. The callback keeps currentRealPosition
 * and the checked radio button in step with the selected page, and sends a scroll impression once
 * a scroll settles. getFAImpressionObject reads currentRealPosition to build the impression for
 * the object on screen.
 */
package jp.jalmebex.home.adapter.palettes

import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import jp.jalmebex.home.FAImpressionChildObject
import jp.jalmebex.home.FAImpressionObject
import jp.jalmebex.home.FAImpressionSendable
import jp.jalmebex.home.FASessionManager
import jp.jalmebex.home.R
import jp.jalmebex.home.adapter.billboard.HomeBillboardPagerAdapter
import jp.jalmebex.home.databinding.HomeBillboardItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

/**
 * Items in the Billboard palette
 */
class HomeBillboardViewHolder(
    private val binding: HomeBillboardItemBinding,
    private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
    private val sendable: FAImpressionSendable,
    private val isHomeTab: Boolean,
    private val indexOfPalette: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The last scroll state the page callback saw, used to detect a change from settling to idle.
     */
    private var billboardScrollState = ViewPager2.SCROLL_STATE_IDLE
    /**
     * Index into palette.objects of the page on screen. bind does not reset it, so only
     * onPageSelected changes it.
     */
    private var currentRealPosition = 0
    /**
     * The page callback of the last bind, replaced on the next one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(palette: HomePalette) {
        val objectVal = palette.objects
        if (objectVal.isNullOrEmpty()) {
            return
        }
        val itemSize = palette.objects?.size!!
        // Example: 3 objects and an empty indicator give 3 buttons. A rebind with the same 3
        // objects keeps the existing buttons and their checked state. 1 or 16 objects add no
        // buttons.
        if (itemSize in 2..MAX_PRESENTABLE_ITEM_SIZE &&
            itemSize != binding.homeBillboardIndicator.childCount &&
            !palette.isDummy
        ) {
            binding.homeBillboardIndicator.removeAllViews()
            setupIndicator(itemSize)
        }
        setupViewPager(itemSize, palette)
    }

    private fun setupIndicator(itemSize: Int) {
        for (i in 0 until itemSize) {
            RadioButton(binding.root.context).apply {
                // Each button's id equals its object index, and onPageSelected looks it up with
                // findViewById to check the matching button.
                id = i
                isClickable = false
                setBackgroundResource(R.drawable.selector_radio_button_custom)
                buttonDrawable = StateListDrawable()
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    width = resources.getDimensionPixelSize(R.dimen.dp_10)
                    height = resources.getDimensionPixelSize(R.dimen.dp_2)
                    val pxOfTopMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                    val pxOfHorizontalMargin = resources.getDimensionPixelSize(R.dimen.dp_4)
                    setMargins(pxOfHorizontalMargin, pxOfTopMargin, pxOfHorizontalMargin, pxOfTopMargin)
                }
                if (i == 0) {
                    isChecked = true
                }

                binding.homeBillboardIndicator.visibility = View.VISIBLE
                binding.homeBillboardIndicator.addView(this)
            }
        }
    }

    private fun setupViewPager(itemSize: Int, palette: HomePalette) {
        binding.homeBillboardViewpager.apply {
            adapter = HomeBillboardPagerAdapter(palette, itemClick, isHomeTab, indexOfPalette)
            // Starts in the middle of the pager adapter's item count, without animation.
            // onPageSelected maps any pager position back to an object index with modulo.
            setCurrentItem((this.adapter as HomeBillboardPagerAdapter).itemCount / 2, false)
            offscreenPageLimit = 2
            // The then-branch is empty, so the transformer is set in every case except a home-tab
            // palette with a single object.
            if (isHomeTab && itemSize <= 1) else {
                val res = binding.root.context.resources
                val nextItemVisibleMargin = res.getDimensionPixelOffset(R.dimen.home_billboard_margin)
                val displayOffset = res.getDimensionPixelOffset(R.dimen.home_billboard_offset)
                // Shifts each page by its offset from the centre. For example, a margin of 16 px,
                // an offset of 8 px and position 1 give translationX = -(16 + 16) × 1 = -32 px,
                // which pulls neighbouring pages inward.
                setPageTransformer { page, position ->
                    page.translationX = -((nextItemVisibleMargin + (displayOffset * 2)) * position)
                }
            }
            // Removes the callback from the previous bind, so the reused pager has only one
            // callback registered and each event is handled once.
            pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // A scroll counts as finished only on a change from settling to idle; reaching
                    // idle from any other state sends nothing.
                    if (state == ViewPager2.SCROLL_STATE_IDLE &&
                        billboardScrollState == ViewPager2.SCROLL_STATE_SETTLING
                    ) {
                        onPageScrollFinished()
                    }
                    billboardScrollState = state
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Example: with 4 objects, pager position 10 gives 10 % 4 = 2, so button 2 is
                    // checked. The ?. skips the update when no indicator buttons exist.
                    currentRealPosition = position % itemSize
                    binding.homeBillboardIndicator.findViewById<RadioButton>(currentRealPosition)?.isChecked =
                        true
                }

                /**
                 * Sends the scroll impression (FA) once the pager has settled after a scroll.
                 */
                private fun onPageScrollFinished() {
                    if (sendable.isSend) {
                        sendable.send(getFAImpressionObject(), FAImpressionSendable.Type.BILLBOARD_SCROLL)
                    }
                }
            }.also { registerOnPageChangeCallback(it) }
            binding.executePendingBindings()
        }
    }

    /**
     * Returns null when the pager holds no HomeBillboardPagerAdapter, when the palette has no id
     * or no objects, or when the session already records the shown object's id as sent. Otherwise
     * the impression carries only the shown object, with its index and this palette's index.
     */
    fun getFAImpressionObject(): FAImpressionObject? {
        val adapter = binding.homeBillboardViewpager.adapter
        if (adapter is HomeBillboardPagerAdapter) {
            val palette = adapter.getPalette()
            val paletteId = palette.paletteId
            val objects = palette.objects
            if (paletteId != null && objects != null) {
                val index = currentRealPosition
                val obj = objects[index]
                if (FASessionManager.getSession().isSent(obj.id).not()) {
                    return FAImpressionObject(
                        paletteId,
                        palette.header,
                        listOf(
                            FAImpressionChildObject(
                                obj,
                                index,
                                indexOfPalette
                            )
                        )
                    )
                }
            }
        }
        return null
    }


    companion object {
        private const val MAX_PRESENTABLE_ITEM_SIZE = 15
    }
}
