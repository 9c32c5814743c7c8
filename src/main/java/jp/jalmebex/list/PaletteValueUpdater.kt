/*
 * Publishes the vertical list's display settings from the first palette, and does nothing when the
 * palette list is null or empty.
 */
package jp.jalmebex.list

import jp.jalmebex.model.palettes.Palettes

internal class PaletteValueUpdater(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(palettes: Palettes) {
        val palette = palettes.palettes?.firstOrNull() ?: return
        // "same_with_canvas" means the list uses the same art type as the canvas
        val artType = if (palette.values?.artTypeOnList == "same_with_canvas") {
            palette.values?.artType
        } else {
            palette.values?.artTypeOnList
        }
        // The title falls back to the palette name when the header is null or blank, the badge
        // defaults to false, and the last three arguments are fixed.
        viewModel._paletteValueState.emit(
            SpecialPaletteVerticalViewModel.PaletteValueState(
                palette.header?.takeIf { it.isNotBlank() } ?: palette.name,
                palette.values?.badgeOnList ?: false,
                artType,
                "vertical",
                1,
                0
            )
        )
    }
}
