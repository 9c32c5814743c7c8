/*
 * Supplies KeyModule's view model key string to Dagger through one shared factory object.
 */
package jp.jalmebex.announce.serviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceInformationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE when create() first touches this class, so every caller
   * shares one factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ServiceInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
