/*
 * Builds VideoPlayerServiceClientImpl objects for dependency injection: get pulls a Context and a
 * BuildConfigResolver from the two providers and hands them to newInstance, which calls the
 * constructor.
 */
package jp.jalmebex.services.videoplayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;

public final class VideoPlayerServiceClientImpl_Factory implements Factory<VideoPlayerServiceClientImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public VideoPlayerServiceClientImpl_Factory(Provider<Context> appContextProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.appContextProvider = appContextProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public VideoPlayerServiceClientImpl get() {
    // Each call asks both providers again and constructs a new client, so reuse of one instance
    // depends on how the providers are scoped, not on this factory.
    return newInstance(appContextProvider.get(), buildConfigResolverProvider.get());
  }

  public static VideoPlayerServiceClientImpl_Factory create(
      Provider<Context> appContextProvider, Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new VideoPlayerServiceClientImpl_Factory(appContextProvider, buildConfigResolverProvider);
  }

  /**
   * Lets callers build the client directly from ready values, skipping the providers.
   */
  public static VideoPlayerServiceClientImpl newInstance(Context appContext,
      BuildConfigResolver buildConfigResolver) {
    return new VideoPlayerServiceClientImpl(appContext, buildConfigResolver);
  }
}
