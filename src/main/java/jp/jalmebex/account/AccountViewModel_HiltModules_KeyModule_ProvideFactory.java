/*
 * Dagger factory for the String that KeyModule provides for AccountViewModel; get and the static
 * provide both call KeyModule and reject a null result.
 */
package jp.jalmebex.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, building the shared instance lazily under
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final AccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
