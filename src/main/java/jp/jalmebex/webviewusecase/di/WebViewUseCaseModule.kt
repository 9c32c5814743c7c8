/*
 * Dagger module mapping the WebViewUseCase interface to its WebViewUseCaseImpl implementation.
 */
package jp.jalmebex.webviewusecase.di

import dagger.Binds
import dagger.Module

import jp.jalmebex.webviewusecase.WebViewUseCase
import jp.jalmebex.webviewusecase.WebViewUseCaseImpl

@Module
internal abstract class WebViewUseCaseModule {

    /**
     * No body needed, but WebViewUseCaseImpl must itself be obtainable from the Dagger graph.
     */
    @Binds
    internal abstract fun bindWebViewUseCase(
        useCase: WebViewUseCaseImpl
    ): WebViewUseCase
}
