/*
 * Creates SettingUseCaseImpl objects for Dagger from three providers: a search history repository,
 * a user preference repository and a preference repository. get() asks each provider for an
 * instance and passes the three to newInstance, which calls the constructor. create builds the
 * factory from the same providers and does no other work.
 */
package jp.jalmebex.settingusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.searchhistory.SearchHistoryRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;

public final class SettingUseCaseImpl_Factory implements Factory<SettingUseCaseImpl> {
  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no repository is created until get()
   * runs.
   */
  public SettingUseCaseImpl_Factory(Provider<SearchHistoryRepository> searchHistoryRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SettingUseCaseImpl get() {
    // Arguments are fetched left to right in constructor order: search history, then user
    // preference, then preference. Each call builds a new SettingUseCaseImpl.
    return newInstance(searchHistoryRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  public static SettingUseCaseImpl_Factory create(
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SettingUseCaseImpl_Factory(searchHistoryRepositoryProvider, userPreferenceRepositoryProvider, preferenceRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the use case without going through
   * providers.
   */
  public static SettingUseCaseImpl newInstance(
      SearchHistoryRepository searchHistoryRepository,
      UserPreferenceRepository userPreferenceRepository,
      PreferenceRepository preferenceRepository) {
    return new SettingUseCaseImpl(searchHistoryRepository, userPreferenceRepository, preferenceRepository);
  }
}
