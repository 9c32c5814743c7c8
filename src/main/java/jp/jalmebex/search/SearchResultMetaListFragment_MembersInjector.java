/*
 * Fills three fields of a SearchResultMetaListFragment (router, leanplumManager and jsonConverter)
 * from Providers given at construction. injectMembers asks each Provider for one value and hands
 * it to the matching static setter, which writes it straight into the fragment's field. The static
 * setters can also be called directly with ready values when no Provider is at hand.
 */
package jp.jalmebex.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SearchResultMetaListFragment_MembersInjector implements MembersInjector<SearchResultMetaListFragment> {
  private final Provider<SearchResultMetaRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public SearchResultMetaListFragment_MembersInjector(
      Provider<SearchResultMetaRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as MembersInjector.
   */
  public static MembersInjector<SearchResultMetaListFragment> create(
      Provider<SearchResultMetaRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new SearchResultMetaListFragment_MembersInjector(routerProvider, leanplumManagerProvider, jsonConverterProvider);
  }

  /**
   * Each call invokes get on all three Providers, in the order router, LeanplumManager,
   * JsonConverter; whether a value is new or shared depends on the Provider passed in.
   */
  @Override
  public void injectMembers(SearchResultMetaListFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectJsonConverter(instance, jsonConverterProvider.get());
  }

  /**
   * Writes the field directly, replacing any router already set on the fragment.
   */
  public static void injectRouter(SearchResultMetaListFragment instance,
      SearchResultMetaRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(SearchResultMetaListFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectJsonConverter(SearchResultMetaListFragment instance,
      JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }
}
