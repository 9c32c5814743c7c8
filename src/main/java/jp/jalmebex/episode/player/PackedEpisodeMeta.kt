/*
 * Condenses episode detail metadata into a serializable record and works out its delivery type
 * once, at construction.
 */
package jp.jalmebex.episode.player

import java.io.Serializable
import jp.jalmebex.beaconmanager.DeliveryType
import jp.jalmebex.model.meta.EpisodeDetailMeta

data class PackedEpisodeMeta(
    val metaId: Int,
    val parentMetaId: Int?,
    val leadSeasonId: Int,
    val titleMetaId: Int,
    val type: String?,
    val schemaId: Int?,
    val mediaId: Int?,
) : Serializable {

    private val isLinearChannel = type == "linear_channel"

    /**
     * A linear_channel type wins. Otherwise schema 5 means LIVE, and any other schema, including
     * null, means EPISODE.
     */
    val deliveryType: DeliveryType = if (isLinearChannel) {
        DeliveryType.LINEAR
    } else {
        if (schemaId != 5) DeliveryType.EPISODE
        else DeliveryType.LIVE
    }

    companion object {
        /**
         * Lets callers write PackedEpisodeMeta(meta). Missing season and title ids become 0, and
         * mediaId is always left null.
         */
        operator fun invoke(meta: EpisodeDetailMeta): PackedEpisodeMeta {
            return PackedEpisodeMeta(
                metaId = meta.metaId,
                parentMetaId = meta.parentMetaId,
                leadSeasonId = meta.leadSeasonId ?: 0,
                titleMetaId = meta.titleMetaId ?: 0,
                type = meta.type,
                schemaId = meta.schemaId,
                mediaId = null
            )
        }
    }
}
