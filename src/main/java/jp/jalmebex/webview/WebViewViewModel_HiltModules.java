/*
 * Registers WebViewViewModel with Hilt through two modules: BindsModule puts the instance into a
 * map of ViewModels keyed by its class name, and KeyModule adds that name to a set of strings.
 */
package jp.jalmebex.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the modules that register WebViewViewModel with Hilt. The private constructor
 * prevents instances.
 */
public final class WebViewViewModel_HiltModules {
  private WebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.webview.WebViewViewModel")
    public abstract ViewModel binds(WebViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same literal that BindsModule uses as its map key.
      return "jp.jalmebex.webview.WebViewViewModel";
    }
  }
}
