package jp.jalmebex.services.videoplayer.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.services.videoplayer.VideoPlayerServiceClientImpl

/**
 * プレイヤー機能に関するDIを提供するModule
 */
@Module
internal abstract class VideoPlayerModule {
    /**
     * VideoPlayerServiceClient
     */
    @Binds
    abstract fun bindVideoPlayerServiceClient(impl: VideoPlayerServiceClientImpl): VideoPlayerServiceClient
}
