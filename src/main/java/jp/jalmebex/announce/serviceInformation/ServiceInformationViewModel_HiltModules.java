/*
 * Holds two Dagger modules that register ServiceInformationViewModel for Hilt view model lookup.
 * BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule adds the same
 * class-name string to a set of keys.
 */
package jp.jalmebex.announce.serviceInformation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceInformationViewModel_HiltModules {
  private ServiceInformationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide exactly; otherwise the map
     * entry and its key no longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.announce.serviceInformation.ServiceInformationViewModel")
    public abstract ViewModel binds(ServiceInformationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.announce.serviceInformation.ServiceInformationViewModel";
    }
  }
}
