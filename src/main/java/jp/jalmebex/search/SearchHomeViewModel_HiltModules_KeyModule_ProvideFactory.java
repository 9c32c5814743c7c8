/*
 * Exposes the SearchHomeViewModel key string from KeyModule.provide as a Dagger Factory; get and
 * the static provide both return it after a non-null check, and create always returns one shared
 * factory instance.
 */
package jp.jalmebex.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized only when create first reads INSTANCE, which makes the
   * single instance lazy without locking.
   */
  private static final class InstanceHolder {
    private static final SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
