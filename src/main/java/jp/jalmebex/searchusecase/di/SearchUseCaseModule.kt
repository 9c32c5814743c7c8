package jp.jalmebex.searchusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.searchusecase.SearchUseCase
import jp.jalmebex.searchusecase.SearchUseCaseImpl

/**
 * 検索関連ユースケースのDIモジュール
 */
@Module
internal abstract class SearchUseCaseModule {
    /**
     * [SearchUseCase]に実装型[SearchUseCaseImpl]をバインディングする
     *
     * @param searchUseCaseImpl [SearchUseCase]の実装型
     */
    @Binds
    internal abstract fun bindSearchUseCase(searchUseCaseImpl: SearchUseCaseImpl): SearchUseCase
}
