/*
 * Classifies a scheme id as subscription or rental by comparing it with three SchemeId entries
 * each. Both checks return true on a match and null otherwise, never false, so a null id also
 * gives null.
 */
package jp.jalmebex.java

import jp.jalmebex.java.enums.SchemeId

class VODType {


    companion object {
        /**
         * サブスク
         * SVOD = 定額のサブスクのこと
         */
        fun isSvod(schemaId: Int?): Boolean? {
            return if (schemaId == SchemeId.GENRE_PALETTE_SVOD.id
                || schemaId == SchemeId.PERSON_PALETTE_SVOD_SCHEME_ID.id
                || schemaId == SchemeId.STUDIO_PALETTE_SVOD_SCHEME_ID.id) {
                true
            } else {
                null
            }
        }

        /**
         * レンタル
         * TVOD
         */
        fun isTvod(schemaId: Int?): Boolean? {
            return if (schemaId == SchemeId.GENRE_PALETTE_TVOD.id
                || schemaId == SchemeId.PERSON_PALETTE_TVOD_SCHEME_ID.id
                || schemaId == SchemeId.STUDIO_PALETTE_TVOD_SCHEME_ID.id) {
                true
            } else {
                null
            }
        }
    }
}
