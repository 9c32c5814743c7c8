/*
 * Dagger factory for the KeyModule string, shared as one lazily created instance. get() and
 * provide() both return the view model's key after Dagger's null check on the module's result.
 */
package jp.jalmebex.setting.closedcaption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingClosedCaptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingClosedCaptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingClosedCaptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and the JVM's class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final SettingClosedCaptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingClosedCaptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
