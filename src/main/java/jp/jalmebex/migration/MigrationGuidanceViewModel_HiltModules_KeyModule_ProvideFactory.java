/*
 * Supplies the view-model key string from KeyModule.provide to Dagger through one shared factory
 * instance.
 */
package jp.jalmebex.migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrationGuidanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MigrationGuidanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder only once, on first use, so every create call returns the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null.
    return Preconditions.checkNotNullFromProvides(MigrationGuidanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MigrationGuidanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigrationGuidanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
