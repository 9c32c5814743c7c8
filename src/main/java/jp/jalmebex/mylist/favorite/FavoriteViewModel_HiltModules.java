/*
 * Registers FavoriteViewModel with Hilt. BindsModule puts it in a ViewModel map under its full
 * class name, and KeyModule adds that same name to a string set.
 */
package jp.jalmebex.mylist.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.mylist.favorite.FavoriteViewModel")
    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, because both refer to the same ViewModel
      // entry.
      return "jp.jalmebex.mylist.favorite.FavoriteViewModel";
    }
  }
}
