/*
 * Wraps KeyModule.provide as a Factory of String; get and provide both return its class-name
 * string, and checkNotNullFromProvides throws if that value is null.
 */
package jp.jalmebex.mylist.rental;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so one shared instance is built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RentalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RentalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
