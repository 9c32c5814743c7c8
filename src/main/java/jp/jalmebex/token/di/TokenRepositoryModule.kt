/*
 * Dagger module that supplies TokenRepositoryImpl wherever a TokenRepository is injected, with no
 * other setup done here.
 */
package jp.jalmebex.token.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.token.TokenRepository
import jp.jalmebex.token.TokenRepositoryImpl

@Module
internal abstract class TokenRepositoryModule {
    @Binds
    internal abstract fun bindTokenRepository(repository: TokenRepositoryImpl) : TokenRepository
}
