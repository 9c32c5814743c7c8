/*
 * Dagger module that supplies VideoPlayerUseCaseImpl whenever VideoPlayerUseCase is injected.
 */
package jp.jalmebex.videoplayerusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCaseImpl

@Module
abstract class VideoPlayerUseCaseModule {

  @Binds
  internal abstract fun bindVideoPlayerUseCase(usecase: VideoPlayerUseCaseImpl): VideoPlayerUseCase
}
