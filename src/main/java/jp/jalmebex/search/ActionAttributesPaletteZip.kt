/*
 * Pairs the attribute list with the nullable palette, unchanged, so a combining flow step can pass
 * both on as one value.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attribute_sets.Attribute
import jp.jalmebex.model.palettes.Palette

class ActionAttributesPaletteZip {
    suspend operator fun invoke(attributes: List<Attribute>, palettes : Palette?
    ) : Pair<List<Attribute>, Palette?> {
        return attributes to palettes
    }
}
