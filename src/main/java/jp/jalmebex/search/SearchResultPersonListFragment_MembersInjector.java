/*
 * Fills three fields of a SearchResultPersonListFragment (router, leanplumManager and
 * jsonConverter) from Providers given at construction. injectMembers asks each Provider for one
 * value and hands it to the matching static setter, which writes it straight into the fragment's
 * field. The router here is a SearchPersonResultRouter, and the setters can also be called
 * directly with ready values.
 */
package jp.jalmebex.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SearchResultPersonListFragment_MembersInjector implements MembersInjector<SearchResultPersonListFragment> {
  private final Provider<SearchPersonResultRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public SearchResultPersonListFragment_MembersInjector(
      Provider<SearchPersonResultRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as MembersInjector.
   */
  public static MembersInjector<SearchResultPersonListFragment> create(
      Provider<SearchPersonResultRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new SearchResultPersonListFragment_MembersInjector(routerProvider, leanplumManagerProvider, jsonConverterProvider);
  }

  /**
   * Each call invokes get on all three Providers, in the order router, LeanplumManager,
   * JsonConverter; whether a value is new or shared depends on the Provider passed in.
   */
  @Override
  public void injectMembers(SearchResultPersonListFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectJsonConverter(instance, jsonConverterProvider.get());
  }

  /**
   * Writes the field directly, replacing any router already set on the fragment.
   */
  public static void injectRouter(SearchResultPersonListFragment instance,
      SearchPersonResultRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(SearchResultPersonListFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }

  public static void injectJsonConverter(SearchResultPersonListFragment instance,
      JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }
}
