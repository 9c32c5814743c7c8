/*
 * Turns a Link into an immutable announcement record by copying its fields and rewriting the post
 * date inside its values into another date format.
 */
package jp.jalmebex.announce

import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.formatString
import jp.jalmebex.model.linksets.Link
import jp.jalmebex.model.linksets.Values

data class AnnounceData(
    val description: String?,
    val linkId: Int,
    val title: String?,
    val url: String?,
    val validityEndAt: String?,
    val validityStartAt: String?,
    val values: Values?
) {
    companion object {
        /**
         * Lets callers write AnnounceData(link) as if calling a constructor.
         */
        operator fun invoke(link: Link) = AnnounceData(
            description = link.description,
            linkId = link.linkId ?: 0,
            title = link.title,
            url = link.url,
            validityEndAt = link.validityEndAt,
            validityStartAt = link.validityStartAt,
            values = link.values?.copy(
                postAt = link.values?.postAt?.formatString(
                    originalFormat = DateFormat.YYYYMMDD_DELIMITED_BY_HYPHEN,
                    targetFormat = DateFormat.YYYYMMDD_DELIMITED_BY_JAPANESE
                ) ?: ""
            )
        )
    }
}
