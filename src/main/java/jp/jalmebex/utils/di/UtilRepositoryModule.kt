/*
 * Dagger module that maps UtilRepository to UtilRepositoryImpl, which Dagger builds through its
 * @Inject constructor.
 */
package jp.jalmebex.utils.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.utils.UtilRepository
import jp.jalmebex.utils.UtilRepositoryImpl

@Module
internal abstract class UtilRepositoryModule {
    @Binds
    internal abstract fun bindUtilRepository(
        repository: UtilRepositoryImpl
    ): UtilRepository
}
