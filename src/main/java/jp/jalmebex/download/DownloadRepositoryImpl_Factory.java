/*
 * Dagger Factory for DownloadRepositoryImpl that keeps five providers and, on every get(),
 * resolves each of them and passes the values to newInstance, which builds a new repository.
 * create wraps the providers, and newInstance accepts instances that are already available.
 */
package jp.jalmebex.download;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.DownloadApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.realm.dao.DownloadDao;

public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<DownloadApi> downloadApiProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  /**
   * The header, body and query-string providers are passed on in that order after the api and dao;
   * get(), create and newInstance all rely on the same positional order.
   */
  private final Provider<RequestHeaderProvider> headerProvider;

  private final Provider<RequestBodyProvider> bodyProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  public DownloadRepositoryImpl_Factory(Provider<DownloadApi> downloadApiProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<RequestHeaderProvider> headerProvider,
      Provider<RequestBodyProvider> bodyProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.downloadApiProvider = downloadApiProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.headerProvider = headerProvider;
    this.bodyProvider = bodyProvider;
    this.queryStringProvider = queryStringProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {
    // Each call resolves all five providers and constructs a new repository; a failing provider
    // stops construction and its exception reaches the caller.
    return newInstance(downloadApiProvider.get(), downloadDaoProvider.get(), headerProvider.get(), bodyProvider.get(), queryStringProvider.get());
  }

  public static DownloadRepositoryImpl_Factory create(
      Provider<DownloadApi> downloadApiProvider, Provider<DownloadDao> downloadDaoProvider,
      Provider<RequestHeaderProvider> headerProvider,
      Provider<RequestBodyProvider> bodyProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new DownloadRepositoryImpl_Factory(downloadApiProvider, downloadDaoProvider, headerProvider, bodyProvider, queryStringProvider);
  }

  public static DownloadRepositoryImpl newInstance(DownloadApi downloadApi,
      DownloadDao downloadDao, RequestHeaderProvider headerProvider,
      RequestBodyProvider bodyProvider, QueryStringProvider queryStringProvider) {
    // This is the only constructor call, so get() and any direct caller go through the same path.
    return new DownloadRepositoryImpl(downloadApi, downloadDao, headerProvider, bodyProvider, queryStringProvider);
  }
}
