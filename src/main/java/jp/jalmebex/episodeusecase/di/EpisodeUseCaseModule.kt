/*
 * Dagger module that supplies EpisodeUseCaseImpl wherever an EpisodeUseCase is injected.
 */
package jp.jalmebex.episodeusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.episodeusecase.EpisodeUseCaseImpl

@Module
internal abstract class EpisodeUseCaseModule {

    @Binds
    internal abstract fun bindEpisodeUseCase(useCase: EpisodeUseCaseImpl): EpisodeUseCase
}
