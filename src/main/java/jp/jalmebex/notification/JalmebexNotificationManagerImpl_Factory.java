/*
 * Dagger factory for JalmebexNotificationManagerImpl that holds a single Context provider and
 * resolves it only inside get.
 */
package jp.jalmebex.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields a new JalmebexNotificationManagerImpl per get call, using whatever Context the provider
 * returns at that moment.
 */
public final class JalmebexNotificationManagerImpl_Factory implements Factory<JalmebexNotificationManagerImpl> {
  private final Provider<Context> appContextProvider;

  /**
   * Stores the provider itself, not a Context, so construction never touches the provider.
   */
  public JalmebexNotificationManagerImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public JalmebexNotificationManagerImpl get() {
    return newInstance(appContextProvider.get());
  }

  public static JalmebexNotificationManagerImpl_Factory create(
      Provider<Context> appContextProvider) {
    return new JalmebexNotificationManagerImpl_Factory(appContextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the manager without any provider.
   */
  public static JalmebexNotificationManagerImpl newInstance(Context appContext) {
    return new JalmebexNotificationManagerImpl(appContext);
  }
}
