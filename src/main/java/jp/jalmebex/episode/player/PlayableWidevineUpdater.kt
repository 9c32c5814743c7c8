package jp.jalmebex.episode.player

class PlayableWidevineUpdater(private val viewModel: VideoPlayerViewModel) {

    suspend operator fun invoke() {
        // True only when the controller reports no failed sources; a null controller or
        // list gives false.
        viewModel.useCase.setPlayableWidevineL1(
            viewModel.strPlayBackController?.failedSources?.isEmpty() ?: false
        )
    }
}
