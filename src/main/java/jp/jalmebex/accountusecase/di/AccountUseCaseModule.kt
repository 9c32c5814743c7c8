/*
 * Dagger module that binds AccountUseCase to AccountUseCaseImpl, so anything injecting the
 * interface receives that implementation.
 */
package jp.jalmebex.accountusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.accountusecase.AccountUseCase
import jp.jalmebex.accountusecase.AccountUseCaseImpl

@Module
abstract class AccountUseCaseModule {
    @Binds
    internal abstract fun bindAccountUseCase(useCase: AccountUseCaseImpl): AccountUseCase
}
