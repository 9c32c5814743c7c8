/*
 * Dagger module that serves HomeUseCase requests with the injected HomeUseCaseImpl.
 */
package jp.jalmebex.homeusecase.di

import dagger.Binds
import dagger.Module

import jp.jalmebex.homeusecase.HomeUseCase
import jp.jalmebex.homeusecase.HomeUseCaseImpl

@Module
abstract class HomeUseCaseModule {

    @Binds
    internal abstract fun bindHomeUseCase(homeUseCaseImpl: HomeUseCaseImpl): HomeUseCase
}
