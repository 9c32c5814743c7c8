/*
 * Supplies SearchUseCaseImpl for Dagger from five repository providers. The constructor and create
 * only store the providers. get resolves each provider and hands the results to newInstance, which
 * calls the use case constructor. newInstance can also be called on its own with ready-made
 * dependencies.
 */
package jp.jalmebex.searchusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.attributes.AttributesRepository;
import jp.jalmebex.metas.MetaDSearchRepository;
import jp.jalmebex.palettes.PalettesRepository;
import jp.jalmebex.searchhistory.SearchHistoryRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchUseCaseImpl_Factory implements Factory<SearchUseCaseImpl> {
  private final Provider<MetaDSearchRepository> metaDSearchRepositoryProvider;

  private final Provider<AttributesRepository> attributesRepositoryProvider;

  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<PalettesRepository> palettesRepositoryProvider;

  // No provider is called here. Dependencies are first resolved in get, so building the factory
  // creates none of them.
  public SearchUseCaseImpl_Factory(Provider<MetaDSearchRepository> metaDSearchRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider) {
    this.metaDSearchRepositoryProvider = metaDSearchRepositoryProvider;
    this.attributesRepositoryProvider = attributesRepositoryProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.palettesRepositoryProvider = palettesRepositoryProvider;
  }

  @Override
  public SearchUseCaseImpl get() {
    // The providers are called in the constructor's parameter order, once each per call. Every
    // call returns a new SearchUseCaseImpl, even when the providers hand back the same repository
    // instances. If a provider throws, no use case is built.
    return newInstance(metaDSearchRepositoryProvider.get(), attributesRepositoryProvider.get(), searchHistoryRepositoryProvider.get(), preferenceRepositoryProvider.get(), palettesRepositoryProvider.get());
  }

  public static SearchUseCaseImpl_Factory create(
      Provider<MetaDSearchRepository> metaDSearchRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider) {
    return new SearchUseCaseImpl_Factory(metaDSearchRepositoryProvider, attributesRepositoryProvider, searchHistoryRepositoryProvider, preferenceRepositoryProvider, palettesRepositoryProvider);
  }

  // Lets a caller that already holds the five repositories build the use case directly, without
  // wrapping them in providers.
  public static SearchUseCaseImpl newInstance(MetaDSearchRepository metaDSearchRepository,
      AttributesRepository attributesRepository,
      SearchHistoryRepository searchHistoryRepository, PreferenceRepository preferenceRepository,
      PalettesRepository palettesRepository) {
    return new SearchUseCaseImpl(metaDSearchRepository, attributesRepository, searchHistoryRepository, preferenceRepository, palettesRepository);
  }
}
