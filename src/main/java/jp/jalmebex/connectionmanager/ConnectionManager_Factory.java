/*
 * Builds a new ConnectionManager for Dagger from the application Context, reading the Context
 * provider again on each get() call. newInstance builds one directly from a Context the caller
 * supplies.
 */
package jp.jalmebex.connectionmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> appContextProvider;

  public ConnectionManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ConnectionManager get() {
    return newInstance(appContextProvider.get());
  }

  public static ConnectionManager_Factory create(Provider<Context> appContextProvider) {
    return new ConnectionManager_Factory(appContextProvider);
  }

  public static ConnectionManager newInstance(Context appContext) {
    return new ConnectionManager(appContext);
  }
}
