/*
 * Turns a Link into the ServiceInformation row model. Text fields are copied as they are, and the
 * post date inside its values is rewritten into the Japanese-delimited date format.
 */
package jp.jalmebex.announce.serviceInformation

import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.formatString
import jp.jalmebex.model.linksets.Link
import jp.jalmebex.model.linksets.Values

data class ServiceInformation(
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
         * Called as ServiceInformation(link). Inside run, bare names and this refer to the link's
         * properties.
         */
        operator fun invoke(link: Link) = link.run {
            ServiceInformation(
                description = description,
                linkId = linkId ?: 0,
                title = title,
                url = url,
                validityEndAt = validityEndAt,
                validityStartAt = validityStartAt,
                values = values?.copy(
                    postAt = this.values?.postAt?.formatString(
                        originalFormat = DateFormat.YYYYMMDD_DELIMITED_BY_HYPHEN,
                        targetFormat = DateFormat.YYYYMMDD_DELIMITED_BY_JAPANESE
                    ).orEmpty()
                )
            )
        }
    }
}
