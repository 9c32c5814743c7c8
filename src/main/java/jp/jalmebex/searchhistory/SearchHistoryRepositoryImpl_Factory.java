/*
 * Supplies SearchHistoryRepositoryImpl instances for Dagger from a provider of SearchHistoryDao.
 * get asks the provider for a DAO on each call and passes it to newInstance, so every call builds
 * a new repository. Whether those repositories share one DAO depends on what the provider returns.
 */
package jp.jalmebex.searchhistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.room.dao.SearchHistoryDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchHistoryRepositoryImpl_Factory implements Factory<SearchHistoryRepositoryImpl> {
  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  public SearchHistoryRepositoryImpl_Factory(Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public SearchHistoryRepositoryImpl get() {
    return newInstance(searchHistoryDaoProvider.get());
  }

  public static SearchHistoryRepositoryImpl_Factory create(
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    return new SearchHistoryRepositoryImpl_Factory(searchHistoryDaoProvider);
  }

  public static SearchHistoryRepositoryImpl newInstance(SearchHistoryDao searchHistoryDao) {
    return new SearchHistoryRepositoryImpl(searchHistoryDao);
  }
}
