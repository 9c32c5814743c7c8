/*
 * Holds the favourite flag and share message for the program action row. The companion invoke
 * builds the message from the meta's short name, or from its name when the short name is null,
 * followed by a line separator and the meta URL.
 */
package jp.jalmebex.program

import jp.jalmebex.model.meta.ProgramMeta

data class ProgramAction(
    val isFavorite: Boolean,
    val sharingMessage: String
) {
    companion object {
        operator fun invoke(isFavorite: Boolean, meta: ProgramMeta): ProgramAction {
            val shareText = "Paraviで「${meta.shortName ?: meta.name}」を視聴中" +
                System.lineSeparator() + meta.url
            return ProgramAction(isFavorite, shareText)
        }
    }
}
