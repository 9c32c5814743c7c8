/*
 * Registers MyListViewModel with Dagger under one key string. BindsModule binds it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same literal to a set
 * of strings. All three classes have private constructors, so none of them is instantiated.
 */
package jp.jalmebex.mylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyListViewModel_HiltModules {
  private MyListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.mylist.MyListViewModel")
    public abstract ViewModel binds(MyListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.mylist.MyListViewModel";
    }
  }
}
