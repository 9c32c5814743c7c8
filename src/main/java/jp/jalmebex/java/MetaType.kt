/*
 * Maps a numeric schema ID to one of four singleton meta types through the companion get operator,
 * called as MetaType[id].
 */
package jp.jalmebex.java

sealed class MetaType {

    companion object {
        private const val SCHEMA_EPISODE = 1
        private const val SCHEMA_MOVIE = 2
        private const val SCHEMA_SEASON = 3
        private const val SCHEMA_SERIES = 4
        private const val SCHEMA_LIVE = 5
        private const val SCHEMA_EPISODE_PRODUCT_TEST = 6
        private const val SCHEMA_EPISODE_STG_TEST = 7

        /**
         * IDs 1, 2, 5, 6 and 7 all give Episode, while null or any other value gives None; for
         * example, MetaType[8] is None.
         */
        operator fun get(schemaId: Int?) = when (schemaId) {
            SCHEMA_SERIES -> Series
            SCHEMA_SEASON -> Season
            SCHEMA_EPISODE, SCHEMA_MOVIE, SCHEMA_LIVE, SCHEMA_EPISODE_PRODUCT_TEST, SCHEMA_EPISODE_STG_TEST ->
                Episode
            else -> {
                None
            }
        }
    }

    object Series : MetaType()
    object Season : MetaType()
    object Episode : MetaType()
    object None : MetaType()
}
