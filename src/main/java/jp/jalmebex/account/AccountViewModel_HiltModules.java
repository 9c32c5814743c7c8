/*
 * Contributes AccountViewModel to two Dagger multibindings: its class name into a set of strings,
 * and the instance into a ViewModel map.
 */
package jp.jalmebex.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.account.AccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string returned by KeyModule.provide, so a rename must update both
     * literals together.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
