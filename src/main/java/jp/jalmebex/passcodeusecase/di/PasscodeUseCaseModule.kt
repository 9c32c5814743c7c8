/*
 * Dagger module that supplies PasscodeUseCaseImpl wherever PasscodeUseCase is injected.
 */
package jp.jalmebex.passcodeusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.passcodeusecase.PasscodeUseCase
import jp.jalmebex.passcodeusecase.PasscodeUseCaseImpl

@Module
internal abstract class PasscodeUseCaseModule {
    @Binds
    internal abstract fun bindPasscodeUseCase(profileUseCaseImpl: PasscodeUseCaseImpl): PasscodeUseCase
}
