/*
 * Supplies KeyModule's string through Dagger's Factory interface. create always returns one shared
 * instance, held in a nested class that is loaded on first use. get and provide both call
 * KeyModule.provide, and checkNotNullFromProvides throws if that call returns null.
 */
package jp.jalmebex.mylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
