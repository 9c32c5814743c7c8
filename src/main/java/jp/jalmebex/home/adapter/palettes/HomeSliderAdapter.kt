/*
 * Feeds a list of HomePalette values into slider palette holders and reports impressions for them.
 * Every holder gets the same content, click callbacks, palette index and header that were passed
 * to the adapter, and bind hands it one palette. Impressions go through the shared sendable. A
 * SLIDER impression is sent shortly after a holder is attached. A SLIDER_SCROLL impression is sent
 * each time a holder calls back because its inner list now starts at a different item. Both sends
 * carry whatever getFAImpressionObject returns at that moment, which may be null.
 */
package jp.jalmebex.home.adapter.palettes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.home.FAImpressionSendable
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeSliderItemBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeSliderAdapter(
    private val content: PaletteValueContent,
    private val itemClick: ((item: HomePaletteObject, i: Int, indexOfPalette: Int, title: String) -> Unit),
    private val showAllClick: ((item: HomePalette, indexOfPalette: Int) -> Unit),
    private val sendable: FAImpressionSendable,
    private val indexOfPalette: Int,
    private val isTablet: Boolean,
    private val structureHeader: String?
) : ListAdapter<HomePalette, HomeSliderPaletteViewHolder>(createDiffCallback()) {

    /**
     * Background scope used only for the attach-time sends, whose launches run on the main thread.
     */
    private val delayScope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * Shared by every holder; isSend is checked on each scroll callback, not once when the adapter
     * is built.
     */
    private val sliderScrolled: ((HomeSliderPaletteViewHolder) -> Unit) = {
        if (sendable.isSend) sendable.send(it.getFAImpressionObject(), FAImpressionSendable.Type.SLIDER_SCROLL)
    }

    override fun onViewAttachedToWindow(holder: HomeSliderPaletteViewHolder) {
        super.onViewAttachedToWindow(holder)
        // isSend is read only here, at attachment; the delayed send below does not check it again.
        if (!sendable.isSend) return
        delayScope.launch(Dispatchers.Main) {
            // Waits 100 ms so the holder's completely visible positions are read some time after
            // attachment rather than at the moment it happens.
            delay(100)
            sendable.send(holder.getFAImpressionObject(), FAImpressionSendable.Type.SLIDER)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSliderPaletteViewHolder {
        return HomeSliderPaletteViewHolder(
            binding = HomeSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            content = content,
            itemClick = itemClick,
            showAllClick = showAllClick,
            sliderScrolled = sliderScrolled,
            indexOfPalette = indexOfPalette,
            isTablet = isTablet,
            structureHeader = structureHeader
        )
    }

    override fun onBindViewHolder(holder: HomeSliderPaletteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<HomePalette>() {
            override fun areItemsTheSame(
                oldItem: HomePalette,
                newItem: HomePalette
            ): Boolean {
                // Any two palettes count as the same item, so the equality check below alone
                // decides whether a matched palette is rebound.
                return true
            }

            override fun areContentsTheSame(
                oldItem: HomePalette,
                newItem: HomePalette
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
