/*
 * Dagger module that hands out PalettesRepositoryImpl wherever PalettesRepository is requested.
 */
package jp.jalmebex.palettes.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.palettes.PalettesRepositoryImpl

/**
 * aggregation component で PalettesRepositoryImpl が PalettesRepository を実装することを教える
 */
@Module
abstract class PalettesRepositoryModule {
    /**
     * Dagger must be able to construct the implementation type itself, since no body is given.
     */
    @Binds
    internal abstract fun bindPalettesRepository(repository: PalettesRepositoryImpl): PalettesRepository
}
