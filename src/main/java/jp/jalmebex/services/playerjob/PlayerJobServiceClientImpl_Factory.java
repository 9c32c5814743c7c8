/*
 * Supplies PlayerJobServiceClientImpl, which takes no constructor arguments. create returns one
 * shared factory held in a holder class, while get builds a new client on every call.
 */
package jp.jalmebex.services.playerjob;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerJobServiceClientImpl_Factory implements Factory<PlayerJobServiceClientImpl> {
  @Override
  public PlayerJobServiceClientImpl get() {
    return newInstance();
  }

  public static PlayerJobServiceClientImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerJobServiceClientImpl newInstance() {
    return new PlayerJobServiceClientImpl();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder only when create first reads INSTANCE, so the shared
     * factory is made once, on first need.
     */
    private static final PlayerJobServiceClientImpl_Factory INSTANCE = new PlayerJobServiceClientImpl_Factory();
  }
}
