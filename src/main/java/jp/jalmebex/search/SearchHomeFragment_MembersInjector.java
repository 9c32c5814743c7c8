/*
 * Fills three fields of an existing SearchHomeFragment: router, leanplumManager and jsonConverter.
 * injectMembers takes one value from each provider stored at construction and assigns the fields
 * in that order through the static setters. Those setters also let other code assign a single
 * field from a value it already has. The writes go straight to the fields, so the fields must stay
 * visible to this package.
 */
package jp.jalmebex.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SearchHomeFragment_MembersInjector implements MembersInjector<SearchHomeFragment> {
  private final Provider<SearchRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public SearchHomeFragment_MembersInjector(Provider<SearchRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  public static MembersInjector<SearchHomeFragment> create(Provider<SearchRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new SearchHomeFragment_MembersInjector(routerProvider, leanplumManagerProvider, jsonConverterProvider);
  }

  @Override
  public void injectMembers(SearchHomeFragment instance) {
    // Each provider is asked once per injectMembers call. Injecting the same fragment a second
    // time overwrites all three fields with whatever the providers return at that moment.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectJsonConverter(instance, jsonConverterProvider.get());
  }

  public static void injectRouter(SearchHomeFragment instance, SearchRouter router) {
    // A plain field write with no null check, so a null router from the provider is stored as it
    // is.
    instance.router = router;
  }

  public static void injectLeanplumManager(SearchHomeFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectJsonConverter(SearchHomeFragment instance,
      JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }
}
