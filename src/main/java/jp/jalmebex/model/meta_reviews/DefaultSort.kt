/*
 * Lists sort options, flips each to its paired direction, parses them from text and maps each to a
 * SortType and OrderType query pair.
 */
package jp.jalmebex.model.meta_reviews

enum class DefaultSort {
    ENA, END, DSA, DSD, PO;

    val isAsc: Boolean get() = (this == ENA)

    val isDesc: Boolean get() = (this == END)

    fun changedSort(): DefaultSort = when (this) {
        ENA -> END
        END -> ENA
        DSA -> DSD
        DSD -> DSA
        PO -> PO
    }

    companion object {
        fun valueToEnum(value: String?): DefaultSort {
            value ?: return ENA
            // Case is ignored, so "dsd" gives DSD; text matching no option makes valueOf throw
            // IllegalArgumentException.
            return valueOf(value.uppercase())
        }
    }
}

fun DefaultSort?.queryParams(): Pair<SortType, OrderType> = when (this) {
    // A null receiver maps the same as ENA.
    null,
    DefaultSort.ENA -> SortType.SORT to OrderType.ASC

    DefaultSort.END -> SortType.SORT to OrderType.DESC

    DefaultSort.DSA -> SortType.DELIVERY_START_AT to OrderType.ASC
    DefaultSort.DSD -> SortType.DELIVERY_START_AT to OrderType.DESC

    DefaultSort.PO -> SortType.PLAY_COUNT to OrderType.WEEKLY_RANKING
}
