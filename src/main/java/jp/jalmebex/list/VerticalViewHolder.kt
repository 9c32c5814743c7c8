/*
 * Binds a PaletteVerticalItem into a RecyclerView row and sizes its thumbnail to the screen. On
 * each bind, the item and its favorite flag go into the data binding, clicks are routed to the two
 * constructor callbacks, and setImageViewSize computes the thumbnail size before the binding is
 * flushed. The width starts twenty margins narrower than the screen and grows until the 160:111
 * height passes the usable height below the system bars, margins and padding.
 */
package jp.jalmebex.list

import android.graphics.Point
import android.util.DisplayMetrics

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.java.WindowSize
import jp.jalmebex.list.databinding.ListVerticalViewholderBinding

import timber.log.Timber

class VerticalViewHolder(
    val binding: ListVerticalViewholderBinding,
    private val onItemClick: (PaletteVerticalItem, Int) -> Unit,
    private val onFavoriteClick: (Int, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind item
     * @param item item to bind
     * @param position position
     */
    fun bind(item: PaletteVerticalItem, position: Int) {
        binding.apply {
            this.item = item
            this.isFavorite = item.isFavorite
            // The click sends item.id with the binding's current isFavorite, read when tapped, so
            // a later change to the binding's flag is what gets reported; null counts as false.
            this.favoriteButtonLayout.favoriteButton.setOnClickListener {
                onFavoriteClick.invoke(item.id, binding.isFavorite ?: false)
            }
            setImageViewSize()
            root.setOnClickListener {
                onItemClick(item, position)
            }
            // Forces the pending binding values onto the views immediately, so the recycled row
            // shows this item before it is laid out.
            executePendingBindings()
        }
    }

    /**
     * Set image view size
     *
     */
    private fun setImageViewSize() {
        val context = binding.root.context
        // 表示領域の取得(横幅・縦幅・マージン・ステータスバーの高さ)
        val res = context.resources
        val metrics: DisplayMetrics = res.displayMetrics
        val point: Point = WindowSize.getNavigationBarSize(context)!!
        val navigationY = point.y.toFloat()
        val statusBarHeight = WindowSize.getStatusBarHeight(context)
        val abHeight = WindowSize.getActionBarHeight(context)
        val displayW = metrics.widthPixels
        val displayH = metrics.heightPixels
        val marginW: Float = res.getDimension(R.dimen.dp_16)
        val marginH: Float = res.getDimension(R.dimen.dp_16)
        val paddingH = res.getDimension(R.dimen.dp_16)
        val aspect = IMAGE_ASPEC_HEIGHT / IMAGE_ASPEC_WIDTH

        Timber.d("setImageViewSize: ★★★ display(w, h)=($displayW, $displayH)")
        Timber.d("setImageViewSize: ★★★ margin(w, h)=($marginW, $marginH)")
        Timber.d("setImageViewSize: ★★★ aspect=$aspect")
        Timber.d("setImageViewSize: ★★★ paddingHeight=$paddingH")
        Timber.d("setImageViewSize: ★★★ statusBarHeight=$statusBarHeight")

        //アクションバーも加味する必要あり
        val imageRangeHeight
                = displayH - (statusBarHeight + abHeight + navigationY) - (marginH * 2f + paddingH * 2f)
        Timber.d("setImageViewSize: ★★★ imageRangeHeight=$imageRangeHeight")

        //マージン10個分を減算しての領域計算
        val dividedMaxCount = 10
        // Each pass subtracts one margin per side, so width grows by 2 * marginW; the first size
        // whose height tops imageRangeHeight is kept, and after nine passes the margin is one
        // marginW. With marginW 40, displayW 1080 and imageRangeHeight 900, widths 280, 360, 440,
        // 520, 600 give heights up to 864.9, and 680 gives 980.2, which stops the loop.
        var tmpMarginWidth: Float = marginW * dividedMaxCount.toFloat()
        var calcW: Float = displayW - tmpMarginWidth * 2f
        var calcH: Float = calcW * aspect
        Timber.d("setImageViewSize: ★★★ init calc(w, h)=($calcW, $calcH)")
        //マージンを1つずつ減算しつつ、画像高さが指定サイズを超えるまで繰り返す
        for (i in 1 until dividedMaxCount) {
            Timber.d("setImageViewSize: ★★★ tmpMarginWidth=$tmpMarginWidth")
            Timber.d("setImageViewSize: ★★★ calc(w, h)=($calcW, $calcH)")

            //計算値が指定サイズ（計算された余白）を上回る場合 -> ループ処理終了
            if (calcH > imageRangeHeight) {
                break
            }
            tmpMarginWidth -= marginW
            calcW = displayW - tmpMarginWidth * 2f
            calcH = calcW * aspect
        }
        Timber.d("setImageViewSize: ★★★ calc end")
        Timber.d("setImageViewSize: ★★★★★ tmpMarginWidth=$tmpMarginWidth")
        Timber.d("setImageViewSize: ★★★★★ calc(w, h)=($calcW, $calcH)")

        val layoutParams = binding.verticalListThumbnail.layoutParams
        // Fractions are dropped by toInt, e.g. 680x980.2 becomes 680x980; setting layoutParams
        // again triggers the new layout.
        layoutParams.width = calcW.toInt()
        layoutParams.height = calcH.toInt()
        binding.verticalListThumbnail.layoutParams = layoutParams
    }

    /**
     * The ratio 160 / 111, about 1.44, is height per unit of width.
     */
    companion object {
        /** IMAGE_ASPEC_WIDTH */
        val IMAGE_ASPEC_WIDTH = 111f
        /** IMAGE_ASPEC_HEIGHT */
        val IMAGE_ASPEC_HEIGHT = 160f
    }

}
