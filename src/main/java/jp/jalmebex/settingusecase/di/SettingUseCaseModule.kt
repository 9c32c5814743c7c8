/*
 * Dagger module that binds SettingUseCaseImpl to SettingUseCase, so injecting the interface
 * supplies that class.
 */
package jp.jalmebex.settingusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.settingusecase.SettingUseCase
import jp.jalmebex.settingusecase.SettingUseCaseImpl

@Module
abstract class SettingUseCaseModule {

    @Binds
    internal abstract fun bindSettingUseCase(useCase: SettingUseCaseImpl): SettingUseCase
}
