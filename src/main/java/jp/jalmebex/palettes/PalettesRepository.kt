/*
 * Contract for reading palettes and their objects, each keyed by idKey and returned as a Flow.
 */
package jp.jalmebex.palettes

import jp.jalmebex.model.palettes.Objects
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.model.palettes.Palettes
import kotlinx.coroutines.flow.Flow

interface PalettesRepository {

    fun getPalettesForHome(idKey: String): Flow<Palettes>

    /**
     * page, limit and withTotalCount are passed through as request parameters.
     */
    fun getPaletteObjects(
        idKey: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Objects>

    fun getPaletteForSearch(idKey: String): Flow<Palette>

    /**
     * Like getPaletteObjects, but the caller supplies no limit.
     */
    fun getPaletteObjectsForVerticalList(
        idKey: String,
        page: Int,
        withTotalCount: Boolean
    ): Flow<Objects>
}
