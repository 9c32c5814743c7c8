/*
 * Dagger module that provides ProfileUseCaseImpl wherever ProfileUseCase is injected.
 */
package jp.jalmebex.profileusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.profileusecase.ProfileUseCase
import jp.jalmebex.profileusecase.ProfileUseCaseImpl

@Module
abstract class ProfileUseCaseModule {
    @Binds
    internal abstract fun bindProfileUseCase(profileUseCaseImpl: ProfileUseCaseImpl): ProfileUseCase
}
