/*
 * Registers ProgramViewModel with Hilt in two parts. BindsModule puts it into a string-keyed map
 * of ViewModel bindings, and KeyModule adds the same string to a set of keys. The two strings must
 * be identical for the map entry and the key to match.
 */
package jp.jalmebex.program;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProgramViewModel_HiltModules {
  private ProgramViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.program.ProgramViewModel")
    public abstract ViewModel binds(ProgramViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.program.ProgramViewModel";
    }
  }
}
