/*
 * Registers HistoryViewModel with Dagger: BindsModule puts it in a ViewModel map keyed by its
 * class name, and KeyModule adds that same name to a string set.
 */
package jp.jalmebex.mylist.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.mylist.history.HistoryViewModel")
    public abstract ViewModel binds(HistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.mylist.history.HistoryViewModel";
    }
  }
}
