/*
 * Builds GoogleAuthManagerImpl for Dagger from a Context provider and a BuildConfigResolver
 * provider. get() resolves both and passes them to newInstance(), which calls the constructor, so
 * each call returns a new manager.
 */
package jp.jalmebex.googleauthmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;

public final class GoogleAuthManagerImpl_Factory implements Factory<GoogleAuthManagerImpl> {
  /**
   * Typed as plain Context, so the manager receives whichever Context the graph binds here;
   * nothing in this class checks that it is the application context.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public GoogleAuthManagerImpl_Factory(Provider<Context> appContextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.appContextProvider = appContextProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public GoogleAuthManagerImpl get() {
    return newInstance(appContextProvider.get(), buildConfigResolverProvider.get());
  }

  public static GoogleAuthManagerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new GoogleAuthManagerImpl_Factory(appContextProvider, buildConfigResolverProvider);
  }

  public static GoogleAuthManagerImpl newInstance(Context appContext,
      BuildConfigResolver buildConfigResolver) {
    return new GoogleAuthManagerImpl(appContext, buildConfigResolver);
  }
}
