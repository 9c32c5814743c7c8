/*
 * Builds WebViewUseCaseImpl instances for Dagger from five repository providers. The constructor,
 * reached through create, only stores the providers; each get call asks every provider for an
 * instance at that moment and hands the five results, in constructor order, to newInstance, which
 * calls the WebViewUseCaseImpl constructor directly. Whether a repository is shared or fresh
 * across calls depends on the scoping of the provider passed in.
 */
package jp.jalmebex.webviewusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.advertisings.AdvertisingRepository;
import jp.jalmebex.metas.MetaRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserAccessHistoryRepository;
import jp.jalmebex.users.UserAuthGoogleRepository;

public final class WebViewUseCaseImpl_Factory implements Factory<WebViewUseCaseImpl> {
  /**
   * Providers are kept rather than resolved values so that each get fetches current instances;
   * nothing is resolved while the factory is constructed.
   */
  private final Provider<PreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<UserAuthGoogleRepository> userAuthGoogleRepositoryProvider;

  private final Provider<UserAccessHistoryRepository> userAccessHistoryRepositoryProvider;

  public WebViewUseCaseImpl_Factory(
      Provider<PreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<UserAuthGoogleRepository> userAuthGoogleRepositoryProvider,
      Provider<UserAccessHistoryRepository> userAccessHistoryRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.userAuthGoogleRepositoryProvider = userAuthGoogleRepositoryProvider;
    this.userAccessHistoryRepositoryProvider = userAccessHistoryRepositoryProvider;
  }

  @Override
  public WebViewUseCaseImpl get() {
    // The providers are read left to right, so this order fixes the order in which the
    // repositories are obtained; the arguments must line up with the newInstance parameter order.
    return newInstance(
        sharedPreferenceRepositoryProvider.get(),
        advertisingRepositoryProvider.get(),
        metaRepositoryProvider.get(),
        userAuthGoogleRepositoryProvider.get(),
        userAccessHistoryRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no repository is obtained until get is
   * called.
   */
  public static WebViewUseCaseImpl_Factory create(
      Provider<PreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<UserAuthGoogleRepository> userAuthGoogleRepositoryProvider,
      Provider<UserAccessHistoryRepository> userAccessHistoryRepositoryProvider) {
    return new WebViewUseCaseImpl_Factory(
        sharedPreferenceRepositoryProvider,
        advertisingRepositoryProvider,
        metaRepositoryProvider,
        userAuthGoogleRepositoryProvider,
        userAccessHistoryRepositoryProvider);
  }

  /**
   * Also callable without any providers when the five repositories are already in hand.
   */
  public static WebViewUseCaseImpl newInstance(PreferenceRepository sharedPreferenceRepository,
      AdvertisingRepository advertisingRepository, MetaRepository metaRepository,
      UserAuthGoogleRepository userAuthGoogleRepository,
      UserAccessHistoryRepository userAccessHistoryRepository) {
    return new WebViewUseCaseImpl(sharedPreferenceRepository, advertisingRepository, metaRepository, userAuthGoogleRepository, userAccessHistoryRepository);
  }
}
