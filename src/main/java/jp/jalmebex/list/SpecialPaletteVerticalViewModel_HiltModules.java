/*
 * Registers SpecialPaletteVerticalViewModel with Dagger under its fully qualified class name.
 * BindsModule maps that name to the view model in a String-keyed map of ViewModel. KeyModule
 * contributes the same name to a set of Strings.
 */
package jp.jalmebex.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpecialPaletteVerticalViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules.
   */
  private SpecialPaletteVerticalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.list.SpecialPaletteVerticalViewModel")
    public abstract ViewModel binds(SpecialPaletteVerticalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey on binds so that the set entry and the map key refer to the
      // same view model.
      return "jp.jalmebex.list.SpecialPaletteVerticalViewModel";
    }
  }
}
