/*
 * Dagger module that binds ProgramUseCaseImpl as the object injected wherever ProgramUseCase is
 * requested.
 */
package jp.jalmebex.programusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.programusecase.ProgramUseCase
import jp.jalmebex.programusecase.ProgramUseCaseImpl

@Module
internal abstract class ProgramUseCaseModule {

    @Binds
    internal abstract fun bindProgramUseCase(useCase: ProgramUseCaseImpl): ProgramUseCase
}
