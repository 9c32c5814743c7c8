/*
 * Registers DownloadViewModel with Hilt. BindsModule adds it to a ViewModel map keyed by its full
 * class name, and KeyModule adds that same name to a string set.
 */
package jp.jalmebex.mylist.download;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadViewModel_HiltModules {
  private DownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.mylist.download.DownloadViewModel")
    public abstract ViewModel binds(DownloadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, because the set entry and the map key
      // name the same ViewModel.
      return "jp.jalmebex.mylist.download.DownloadViewModel";
    }
  }
}
