/*
 * Dagger module that supplies TokenUseCaseImpl wherever a TokenUseCase is injected, with nothing
 * else configured here.
 */
package jp.jalmebex.tokenusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.tokenusecase.TokenUseCaseImpl

@Module
internal abstract class TokenUseCaseModule {
    @Binds
    internal abstract fun bindTokenUseCase(useCase: TokenUseCaseImpl) : TokenUseCase
}
