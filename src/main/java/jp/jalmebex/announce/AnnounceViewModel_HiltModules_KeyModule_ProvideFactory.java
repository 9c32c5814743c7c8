/*
 * Supplies the AnnounceViewModel key string from KeyModule. create() returns one shared instance,
 * built lazily when InstanceHolder is first loaded. provide() forwards to KeyModule.provide, and
 * checkNotNullFromProvides throws if that returns null.
 */
package jp.jalmebex.announce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnnounceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnnounceViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AnnounceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AnnounceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnounceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
