/*
 * Wraps KeyModule.provide as a Factory of String; get and provide both return its class-name
 * string, and checkNotNullFromProvides throws if that value is null.
 */
package jp.jalmebex.mylist.watching;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WatchingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so one shared instance is built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WatchingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WatchingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
