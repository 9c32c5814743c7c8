/*
 * Registers SearchHomeViewModel with Dagger in two linked ways: BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds
 * that same name into a set of strings.
 */
package jp.jalmebex.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchHomeViewModel_HiltModules {
  private SearchHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the exact string KeyModule.provide returns, so the map entry and the set
     * entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.search.SearchHomeViewModel")
    public abstract ViewModel binds(SearchHomeViewModel vm);

  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.search.SearchHomeViewModel";
    }

  }
}
