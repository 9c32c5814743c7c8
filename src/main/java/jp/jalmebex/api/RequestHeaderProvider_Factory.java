/*
 * Creates RequestHeaderProvider objects, which need no dependencies, through one shared factory.
 */
package jp.jalmebex.api;

import dagger.internal.Factory;

public final class RequestHeaderProvider_Factory implements Factory<RequestHeaderProvider> {
  @Override
  public RequestHeaderProvider get() {
    return newInstance();
  }

  /**
   * Returns the holder's single factory, which is created lazily on first use. get() still builds
   * a new provider on each call.
   */
  public static RequestHeaderProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestHeaderProvider newInstance() {
    return new RequestHeaderProvider();
  }

  private static final class InstanceHolder {
    private static final RequestHeaderProvider_Factory INSTANCE = new RequestHeaderProvider_Factory();
  }
}
