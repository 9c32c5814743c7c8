/*
 * Registers AnnounceViewModel in two multibindings. BindsModule puts it into a map of ViewModel
 * keyed by its class name, and KeyModule adds that same string to a set of strings, so the two key
 * strings must stay identical.
 */
package jp.jalmebex.announce;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnnounceViewModel_HiltModules {
  private AnnounceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.announce.AnnounceViewModel")
    public abstract ViewModel binds(AnnounceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.announce.AnnounceViewModel";
    }
  }
}
