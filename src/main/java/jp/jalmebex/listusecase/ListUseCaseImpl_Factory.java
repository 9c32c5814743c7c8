/*
 * Dagger factory that builds ListUseCaseImpl from eight repository providers. The constructor and
 * create only store the providers. get() asks each provider for a value and hands all eight to
 * newInstance, so each call to get() builds a new ListUseCaseImpl. newInstance lets code that
 * already holds the repositories build one directly, without providers.
 */
package jp.jalmebex.listusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.attributes.AttributesRepository;
import jp.jalmebex.metas.MetaDSearchRepository;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.palettes.PalettesRepository;
import jp.jalmebex.recommend.RecommendRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserFavoriteRepository;
import jp.jalmebex.users.UserViewingBookmarkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListUseCaseImpl_Factory implements Factory<ListUseCaseImpl> {
  // Providers are stored instead of values, so each repository is fetched only when get() runs,
  // not when the factory is built.
  private final Provider<MetaDSearchRepository> metaDSearchRepositoryProvider;

  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<AttributesRepository> attributesRepositoryProvider;

  private final Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider;

  private final Provider<UserFavoriteRepository> userFavoriteRepositoryProvider;

  private final Provider<RecommendRepository> recommendRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  // Parameter order matches ListUseCaseImpl's constructor, since get() and newInstance pass
  // everything by position.
  public ListUseCaseImpl_Factory(Provider<MetaDSearchRepository> metaDSearchRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<RecommendRepository> recommendRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.metaDSearchRepositoryProvider = metaDSearchRepositoryProvider;
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.attributesRepositoryProvider = attributesRepositoryProvider;
    this.userViewingBookmarkRepositoryProvider = userViewingBookmarkRepositoryProvider;
    this.userFavoriteRepositoryProvider = userFavoriteRepositoryProvider;
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public ListUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order; if one throws, the later ones are not called and no instance is built.
    return newInstance(metaDSearchRepositoryProvider.get(), palettesRepositoryProvider.get(), metaRepositoryProvider.get(), attributesRepositoryProvider.get(), userViewingBookmarkRepositoryProvider.get(), userFavoriteRepositoryProvider.get(), recommendRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  // Static entry point that behaves exactly like the constructor.
  public static ListUseCaseImpl_Factory create(
      Provider<MetaDSearchRepository> metaDSearchRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<RecommendRepository> recommendRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ListUseCaseImpl_Factory(metaDSearchRepositoryProvider, palettesRepositoryProvider, metaRepositoryProvider, attributesRepositoryProvider, userViewingBookmarkRepositoryProvider, userFavoriteRepositoryProvider, recommendRepositoryProvider, preferenceRepositoryProvider);
  }

  // Builds the use case straight from ready repository instances; get() delegates here after
  // resolving each provider.
  public static ListUseCaseImpl newInstance(MetaDSearchRepository metaDSearchRepository,
      PalettesRepository palettesRepository, MetaRepository metaRepository,
      AttributesRepository attributesRepository,
      UserViewingBookmarkRepository userViewingBookmarkRepository,
      UserFavoriteRepository userFavoriteRepository, RecommendRepository recommendRepository,
      PreferenceRepository preferenceRepository) {
    // Each call returns a new instance; this method caches nothing.
    return new ListUseCaseImpl(metaDSearchRepository, palettesRepository, metaRepository, attributesRepository, userViewingBookmarkRepository, userFavoriteRepository, recommendRepository, preferenceRepository);
  }
}
