/*
 * Supplies the String key from HistoryViewModel_HiltModules.KeyModule as a Dagger Factory. Both
 * get and the static provide return that value. A null from the module makes
 * checkNotNullFromProvides throw instead of passing null on.
 */
package jp.jalmebex.mylist.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, on the first call to create, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final HistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
