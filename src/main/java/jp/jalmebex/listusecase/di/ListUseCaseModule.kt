/*
 * Dagger module that binds ListUseCaseImpl to ListUseCase, so injecting ListUseCase supplies that
 * class.
 */
package jp.jalmebex.listusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.listusecase.ListUseCase
import jp.jalmebex.listusecase.ListUseCaseImpl

@Module
abstract class ListUseCaseModule {
    @Binds internal abstract fun bindListUseCase(useCase: ListUseCaseImpl) : ListUseCase
}
