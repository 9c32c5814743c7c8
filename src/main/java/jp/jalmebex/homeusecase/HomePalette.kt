/*
 * Holds one home-screen palette as delivered, plus flags derived from it. The schema id alone
 * decides whether the palette counts as a genre, person or studio palette, and which service type
 * it belongs to. A companion getter builds a placeholder palette marked with isDummy.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.java.enums.SchemeId
import jp.jalmebex.java.enums.ServiceType

data class HomePalette(
    val id: String,
    val schemaId: Int,
    val order: Int,
    val header: String?,
    val description: String?,
    val artTypeOnList: String?,
    val textArea: String?,
    val tips: String?,
    val titleType: String?,
    val badgeOnList: Boolean?,
    val objects: List<HomePaletteObject>?,
    val genreId: Int,
    val context: String,
    val sortOrder: String?,
    val period: String?,
    val mbListLayout: String?,
    val paletteId: Int?,
    val recommendKey: String?,
    val linkCanvas: String?,
    val hideAll: Boolean?,
    val isDummy: Boolean = false
) {
    companion object {
        /**
         * A new placeholder is built on each read. It has five default-constructed objects and
         * isDummy set to true, and the rest of its values are empty, zero, false or null.
         */
        val dummy: HomePalette
            get() = HomePalette("", 0, 0, "", "", null, null, null, null, false, (1..5).map { HomePaletteObject() }, 0, "", "", "", "", null, null, null, false, true)
    }

    /**
     * True for three schema ids: the plain, SVOD and TVOD genre palettes. isPerson and isStudio
     * below follow the same three-way pattern.
     */
    val isGenre: Boolean get() {
        return (schemaId == SchemeId.GENRE_PALETTE.id)
                || (schemaId == SchemeId.GENRE_PALETTE_SVOD.id)
                || (schemaId == SchemeId.GENRE_PALETTE_TVOD.id)
    }
    val isPerson: Boolean get() {
        return (schemaId == SchemeId.PERSON_PALETTE.id)
                || (schemaId == SchemeId.PERSON_PALETTE_SVOD_SCHEME_ID.id)
                || (schemaId == SchemeId.PERSON_PALETTE_TVOD_SCHEME_ID.id)
    }
    val isStudio: Boolean get() {
        return (schemaId == SchemeId.STUDIO_PALETTE.id)
                || (schemaId == SchemeId.STUDIO_PALETTE_SVOD_SCHEME_ID.id)
                || (schemaId == SchemeId.STUDIO_PALETTE_TVOD_SCHEME_ID.id)
    }
    /**
     * Maps the SVOD and TVOD variants of the genre, person, ranking and studio schemas to their
     * service. The plain schemas and any other id give NONE, so a plain genre palette has isGenre
     * true and serviceType NONE.
     */
    val serviceType: ServiceType get() {
        return when {
            schemaId == SchemeId.GENRE_PALETTE_SVOD.id
                    || schemaId == SchemeId.PERSON_PALETTE_SVOD_SCHEME_ID.id
                    || schemaId == SchemeId.RANKING_PALETTE_SVOD_SCHEME_ID.id
                    || schemaId == SchemeId.STUDIO_PALETTE_SVOD_SCHEME_ID.id -> ServiceType.SVOD
            schemaId == SchemeId.GENRE_PALETTE_TVOD.id
                    || schemaId == SchemeId.PERSON_PALETTE_TVOD_SCHEME_ID.id
                    || schemaId == SchemeId.RANKING_PALETTE_TVOD_SCHEME_ID.id
                    || schemaId == SchemeId.STUDIO_PALETTE_TVOD_SCHEME_ID.id -> ServiceType.TVOD
            else -> ServiceType.NONE
        }
    }
}
