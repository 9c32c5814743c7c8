/*
 * Supplies a new Beacon event on every call, built from the view model's base parameters.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.beaconmanager.BeaconEvent

class BeaconEventFactory(
    private val viewModel: VideoPlayerViewModel
) : () -> BeaconEvent {

    override fun invoke(): BeaconEvent {
        return BeaconEvent.Beacon(viewModel.createBaseParam())
    }
}
