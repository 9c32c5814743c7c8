/*
 * Builds a LinkSetsRepositoryImpl from a LinkSetsApi and a QueryStringProvider. Both are held as
 * providers and resolved only when get is called.
 */
package jp.jalmebex.linksets;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.LinkSetsApi;
import jp.jalmebex.api.QueryStringProvider;

public final class LinkSetsRepositoryImpl_Factory implements Factory<LinkSetsRepositoryImpl> {
  private final Provider<LinkSetsApi> linkSetsApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  public LinkSetsRepositoryImpl_Factory(Provider<LinkSetsApi> linkSetsApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.linkSetsApiProvider = linkSetsApiProvider;
    this.queryStringProvider = queryStringProvider;
  }

  @Override
  public LinkSetsRepositoryImpl get() {
    // Each call asks the API provider first and then the query-string provider, and constructs a
    // new repository from the two results.
    return newInstance(linkSetsApiProvider.get(), queryStringProvider.get());
  }

  /**
   * Static alternative to the constructor that calls neither provider.
   */
  public static LinkSetsRepositoryImpl_Factory create(Provider<LinkSetsApi> linkSetsApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new LinkSetsRepositoryImpl_Factory(linkSetsApiProvider, queryStringProvider);
  }

  public static LinkSetsRepositoryImpl newInstance(LinkSetsApi linkSetsApi,
      QueryStringProvider queryStringProvider) {
    return new LinkSetsRepositoryImpl(linkSetsApi, queryStringProvider);
  }
}
