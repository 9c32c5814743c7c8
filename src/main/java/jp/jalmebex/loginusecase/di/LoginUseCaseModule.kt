/*
 * Dagger module that binds LoginUseCase to LoginUseCaseImpl, so injecting the interface yields the
 * implementation.
 */
package jp.jalmebex.loginusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.loginusecase.LoginUseCase
import jp.jalmebex.loginusecase.LoginUseCaseImpl

@Module
abstract class LoginUseCaseModule {
    @Binds
    internal abstract fun bindLoginUseCase(loginUseCaseImpl: LoginUseCaseImpl): LoginUseCase
}
