/*
 * Registers LoginViewModel with Hilt. One module binds it into a ViewModel map keyed by its class
 * name, and the other adds the same name to a string set.
 */
package jp.jalmebex.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by provide are both the class's fully qualified name, so
     * moving or renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.login.LoginViewModel";
    }
  }
}
