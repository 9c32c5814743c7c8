/*
 * Builds HomeViewModel instances from three providers: a home use case, a build-config resolver
 * and a preference repository. The constructor and create only keep the providers. get() pulls one
 * value from each in that order and passes them to newInstance, which calls the view model's
 * constructor directly. newInstance also works without providers when the three dependencies are
 * already at hand.
 */
package jp.jalmebex.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.homeusecase.HomeUseCase;
import jp.jalmebex.sharedpreference.PreferenceRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeUseCase> homeUserCaseProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeUseCase> homeUserCaseProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.homeUserCaseProvider = homeUserCaseProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call asks all three providers again and returns a new HomeViewModel; nothing is cached
    // here.
    return newInstance(homeUserCaseProvider.get(), buildConfigResolverProvider.get(), preferenceRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeUseCase> homeUserCaseProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new HomeViewModel_Factory(homeUserCaseProvider, buildConfigResolverProvider, preferenceRepositoryProvider);
  }

  public static HomeViewModel newInstance(HomeUseCase homeUserCase,
      BuildConfigResolver buildConfigResolver, PreferenceRepository preferenceRepository) {
    // Argument order must match HomeViewModel's constructor: use case, resolver, then repository.
    return new HomeViewModel(homeUserCase, buildConfigResolver, preferenceRepository);
  }
}
