/*
 * Registers PasscodeViewModel with Dagger multibindings: BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds the same string to a set of keys. The
 * map key and the set entry must stay identical for the two to match.
 */
package jp.jalmebex.passcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasscodeViewModel_HiltModules {
  /**
   * Private constructor, so the outer class only groups the two modules and is never instantiated.
   */
  private PasscodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.passcode.PasscodeViewModel")
    public abstract ViewModel binds(PasscodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.passcode.PasscodeViewModel";
    }
  }
}
