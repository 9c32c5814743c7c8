/*
 * Binds CanvasesRepositoryImpl as the CanvasesRepository, so Dagger builds it through its injected
 * constructor.
 */
package jp.jalmebex.canvases.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.canvases.CanvasesRepository
import jp.jalmebex.canvases.CanvasesRepositoryImpl

@Module
abstract class CanvasesRepositoryModule {
    @Binds
    internal abstract fun bindCanvasesRepository(repository: CanvasesRepositoryImpl): CanvasesRepository
}
