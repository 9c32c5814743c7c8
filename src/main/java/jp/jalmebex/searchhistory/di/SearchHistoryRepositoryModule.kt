/*
 * Dagger module that binds SearchHistoryRepositoryImpl as the SearchHistoryRepository, so whatever
 * injects the interface receives that implementation.
 */
package jp.jalmebex.searchhistory.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.searchhistory.SearchHistoryRepository
import jp.jalmebex.searchhistory.SearchHistoryRepositoryImpl

/**
 * 検索履歴用リポジトリ
 */
@Module
abstract class SearchHistoryRepositoryModule {

    /**
     * Dagger reads this abstract method to build the binding and never calls it.
     */
    @Binds
    internal abstract fun bindSearchHistoryRepository(
        repository: SearchHistoryRepositoryImpl
    ): SearchHistoryRepository
}
