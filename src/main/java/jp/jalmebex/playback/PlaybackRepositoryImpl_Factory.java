/*
 * Supplies PlaybackRepositoryImpl instances through Dagger's Factory interface. The seven
 * providers held here cover two playback APIs, a session API, the header, body and query-string
 * builders and a build-config resolver. get resolves each one and passes the results to
 * newInstance, which forwards them to the constructor in the same order. create and the public
 * constructor only store the providers, so nothing is resolved until get runs.
 */
package jp.jalmebex.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.PlaybackApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.SessionApi;
import jp.jalmebex.api.StreaksPlayBackApi;

public final class PlaybackRepositoryImpl_Factory implements Factory<PlaybackRepositoryImpl> {
  private final Provider<PlaybackApi> playbackApiProvider;

  private final Provider<StreaksPlayBackApi> streaksPlayBackApiProvider;

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<RequestHeaderProvider> headerProvider;

  private final Provider<RequestBodyProvider> bodyProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public PlaybackRepositoryImpl_Factory(Provider<PlaybackApi> playbackApiProvider,
      Provider<StreaksPlayBackApi> streaksPlayBackApiProvider,
      Provider<SessionApi> sessionApiProvider, Provider<RequestHeaderProvider> headerProvider,
      Provider<RequestBodyProvider> bodyProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.playbackApiProvider = playbackApiProvider;
    this.streaksPlayBackApiProvider = streaksPlayBackApiProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.headerProvider = headerProvider;
    this.bodyProvider = bodyProvider;
    this.queryStringProvider = queryStringProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public PlaybackRepositoryImpl get() {
    // Each of the seven providers is resolved once per call, in field order; all seven types
    // differ, so a mismatched order fails to compile rather than silently miswiring. Adding a
    // dependency means updating the fields, the constructor, create and newInstance together.
    return newInstance(playbackApiProvider.get(), streaksPlayBackApiProvider.get(), sessionApiProvider.get(), headerProvider.get(), bodyProvider.get(), queryStringProvider.get(), buildConfigResolverProvider.get());
  }

  public static PlaybackRepositoryImpl_Factory create(Provider<PlaybackApi> playbackApiProvider,
      Provider<StreaksPlayBackApi> streaksPlayBackApiProvider,
      Provider<SessionApi> sessionApiProvider, Provider<RequestHeaderProvider> headerProvider,
      Provider<RequestBodyProvider> bodyProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new PlaybackRepositoryImpl_Factory(playbackApiProvider, streaksPlayBackApiProvider, sessionApiProvider, headerProvider, bodyProvider, queryStringProvider, buildConfigResolverProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the repository without any Provider
   * wrappers; it is also the single place get reaches the constructor.
   */
  public static PlaybackRepositoryImpl newInstance(PlaybackApi playbackApi,
      StreaksPlayBackApi streaksPlayBackApi, SessionApi sessionApi,
      RequestHeaderProvider headerProvider, RequestBodyProvider bodyProvider,
      QueryStringProvider queryStringProvider, BuildConfigResolver buildConfigResolver) {
    return new PlaybackRepositoryImpl(playbackApi, streaksPlayBackApi, sessionApi, headerProvider, bodyProvider, queryStringProvider, buildConfigResolver);
  }
}
