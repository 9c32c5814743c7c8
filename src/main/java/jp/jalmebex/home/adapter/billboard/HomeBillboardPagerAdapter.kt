/*
 * Feeds a billboard ViewPager2 from one HomePalette. When there is more than one object, it
 * repeats them over many pages so paging seems endless. A modulo folds each page index back into
 * the object list, and each holder receives the click callback along with the palette's index and
 * id.
 */
package jp.jalmebex.home.adapter.billboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.home.databinding.HomeBillboardContentBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeBillboardPagerAdapter(
    private val homePalette: HomePalette,
    private val itemClick: ((homePaletteObject: HomePaletteObject, position: Int, indexOfPalette: Int, idPalette: String) -> Unit),
    private val isHomeTab: Boolean,
    private val indexOfPalette: Int
) : RecyclerView.Adapter<HomeBillboardContentViewHolder>() {

    /**
     * Counted once at construction; a null object list counts as zero.
     */
    private val itemSize = homePalette.objects.orEmpty().size

    override fun getItemCount(): Int = when {
        // Return a huge number of pages, to simulate infinite scrolling
        itemSize > 1 -> {
            // With 3 objects this gives 3000 pages; with 0 or 1 the real count is used, so
            // onBindViewHolder never takes a modulo by zero.
            itemSize * 1000
        }
        else -> itemSize
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeBillboardContentViewHolder {
        return HomeBillboardContentViewHolder(
            HomeBillboardContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            itemClick,
            isHomeTab && itemSize == 1,
            indexOfPalette,
            homePalette.paletteId.toString()
        )
    }

    override fun onBindViewHolder(holder: HomeBillboardContentViewHolder, position: Int) {
        // Page 4 of a 3-object palette binds object 1 and passes index 1.
        holder.bind(homePalette.objects.orEmpty()[position % itemSize], position % itemSize)
    }

    fun getPalette(): HomePalette {
        return this.homePalette
    }
}
