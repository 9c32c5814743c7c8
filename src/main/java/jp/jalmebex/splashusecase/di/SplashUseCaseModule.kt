/*
 * Dagger module that supplies SplashUseCaseImpl wherever a SplashUseCase is injected.
 */
package jp.jalmebex.splashusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.splashusecase.SplashUseCase
import jp.jalmebex.splashusecase.SplashUseCaseImpl

@Module
abstract class SplashUseCaseModule {

    @Binds
    internal abstract fun bindSplashUseCase(useCase: SplashUseCaseImpl): SplashUseCase
}
