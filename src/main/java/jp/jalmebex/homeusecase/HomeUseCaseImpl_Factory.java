/*
 * Builds a HomeUseCaseImpl from fourteen dependencies in the form of a Dagger Factory. The
 * constructor or the static create method stores one javax.inject Provider per dependency without
 * calling any of them. Each get call then asks every provider for its value and hands the fourteen
 * results to newInstance, which passes them on to the HomeUseCaseImpl constructor. Because the
 * providers are only asked at that point, building the factory does no repository work. Each get
 * call builds a new HomeUseCaseImpl, while the dependencies it receives depend on how each
 * provider is bound.
 */
package jp.jalmebex.homeusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.attributes.AttributesRepository;
import jp.jalmebex.attributesets.AttributeSetsRepository;
import jp.jalmebex.canvases.CanvasesRepository;
import jp.jalmebex.linksets.LinkSetsRepository;
import jp.jalmebex.master.MasterRepository;
import jp.jalmebex.metas.MetaDSearchRepository;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.palettes.PalettesRepository;
import jp.jalmebex.recommend.RecommendRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;
import jp.jalmebex.users.UserFavoriteRepository;
import jp.jalmebex.users.UserViewingBookmarkRepository;

public final class HomeUseCaseImpl_Factory implements Factory<HomeUseCaseImpl> {
  /**
   * Every provider field is final and set once by the constructor. No field is read until get
   * runs, so a provider passed in can still be unfinished when the factory is created.
   */
  private final Provider<AttributeSetsRepository> attributeSetsRepositoryProvider;

  private final Provider<CanvasesRepository> canvasesRepositoryProvider;

  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider;

  private final Provider<UserFavoriteRepository> userFavoriteRepositoryProvider;

  private final Provider<MetaDSearchRepository> metaDSearchRepositoryProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<AttributesRepository> attributesRepositoryProvider;

  private final Provider<RecommendRepository> recommendRepositoryProvider;

  private final Provider<LinkSetsRepository> linkSetsRepositoryProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  /**
   * Takes the providers in the same order that HomeUseCaseImpl's constructor takes the matching
   * dependencies. The get and newInstance methods keep that order, so a reorder here has to be
   * made in all three places.
   */
  public HomeUseCaseImpl_Factory(
      Provider<AttributeSetsRepository> attributeSetsRepositoryProvider,
      Provider<CanvasesRepository> canvasesRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<MetaDSearchRepository> metaDSearchRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<RecommendRepository> recommendRepositoryProvider,
      Provider<LinkSetsRepository> linkSetsRepositoryProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    // Only stores references here, with no null checks. A null provider would surface as a
    // NullPointerException on the first get call, not here.
    this.attributeSetsRepositoryProvider = attributeSetsRepositoryProvider;
    this.canvasesRepositoryProvider = canvasesRepositoryProvider;
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.userViewingBookmarkRepositoryProvider = userViewingBookmarkRepositoryProvider;
    this.userFavoriteRepositoryProvider = userFavoriteRepositoryProvider;
    this.metaDSearchRepositoryProvider = metaDSearchRepositoryProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.attributesRepositoryProvider = attributesRepositoryProvider;
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    this.linkSetsRepositoryProvider = linkSetsRepositoryProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  /**
   * Each call runs every provider once and constructs a fresh HomeUseCaseImpl. Whether two calls
   * share the same repository objects is decided by each provider's binding, not by this factory.
   */
  @Override
  public HomeUseCaseImpl get() {
    // Java evaluates arguments left to right, so the providers run in the listed order, starting
    // with attributeSetsRepositoryProvider and ending with userPreferenceRepositoryProvider. If
    // one of them throws, the providers after it are never called and no HomeUseCaseImpl is built.
    return newInstance(attributeSetsRepositoryProvider.get(), canvasesRepositoryProvider.get(), palettesRepositoryProvider.get(), userViewingBookmarkRepositoryProvider.get(), userFavoriteRepositoryProvider.get(), metaDSearchRepositoryProvider.get(), masterRepositoryProvider.get(), metaRepositoryProvider.get(), attributesRepositoryProvider.get(), recommendRepositoryProvider.get(), linkSetsRepositoryProvider.get(), deviceServiceProvider.get(), preferenceRepositoryProvider.get(), userPreferenceRepositoryProvider.get());
  }

  /**
   * Static entry point that behaves the same as calling the constructor. It returns a new factory
   * on every call and caches nothing, so two create calls with the same providers give two
   * separate factories.
   */
  public static HomeUseCaseImpl_Factory create(
      Provider<AttributeSetsRepository> attributeSetsRepositoryProvider,
      Provider<CanvasesRepository> canvasesRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<UserViewingBookmarkRepository> userViewingBookmarkRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<MetaDSearchRepository> metaDSearchRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<RecommendRepository> recommendRepositoryProvider,
      Provider<LinkSetsRepository> linkSetsRepositoryProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    return new HomeUseCaseImpl_Factory(attributeSetsRepositoryProvider, canvasesRepositoryProvider, palettesRepositoryProvider, userViewingBookmarkRepositoryProvider, userFavoriteRepositoryProvider, metaDSearchRepositoryProvider, masterRepositoryProvider, metaRepositoryProvider, attributesRepositoryProvider, recommendRepositoryProvider, linkSetsRepositoryProvider, deviceServiceProvider, preferenceRepositoryProvider, userPreferenceRepositoryProvider);
  }

  /**
   * Builds HomeUseCaseImpl directly from ready-made dependencies, with no providers involved. The
   * get method goes through this path, and it can also be called alone when the dependencies are
   * already at hand.
   */
  public static HomeUseCaseImpl newInstance(
      AttributeSetsRepository attributeSetsRepository, CanvasesRepository canvasesRepository,
      PalettesRepository palettesRepository,
      UserViewingBookmarkRepository userViewingBookmarkRepository,
      UserFavoriteRepository userFavoriteRepository,
      MetaDSearchRepository metaDSearchRepository, MasterRepository masterRepository,
      MetaRepository metaRepository, AttributesRepository attributesRepository,
      RecommendRepository recommendRepository, LinkSetsRepository linkSetsRepository,
      DeviceService deviceService, PreferenceRepository preferenceRepository,
      UserPreferenceRepository userPreferenceRepository) {
    // Passes the arguments by position. The order here has to match the HomeUseCaseImpl
    // constructor's parameter order exactly.
    return new HomeUseCaseImpl(attributeSetsRepository, canvasesRepository, palettesRepository, userViewingBookmarkRepository, userFavoriteRepository, metaDSearchRepository, masterRepository, metaRepository, attributesRepository, recommendRepository, linkSetsRepository, deviceService, preferenceRepository, userPreferenceRepository);
  }
}
