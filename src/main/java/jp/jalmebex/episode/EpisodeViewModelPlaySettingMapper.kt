/*
 * Packs a float, a flag and a string, in that order, into a PlaySettingState.
 */
package jp.jalmebex.episode

internal class EpisodeViewModelPlaySettingMapper :
    suspend (Float, Boolean, String) -> EpisodeViewModel.PlaySettingState {
    override suspend fun invoke(p1: Float, p2: Boolean, p3: String): EpisodeViewModel.PlaySettingState =
        EpisodeViewModel.PlaySettingState(p1, p2, p3)
}
