/*
 * Registers HomeViewModel with Dagger multibindings under the string key of its class name.
 * BindsModule puts the instance into a map of ViewModel entries keyed by that string, and
 * KeyModule adds the same string to a set of keys. The two strings must match for a lookup by key
 * to find the bound view model.
 */
package jp.jalmebex.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds.
      return "jp.jalmebex.home.HomeViewModel";
    }
  }
}
