/*
 * Turns an EpisodeDetailMeta into display-ready episode detail. The companion invoke replaces
 * every null field with an empty string, zero or an empty list. It turns each list of LinkParam
 * entries into ClickableItems through createSpannableList, each one holding the passed-in click
 * callback. Plain text fields are wrapped in SpannableStringBuilders with no spans, and the result
 * always starts with isOpen set to false.
 */
package jp.jalmebex.episode

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.LinkParam

/**
 * original is declared nullable, but the factory below always fills it with a non-null string.
 */
data class EpisodeDetail(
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
    /**
     * Holds styled text together with the click callback, the LinkParam id and the GenreType of
     * the list the item came from.
     */
    data class ClickableItem(
        var text: SpannableStringBuilder?,
        var clickLinkText: ((Int, GenreType) -> Unit)?,
        var id: Int,
        var type: GenreType
    )

    companion object {
        /**
         * As an operator invoke on the companion, this lets callers write EpisodeDetail(meta,
         * resolver, callback) as if it were a constructor.
         */
        operator fun invoke(
            meta: EpisodeDetailMeta,
            resourceResolver: ResourceResolver,
            clickLinkText: (Int, GenreType) -> Unit
        ): EpisodeDetail {

            // The header falls back to the description when it is null or empty. For example,
            // header "" with description "Plot" gives "Plot", and both null gives "".
            val headerText = if (meta.header.isNullOrEmpty()) {
                meta.description ?: ""
            } else {
                meta.header ?: ""
            }
            val description = meta.description ?: ""
            val rating = meta.rating ?: ""
            val copyright = meta.copyright ?: ""
            val reviewScore = meta.reviewScore ?: 0f
            val remarks = meta.remarks ?: ""

            // Casts, writers, producers, directors and original authors are all tagged PERSON. A
            // null list yields no items.
            val casts = createSpannableList(meta.casts ?: emptyList(), resourceResolver, clickLinkText, GenreType.PERSON)
            val writers = createSpannableList(meta.writers ?: emptyList(), resourceResolver, clickLinkText, GenreType.PERSON)
            val producers = createSpannableList(meta.producers ?: emptyList(), resourceResolver, clickLinkText, GenreType.PERSON)
            val directors = createSpannableList(meta.directors ?: emptyList(), resourceResolver, clickLinkText, GenreType.PERSON)
            val music = SpannableStringBuilder(meta.music ?: "")
            val firstBroadcastDate = SpannableStringBuilder(meta.firstBroadcastDate ?: "")
            val releaseDate = SpannableStringBuilder(meta.releaseDate ?: "")
            val productionYear = SpannableStringBuilder(meta.productionYear ?: "")

            val country = SpannableStringBuilder(meta.country ?: "")
            val language = SpannableStringBuilder(meta.language ?: "")
            // studio is a single value, so listOfNotNull gives a one-element list or an empty one,
            // and studios never holds more than one item.
            val studios = createSpannableList(listOfNotNull(meta.studio), resourceResolver, clickLinkText, GenreType.STUDIO)
            val genres = createSpannableList(meta.genres ?: emptyList(), resourceResolver, clickLinkText, GenreType.GENRE)
            val originalAuthors = createSpannableList(meta.originalAuthor ?: emptyList(), resourceResolver, clickLinkText, GenreType.PERSON)
            val original = meta.original ?: ""
            val production = SpannableStringBuilder(meta.production ?: "")

            return EpisodeDetail(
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
                studios = studios,
                genres = genres,
                originalAuthors = originalAuthors,
                original = original,
                production = production
            )
        }

        /**
         * For each LinkParam, builds the text name plus the notice in parentheses, with color and
         * size applied to the name only. For example, name "Aoi" with notice "voice" gives
         * "Aoi(voice)": characters 0 to 3 are dark blue at 1.2x, and "(voice)" stays plain. A null
         * notice adds nothing, and an empty input list returns an empty list.
         */
        private fun createSpannableList(
            list: List<LinkParam>,
            resourceResolver: ResourceResolver,
            clickLinkText: (Int, GenreType) -> Unit,
            type: GenreType
        ): List<ClickableItem> {
            // The capacity of 10 is only the starting size; longer input lists grow the ArrayList
            // as needed.
            val result = ArrayList<ClickableItem>(10)
            for (i in list.indices) {
                val item = list[i]
                val name = item.name
                val notice = item.notice?.let { "($it)" } ?: ""
                val spart = SpannableStringBuilder(name + notice)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text later inserted
                // at either edge of the name.
                spart.setSpan(
                    ForegroundColorSpan(resourceResolver.getColor(R.color.dark_blue)),
                    0,
                    name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spart.setSpan(
                    RelativeSizeSpan(1.2f), 0,
                    name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Every item shares the same callback and differs only in its id, its text and the
                // type passed in.
                result += ClickableItem(
                    text = spart,
                    clickLinkText = clickLinkText,
                    id = item.id,
                    type = type)
            }
            return result
        }
    }
}
