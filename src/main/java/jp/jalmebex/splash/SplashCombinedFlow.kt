/*
 * Adapts a combine of the supplied flows into a Flow of SplashContents, attaching the fixed master
 * and appearance to each set of latest values. Every collect call starts its own combine.
 */
package jp.jalmebex.splash

import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class SplashCombinedFlow(
    private val flows: Array<Flow<*>>,
    private val master: Master,
    private val appearance: PreviousDialogAppearance,
) : Flow<SplashViewModel.SplashContents> {
    override suspend fun collect(collector: FlowCollector<SplashViewModel.SplashContents>) {
        // Flow order matters: index 0 must hold AppsConfig, 1 LinkSets and 2 a list of
        // AnnounceBadge, or the casts throw.
        combine(
            *flows, transform = { arr ->
                SplashViewModel.SplashContents(
                    master = master,
                    config = arr[0] as AppsConfig,
                    previous = appearance,
                    linkSets = arr[1] as LinkSets,
                    announceBadgeList = (arr[2] as List<*>).map { it as AnnounceBadge },
                )
            },
        ).collect {
            collector.emit(it)
        }
    }
}
