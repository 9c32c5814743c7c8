/*
 * Dagger module that supplies PlaybackRepositoryImpl wherever PlaybackRepository is injected.
 */
package jp.jalmebex.playback.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.playback.PlaybackRepository
import jp.jalmebex.playback.PlaybackRepositoryImpl

@Module
internal abstract class PlaybackRepositoryModule {
    @Binds
    internal abstract fun bindPlaybackRepository(
        repository: PlaybackRepositoryImpl
    ): PlaybackRepository
}
