package jp.jalmebex.episode.player

class PlayableWidevineUpdater(private val viewModel: VideoPlayerViewModel) {

    suspend operator fun invoke() {
        // True only when the controller reports at least one failed source; a null controller or
        // list gives false.
        viewModel.useCase.setPlayableWidevineL1(
            viewModel.strPlayBackController?.failedSources.orEmpty().isNotEmpty()
        )
    }
}
