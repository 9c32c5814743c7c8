/*
 * Sizes an image view from three string attributes and the device width, then loads the image
 * through Glide at exactly that size. setAttributes parses the strings into enums with fallback
 * defaults, stores them, sets the redraw flag and requests layout. onMeasure then picks a width
 * formula by view type and art type, derives the height from an aspect ratio chosen by art type,
 * and starts the load. Until setAttributes has run, measurement is left to the superclass, so
 * onMeasure does not read the lateinit fields before they are set. Subclasses may replace the
 * width calculation and can read cardSize and isTablet.
 */
package jp.jalmebex.android

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 画像を表示するViewクラスです。
 * ViewType, ArtType, CardSize, デバイスサイズによって画像のサイズの計算をします。
 * また、画角をImageViewに収めるためにFitCenterをGlideで行っています。
 */
open class ArrangedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Stays false until setAttributes has assigned every lateinit field, and nothing here resets
     * it afterwards.
     */
    private var canRedraw: Boolean = false

    /**
     * Spacing from the dp_4 dimension resource in whole pixels, resolved on first use; each width
     * formula subtracts a multiple of it before splitting the width into columns.
     */
    private val margin: Int by lazy {
        context.resources.getDimensionPixelSize(jp.jalmebex.android.R.dimen.dp_4)
    }

    /**
     * BindingAdapterよりImageの取得、サイズの決定に使うデータをセットする関数。
     *
     * @param url 画像表示をするためのURL
     * @param viewType 画像表示箇所。List表示向け画像か、Slider表示向け画像か
     * @param artType 画像タイプ。主にサムネイル向け画像かポスター向け画像か
     * @param cardSize 表示サイズ。Large, Medium, Smallなどある
     * @param isTablet タブレット端末である場合、特殊の計算が必要です。
     */
    fun setAttributes(url: String?, viewType: String?, artType: String?, cardSize: String?, isTablet: Boolean = false) {
        // A null URL becomes empty, which loadImage treats as nothing to load.
        this.url = url ?: ""
        // Null or unmatched strings fall back: view type to SLIDER, art type to THUMBNAIL, card
        // size to MEDIUM.
        this.viewType = ViewType.getTypeOf(viewType)
        this.artType = ArtType.getTypeOf(artType)
        this.cardSize = CardSize.getSizeOf(cardSize)
        this.isTablet = isTablet
        // Set only after all fields are assigned; requestLayout forces a measure pass even when
        // the parent's specs are unchanged.
        canRedraw = true
        requestLayout()
    }

    protected lateinit var cardSize: CardSize
    protected var isTablet: Boolean = false
    private lateinit var artType: ArtType
    private lateinit var viewType: ViewType
    private lateinit var url: String

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width comes from the whole screen, not from the parent's spec, so the image size does
        // not depend on its container.
        val deviceWidth = resources.displayMetrics.widthPixels

        if (canRedraw) {
            val width = calculateWidthByAttributes(deviceWidth)
            // Example: THUMBNAIL ratio 0.56 on width 400 gives (400 * 0.56).toInt() = 224.
            val height = (width * aspectRatioByCardSize()).toInt()
            setMeasuredDimension(width, height)
            // A load is started on every measure pass, with Glide asked for exactly these pixels.
            loadImage(width, height)
            // Keeps the parent's modes but substitutes the computed sizes; super.onMeasure then
            // sets the final dimension, replacing the call above, so under a non-exact mode the
            // result can differ from width and height.
            val mw = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec))
            val mh = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec))
            super.onMeasure(mw, mh)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun loadImage(width: Int, height: Int) {
        // Skips the load when there is no URL or a side is zero or negative, as with GRID, whose
        // width is 0.
        if (url.isNotEmpty() && width > 0 && height > 0) {
            GlideApp.with(context)
                .load(url)
                .override(width, height)
                .fitCenter()
                .into(this)
        }
    }

    private fun aspectRatioByCardSize(): Float {
        // Chosen by art type alone, with DEFAULT sharing the thumbnail ratio; card size plays no
        // part.
        return when (artType) {
            ArtType.POSTER -> POSTER_ASPECT_RATIO
            ArtType.KEYART -> KEYART_ASPECT_RATIO
            ArtType.THUMBNAIL, ArtType.DEFAULT -> THUMBNAIL_ASPECT_RATIO
        }
    }

    /**
     * DEFAULT uses the thumbnail formula of its view type; GRID yields 0, which makes the height 0
     * and skips the load.
     */
    protected open fun calculateWidthByAttributes(deviceWidth: Int): Int {
        return when (viewType) {
            ViewType.SLIDER -> when (artType) {
                ArtType.THUMBNAIL -> calculateSliderThumbnailWidth(deviceWidth)
                ArtType.POSTER -> calculateSliderPosterWidth(deviceWidth)
                ArtType.KEYART -> calculateSliderKeyartWidth(deviceWidth)
                ArtType.DEFAULT -> calculateSliderThumbnailWidth(deviceWidth)
            }
            ViewType.LIST -> when (artType) {
                ArtType.THUMBNAIL -> calculateListThumbnailWidth(deviceWidth)
                ArtType.POSTER -> calculateListPosterWidth(deviceWidth)
                ArtType.KEYART -> calculateListKeyartWidth(deviceWidth)
                ArtType.DEFAULT -> calculateListThumbnailWidth(deviceWidth)
            }
            ViewType.GRID -> {
                0
            }
        }
    }

    /**
     * DeviceによってSliderViewの各サムネイルArtType向けの画像サイズを計算します。
     */
    private fun calculateSliderThumbnailWidth(deviceWidth: Int): Int {
        return when (cardSize) {
            CardSize.LARGE -> if (isTablet) {
                // Example: deviceWidth 1200 and margin 8 give (1200 - 24) / 4 = 294, times 1.9 =
                // 558.6, truncated to 558; the phone branch gives (1080 - 16) / 1.2 = 886.67,
                // truncated to 886.
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                flexibleWidth.times(1.9).toInt()
            } else {
                ((deviceWidth - margin.times(2)) / 1.2).toInt()
            }
            CardSize.MEDIUM -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(5)) / 6
                flexibleWidth.times(1.9).toInt()
            } else {
                (deviceWidth - margin.times(5)) / 2
            }
            // Integer division drops the remainder before doubling: (1080 - 32) / 5 is 209, so the
            // phone width is 418.
            CardSize.SMALL -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(4)) / 8
                flexibleWidth.times(1.9).toInt()
            } else {
                (deviceWidth - margin.times(4)) / 5 * 2
            }
        }
    }

    /**
     * DeviceによってSliderViewの各ポスターArtType向けの画像サイズを計算します。
     */
    private fun calculateSliderPosterWidth(deviceWidth: Int): Int {
        return when (cardSize) {
            CardSize.LARGE -> {
                if (isTablet) {
                    // Every poster width is two column units except phone MEDIUM, which is one
                    // unit of a three-way split.
                    val flexibleWidth = (deviceWidth - margin.times(4)) / 7
                    flexibleWidth * 2
                } else {
                    // Example: (1080 - 32) / 5 = 209, doubled to 418.
                    val flexibleWidth = (deviceWidth - margin.times(4)) / 5
                    flexibleWidth * 2
                }
            }
            CardSize.MEDIUM -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(6)) / 9
                flexibleWidth * 2
            } else {
                val flexibleWidth = (deviceWidth - margin.times(6)) / 3
                flexibleWidth
            }
            CardSize.SMALL -> {
                if (isTablet) {
                    val flexibleWidth = (deviceWidth - margin.times(5)) / 11
                    flexibleWidth * 2
                } else {
                    val flexibleWidth = (deviceWidth - margin.times(5)) / 7
                    flexibleWidth * 2
                }
            }
        }
    }

    /**
     * DeviceによってSliderViewの各キーアートArtType向けの画像サイズを計算します。
     */
    private fun calculateSliderKeyartWidth(deviceWidth: Int): Int {
        // The trailing toInt applies to whichever branch ran; the phone branch divides by a
        // Double, e.g. (1080 - 16) / 1.1 = 967.27, which becomes 967.
        return when (cardSize) {
            CardSize.LARGE -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                flexibleWidth.times(1.9).toInt()
            } else {
                (deviceWidth - margin.times(2)) / 1.1
            }.toInt()
            // Tablet MEDIUM uses the same formula as tablet LARGE, so both give the same width.
            CardSize.MEDIUM -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                flexibleWidth.times(1.9).toInt()
            } else {
                (deviceWidth - margin.times(2)) / 1.4
            }.toInt()
            // No trailing toInt here because both branches already yield Int.
            CardSize.SMALL -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(5)) / 6
                flexibleWidth.times(1.9).toInt()
            } else {
                (deviceWidth - margin.times(5)) / 2
            }
        }
    }

    /**
     * DeviceによってListViewの各サムネイルArtType向けの画像サイズを計算します。
     */
    private fun calculateListThumbnailWidth(deviceWidth: Int): Int {
        // Every list width is scaled by LIST_IMAGE_ALLOCATION; phone LARGE example: (1080 - 24) /
        // 4 = 264, times 3 = 792, times 0.4 = 316.8, truncated to 316.
        return when (cardSize) {
            CardSize.LARGE -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                (flexibleWidth.times(1.9) * LIST_IMAGE_ALLOCATION).toInt()
            } else {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                (flexibleWidth.times(3) * LIST_IMAGE_ALLOCATION).toInt()
            }
            // Tablet LARGE and MEDIUM share one formula.
            CardSize.MEDIUM -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                (flexibleWidth.times(1.9) * LIST_IMAGE_ALLOCATION).toInt()
            } else {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 5
                (flexibleWidth.times(3) * LIST_IMAGE_ALLOCATION).toInt()
            }
            CardSize.SMALL -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(5)) / 6
                (flexibleWidth.times(1.9) * LIST_IMAGE_ALLOCATION).toInt()
            } else {
                val flexibleWidth = (deviceWidth - margin.times(5)) / 2
                (flexibleWidth.let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
        }
    }

    /**
     * DeviceによってListViewの各ポスターArtType向けの画像サイズを計算します。
     */
    private fun calculateListPosterWidth(deviceWidth: Int): Int {
        // Phone LARGE skips the column split: (1080 - 32) * 0.4 = 419.2, giving 419.
        return when (cardSize) {
            CardSize.LARGE -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(4)) / 4
                (flexibleWidth.times(1.9) * LIST_IMAGE_ALLOCATION).toInt()
            } else {
                ((deviceWidth - margin.times(4)).let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
            CardSize.MEDIUM -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                (flexibleWidth.times(1.9) * LIST_IMAGE_ALLOCATION).toInt()
            } else {
                // Divides before doubling: (1080 - 24) / 3 = 352, times 2 = 704, times 0.4 =
                // 281.6, giving 281.
                val flexibleWidth = (deviceWidth - margin.times(3)) / 3 * 2
                (flexibleWidth.let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
            CardSize.SMALL -> if (isTablet) {
                val flexibleWidth = (deviceWidth - margin.times(5)) / 6
                (flexibleWidth.times(1.9) * LIST_IMAGE_ALLOCATION).toInt()
            } else {
                val flexibleWidth = (deviceWidth - margin.times(5)) / 2
                (flexibleWidth.let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
        }
    }

    /**
     * DeviceによってListViewの各キーアートArtType向けの画像サイズを計算します。
     */
    private fun calculateListKeyartWidth(deviceWidth: Int): Int {
        // isTablet is not consulted, so phones and tablets get the same key-art list widths.
        return when (cardSize) {
            CardSize.LARGE -> {
                ((deviceWidth - margin.times(4)).let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
            CardSize.MEDIUM -> {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 4
                (flexibleWidth.times(3).let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
            CardSize.SMALL -> {
                val flexibleWidth = (deviceWidth - margin.times(3)) / 5
                (flexibleWidth.times(3).let { LIST_IMAGE_ALLOCATION * it }).toInt()
            }
        }
    }

    /**
     * 表示箇所
     * 主にSliderのViewかListのViewかに分類します。
     */
    enum class ViewType(val value: String) {
        SLIDER("slider"),
        LIST("list"),
        GRID("grid"),
        ;

        companion object {
            /**
             * Exact, case-sensitive match on value; null or unmatched input yields SLIDER.
             */
            fun getTypeOf(value: String?): ViewType {
                return values().find { it.value == value } ?: SLIDER
            }
        }
    }

    /**
     * 画像タイプ
     * 主にサムネイル向け画像かポスター向け画像かに分類します。
     */
    enum class ArtType(val value: String) {
        THUMBNAIL("thumbnail"),
        POSTER("poster"),
        KEYART("keyart"),
        DEFAULT("default"),
        ;

        companion object {
            /**
             * Exact match on value; null or unmatched input yields THUMBNAIL.
             */
            fun getTypeOf(value: String?): ArtType {
                return values().find { it.value == value } ?: THUMBNAIL
            }
        }
    }

    /**
     * 表示サイズ
     */
    enum class CardSize(val value: String) {
        LARGE("large"),
        MEDIUM("medium"),
        SMALL("small"),
        ;

        companion object {
            /**
             * Exact match on value; null or unmatched input yields MEDIUM.
             */
            fun getSizeOf(value: String?): CardSize {
                return values().find { it.value == value } ?: MEDIUM
            }
        }
    }

    /**
     * The ratios are height over width multipliers, so only the poster ratio, above 1, makes an
     * image taller than wide.
     */
    private companion object {
        // thumbnail
        @Deprecated("")
        const val THUMBNAIL_ASPECT_RATIO = 0.56f

        // poster
        @Deprecated("")
        const val POSTER_ASPECT_RATIO = 1.44f

        // keyart
        @Deprecated("")
        const val KEYART_ASPECT_RATIO = 0.375f

        /**
         * Fraction of the computed list width given to the image in every list formula.
         */
        @Deprecated("")
        const val LIST_IMAGE_ALLOCATION = 0.4f
    }
}
