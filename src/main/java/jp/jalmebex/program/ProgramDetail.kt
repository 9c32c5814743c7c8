/*
 * Turns a ProgramMeta into a display-ready detail record. The companion invoke replaces every null
 * field with an empty string, an empty list or zero. It wraps the free-text fields in
 * SpannableStringBuilders and passes each list of LinkParam through createSpannableList. Each
 * resulting ClickableItem carries styled text, the caller's click callback, the link id and a
 * GenreType, so a click can be reported back as (id, type). Every instance built this way starts
 * with isOpen set to false.
 */
package jp.jalmebex.program

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.model.meta.LinkParam
import jp.jalmebex.model.meta.ProgramMeta

/**
 * Values built by invoke are never null apart from the nullable types themselves. original is
 * declared nullable, but invoke always stores a string in it.
 */
data class ProgramDetail(
    val isOpen: Boolean,
    val headerText: String,
    val description: String,
    val rating: String,
    val copyright: String,
    val reviewScore: Float,
    val remarks: String,

    val casts: List<ClickableItem>,
    val writers: List<ClickableItem>,
    val producers: List<ClickableItem>,
    val directors: List<ClickableItem>,
    val music: SpannableStringBuilder,

    val firstBroadcastDate: SpannableStringBuilder,
    val releaseDate: SpannableStringBuilder,
    val productionYear: SpannableStringBuilder,
    val country: SpannableStringBuilder,
    val language: SpannableStringBuilder,

    val studios: List<ClickableItem>,
    val genres: List<ClickableItem>,

    val originalAuthors: List<ClickableItem>,
    val original: String?,
    val production: SpannableStringBuilder
) {
    companion object {
        /**
         * As a companion operator, this lets callers write ProgramDetail(meta, resolver, onLink,
         * onUrl) like a constructor. It is told apart from the primary constructor by its
         * parameter list.
         */
        operator fun invoke(
            meta: ProgramMeta,
            resourceResolver: ResourceResolver,
            clickLinkText: (Int, GenreType) -> Unit,
            clickUrlText: (String) -> Unit
        ): ProgramDetail {

            // An empty or null header falls back to the description. For example, header "" with
            // description "Drama" gives "Drama", and both null gives "".
            val headerText = if (meta.header.isNullOrEmpty()) meta.description ?: "" else meta.header ?: ""
            val description = meta.description ?: ""

            val rating = meta.rating ?: ""
            val copyright = meta.copyright ?: ""
            // A missing score becomes 0F, so a real score of zero looks the same as no score.
            val reviewScore = meta.reviewScore ?: 0F
            val remarks = meta.remarks ?: ""

            // Casts, writers, producers, directors and original authors are all tagged PERSON, so
            // a click on any of them reports the same type.
            val casts =
                createSpannableList(
                    meta.casts ?: listOf(),
                    resourceResolver,
                    clickLinkText,
                    GenreType.PERSON
                )
            val writers =
                createSpannableList(
                    meta.writers ?: listOf(),
                    resourceResolver,
                    clickLinkText,
                    GenreType.PERSON
                )
            val producers =
                createSpannableList(
                    meta.producers ?: listOf(),
                    resourceResolver,
                    clickLinkText,
                    GenreType.PERSON
                )
            val directors =
                createSpannableList(
                    meta.directors ?: listOf(),
                    resourceResolver,
                    clickLinkText,
                    GenreType.PERSON
                )
            val music = SpannableStringBuilder(meta.music ?: "")

            val firstBroadcastDate = SpannableStringBuilder(meta.firstBroadcastDate ?: "")
            val releaseDate = SpannableStringBuilder(meta.releaseDate ?: "")
            val productionYear = SpannableStringBuilder(meta.productionYear ?: "")
            val country = SpannableStringBuilder(meta.country ?: "")
            val language = SpannableStringBuilder(meta.language ?: "")

            // The single optional studio becomes a list of zero or one items, so studios is empty
            // when meta.studio is null.
            val studio =
                createSpannableList(
                    listOfNotNull(meta.studio),
                    resourceResolver,
                    clickLinkText,
                    GenreType.STUDIO
                )

            val genres =
                createSpannableList(
                    meta.genres ?: listOf(),
                    resourceResolver,
                    clickLinkText,
                    GenreType.GENRE
                )

            val originalAuthors =
                createSpannableList(
                    meta.originalAuthor ?: listOf(),
                    resourceResolver,
                    clickLinkText,
                    GenreType.PERSON
                )
            val original = meta.original ?: ""
            val production = SpannableStringBuilder(meta.production ?: "")

            return ProgramDetail(
                isOpen = false,
                headerText = headerText,
                description = description,
                rating = rating,
                copyright = copyright,
                reviewScore = reviewScore,
                remarks = remarks,
                casts = casts,
                writers = writers,
                producers = producers,
                directors = directors,
                music = music,
                firstBroadcastDate = firstBroadcastDate,
                releaseDate = releaseDate,
                productionYear = productionYear,
                country = country,
                language = language,
                studios = studio,
                genres = genres,
                originalAuthors = originalAuthors,
                original = original,
                production = production
            )
        }

        /**
         * Each link's text is its name followed by its notice in parentheses, and only the name
         * part gets the color and size spans. For example, name "Ken" with notice "voice" gives
         * "Ken(voice)", with spans over 0 to 3. A null notice gives just "Ken". An empty input
         * list gives an empty result.
         */
        private fun createSpannableList(
            links: List<LinkParam>,
            resourceResolver: ResourceResolver,
            clickLinkText: (Int, GenreType) -> Unit,
            type: GenreType
        ): List<ClickableItem> {
            return links.map { jalmebexLink ->
                val notice = jalmebexLink.notice?.let { "($it)" } ?: ""
                val name = jalmebexLink.name
                val s = SpannableStringBuilder("$name$notice")
                // Because the span is EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of
                // the name does not take on the style.
                s.setSpan(
                    ForegroundColorSpan(resourceResolver.getColor(R.color.dark_blue)),
                    0,
                    name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                s.setSpan(
                    RelativeSizeSpan(1.2f),
                    0,
                    name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Every item shares the same callback instance and differs only by id and type.
                ClickableItem(s, clickLinkText, jalmebexLink.id, type)
            }
        }
    }

    /**
     * The fields are var, so holders can change them after construction. text and the callback are
     * nullable even though createSpannableList always sets both.
     */
    data class ClickableItem(
        var text: SpannableStringBuilder?,
        var clickLinkText: ((Int, GenreType) -> Unit)?,
        var id: Int,
        var type: GenreType
    )
}
