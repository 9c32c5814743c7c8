/*
 * Packs an Int pair and a rendition list into one nested Pair, matching the element type
 * GetDownloadRenditionMapFlow collects.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.apps_config.Rendition

class GetDownloadRenditionTransform {
    suspend operator fun invoke(pair: Pair<Int, Int>, list: List<Rendition>): Pair<Pair<Int, Int>, List<Rendition>> {
        // Only bundles both inputs unchanged.
        return Pair(pair, list)
    }

}
