/*
 * Returns a collector that overwrites the shared ObjectRef with a poster item for meta on each
 * favorite flag emitted, so the ref ends up holding the last value.
 */
package jp.jalmebex.list

import jp.jalmebex.model.palettes.Meta
import kotlin.jvm.internal.Ref

internal fun SpecialPaletteVerticalViewModel.favoriteItemCollector(
    item: Ref.ObjectRef<SpecialPaletteVerticalItem>,
    meta: Meta
): suspend (Boolean) -> Unit = { isFavorite: Boolean ->
    item.element = SpecialPaletteVerticalItem.invoke(
        meta = meta,
        isBadgeVisible = _state.value.isBadgeVisible,
        artType = "poster",
        isFavorite = isFavorite
    )
}
