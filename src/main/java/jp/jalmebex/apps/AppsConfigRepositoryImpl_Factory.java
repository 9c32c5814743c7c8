/*
 * Creates AppsConfigRepositoryImpl instances by pulling an AppsConfigApi from its provider on each
 * get() call and passing it straight to the repository constructor, with no module method or null
 * check in between.
 */
package jp.jalmebex.apps;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.AppsConfigApi;

public final class AppsConfigRepositoryImpl_Factory implements Factory<AppsConfigRepositoryImpl> {
  private final Provider<AppsConfigApi> appsConfigApiProvider;

  public AppsConfigRepositoryImpl_Factory(Provider<AppsConfigApi> appsConfigApiProvider) {
    this.appsConfigApiProvider = appsConfigApiProvider;
  }

  @Override
  public AppsConfigRepositoryImpl get() {
    // A new repository object is constructed on every call, and this class keeps no instance
    // between calls.
    return newInstance(appsConfigApiProvider.get());
  }

  public static AppsConfigRepositoryImpl_Factory create(
      Provider<AppsConfigApi> appsConfigApiProvider) {
    return new AppsConfigRepositoryImpl_Factory(appsConfigApiProvider);
  }

  public static AppsConfigRepositoryImpl newInstance(AppsConfigApi appsConfigApi) {
    return new AppsConfigRepositoryImpl(appsConfigApi);
  }
}
