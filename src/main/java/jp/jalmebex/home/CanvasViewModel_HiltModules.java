/*
 * Registers CanvasViewModel with Hilt. BindsModule puts it into the ViewModel map under its
 * class-name string, and KeyModule adds that same string to a set of keys.
 */
package jp.jalmebex.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CanvasViewModel_HiltModules {
  private CanvasViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.home.CanvasViewModel")
    public abstract ViewModel binds(CanvasViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.home.CanvasViewModel";
    }
  }
}
