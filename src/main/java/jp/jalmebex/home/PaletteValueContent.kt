/*
 * Resolves the display settings of one card section from a Structure. For each field, the
 * Structure's own values are used first and its palette's values second. Card size, view type, art
 * type and row count then fall back to fixed defaults, while the four optional text fields stay
 * null. mustConvertListToSlider reads the resolved strings afterwards to decide whether a list
 * layout should be shown as a slider.
 */
package jp.jalmebex.home

import jp.jalmebex.extensions.toIntOr
import jp.jalmebex.java.enums.ArtType
import jp.jalmebex.java.enums.ViewType
import jp.jalmebex.model.canvases.Structure

data class PaletteValueContent(
    val cardSize: String,
    val viewType: String,
    val artType: String,
    val numOfRows: Int,
    val isRanking: Boolean,
    val titleType: String?,
    val tips: String?,
    val textArea: String?,
    val cardTitleDisplaySetting: String?
) {
    /**
     * True only for a list view with thumbnail art whose titles are hidden or placed on the card,
     * with tips not "all" and the text area neither header nor description. A null tips or
     * textArea passes those checks, but a null titleType together with a null
     * cardTitleDisplaySetting fails. Example: list, thumbnail, titleType "hidden", tips null,
     * textArea null gives true.
     */
    fun mustConvertListToSlider(): Boolean {
        val upperViewType = viewType
        val upperArtType = ArtType.getTypeOf(artType)
        return upperViewType == ViewType.LIST.type &&
            upperArtType == ArtType.THUMBNAIL &&
            (
                titleType == "hidden" ||
                    cardTitleDisplaySetting == "on_card"
                ) &&
            tips != "all" &&
            textArea != "header" &&
            textArea != "description"
    }

    companion object {
        // structure の値を優先し、無ければ palette の値、それも無ければ既定値を使う
        operator fun invoke(
            structure: Structure,
            isRanking: Boolean
        ): PaletteValueContent {
            val upperCardSize = structure.values?.cardSize
                ?: structure.palette?.values?.cardSize
                ?: CardSize.MEDIUM.value
            val upperViewType = structure.values?.viewType
                ?: structure.palette?.values?.viewType
                ?: ViewType.SLIDER.type
            val upperArtType = structure.values?.artType
                ?: structure.palette?.values?.artType
                ?: ArtType.THUMBNAIL.value
            // The value 1 applies as the final default when neither the Structure nor its palette
            // has numOfRows.
            val upperNumOfRows = structure.values?.numOfRows?.toIntOr(1)
                ?: structure.palette?.values?.numOfRows?.toIntOr(1)
                ?: 1
            // These four fields have no default, so a null here reaches mustConvertListToSlider
            // unchanged.
            val titleType = structure.values?.titleType
                ?: structure.palette?.values?.titleType
            val tips = structure.values?.tips
                ?: structure.palette?.values?.tips
            val textArea = structure.values?.textArea
                ?: structure.palette?.values?.textArea
            val cardTitleDisplaySetting = structure.values?.cardTitleDisplaySetting
                ?: structure.palette?.values?.cardTitleDisplaySetting
            return PaletteValueContent(
                upperCardSize, upperViewType, upperArtType, upperNumOfRows, isRanking,
                titleType, tips, textArea, cardTitleDisplaySetting
            )
        }
    }
}
