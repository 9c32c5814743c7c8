/*
 * Dagger Factory that builds a DeepLinkManagerImpl from nine dependencies. It holds Providers
 * rather than instances, so nothing is resolved until get() runs. Each get() call asks every
 * provider for a value, in constructor-parameter order, and passes the results to newInstance,
 * which constructs a new DeepLinkManagerImpl every time. The static create method wraps a set of
 * providers in a factory, and newInstance builds the manager straight from instances that are
 * already available.
 */
package jp.jalmebex.deeplinkmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.advertisings.AdvertisingRepository;
import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.palettes.PalettesRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.users.UserFavoriteRepository;

public final class DeepLinkManagerImpl_Factory implements Factory<DeepLinkManagerImpl> {
  /**
   * Each provider field is stored once by the constructor and read on every get(); none of them is
   * cached, so what a provider returns decides whether dependencies are shared.
   */
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<UserFavoriteRepository> userFavoriteRepositoryProvider;

  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  /**
   * Parameter order must match the order that get() and newInstance use, because all nine
   * arguments are passed by position and several are only told apart by type.
   */
  public DeepLinkManagerImpl_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.userFavoriteRepositoryProvider = userFavoriteRepositoryProvider;
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public DeepLinkManagerImpl get() {
    // Resolves the nine providers left to right, from deviceService to resourceResolver; if any
    // provider throws, no manager is built and the exception reaches the caller.
    return newInstance(deviceServiceProvider.get(), buildConfigResolverProvider.get(), preferenceRepositoryProvider.get(), metaRepositoryProvider.get(), userFavoriteRepositoryProvider.get(), palettesRepositoryProvider.get(), advertisingRepositoryProvider.get(), tokenUseCaseProvider.get(), resourceResolverProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, so a factory made here behaves
   * exactly like one made with new.
   */
  public static DeepLinkManagerImpl_Factory create(Provider<DeviceService> deviceServiceProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<UserFavoriteRepository> userFavoriteRepositoryProvider,
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new DeepLinkManagerImpl_Factory(deviceServiceProvider, buildConfigResolverProvider, preferenceRepositoryProvider, metaRepositoryProvider, userFavoriteRepositoryProvider, palettesRepositoryProvider, advertisingRepositoryProvider, tokenUseCaseProvider, resourceResolverProvider);
  }

  /**
   * Builds the manager from ready instances, bypassing the providers; get() also ends here, so
   * this is the single place where the DeepLinkManagerImpl constructor is called.
   */
  public static DeepLinkManagerImpl newInstance(DeviceService deviceService,
      BuildConfigResolver buildConfigResolver, PreferenceRepository preferenceRepository,
      MetaRepository metaRepository, UserFavoriteRepository userFavoriteRepository,
      PalettesRepository palettesRepository, AdvertisingRepository advertisingRepository,
      TokenUseCase tokenUseCase, ResourceResolver resourceResolver) {
    return new DeepLinkManagerImpl(deviceService, buildConfigResolver, preferenceRepository, metaRepository, userFavoriteRepository, palettesRepository, advertisingRepository, tokenUseCase, resourceResolver);
  }
}
