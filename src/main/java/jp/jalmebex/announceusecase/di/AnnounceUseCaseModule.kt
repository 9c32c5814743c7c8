/*
 * Dagger module that binds AnnounceUseCaseImpl as the implementation injected wherever
 * AnnounceUseCase is requested.
 */
package jp.jalmebex.announceusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.announceusecase.AnnounceUseCase
import jp.jalmebex.announceusecase.AnnounceUseCaseImpl

@Module
abstract class AnnounceUseCaseModule {

    @Binds
    internal abstract fun provideAnnounceUseCase(announceUseCaseImpl: AnnounceUseCaseImpl): AnnounceUseCase
}
