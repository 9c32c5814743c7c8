/*
 * Suspending function object that returns the nullable episode meta and nullable media, unchanged,
 * as one Pair.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.playback.Media

class PairMetaWithMedia {

    suspend operator fun invoke(meta: EpisodeDetailMeta?, media: Media?): Pair<EpisodeDetailMeta?, Media?> {
        return meta to media
    }
}
