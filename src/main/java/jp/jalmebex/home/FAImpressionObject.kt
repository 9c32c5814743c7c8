/*
 * Flattens the children of one palette into parallel lists of positions, meta IDs and titles,
 * along with the palette's string ID and optional header.
 */
package jp.jalmebex.home

data class FAImpressionObject(
    val paletteId: String,
    val paletteHeader: String?,
    val xList: List<Int>,
    val yList: List<Int>,
    val metaIdList: List<Int>,
    val metaTitleList: List<String?>
) {
    companion object {
        /**
         * Index i in every list refers to the same child; for example, two children give four
         * lists of length two, and the integer palette ID 5 becomes "5".
         */
        operator fun invoke(
            paletteId: Int,
            paletteHeader: String?,
            childObjects: List<FAImpressionChildObject>
        ) =
            FAImpressionObject(
            paletteId = paletteId.toString(),
            paletteHeader = paletteHeader,
            xList = childObjects.map { it.xPosition },
            yList = childObjects.map { it.yPosition },
            metaIdList = childObjects.map { it.paletteObject.id },
            metaTitleList = childObjects.map { it.paletteObject.title }
        )
    }
}
