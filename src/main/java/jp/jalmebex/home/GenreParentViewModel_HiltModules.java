/*
 * Registers GenreParentViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map under its class-name string. KeyModule adds the same string to a set
 * of keys.
 */
package jp.jalmebex.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenreParentViewModel_HiltModules {
  private GenreParentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.home.GenreParentViewModel")
    public abstract ViewModel binds(GenreParentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds, since both strings name the same view model.
      return "jp.jalmebex.home.GenreParentViewModel";
    }
  }
}
