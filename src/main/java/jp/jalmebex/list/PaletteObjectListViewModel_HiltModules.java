/*
 * Registers PaletteObjectListViewModel through Dagger multibindings under its fully qualified
 * class name. KeyModule contributes that name to a set of strings. BindsModule maps the same name
 * to the view model in a map from string to ViewModel.
 */
package jp.jalmebex.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaletteObjectListViewModel_HiltModules {
  private PaletteObjectListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.list.PaletteObjectListViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string KeyModule.provide returns, so that the set entry and
     * the map entry refer to one view model.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.list.PaletteObjectListViewModel")
    public abstract ViewModel binds(PaletteObjectListViewModel vm);
  }
}
