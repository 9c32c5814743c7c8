package jp.jalmebex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The *_HiltModules bind each ViewModel and its key unqualified, while hilt-android reads them
 * qualified: HiltViewModelFactory the map as @HiltViewModelMap, DefaultViewModelFactories the keys
 * as @HiltViewModelMap.KeySet. Installed in ActivityRetainedC beside the KeyModules; the map
 * binding is resolved in ViewModelC, where the BindsModules add the entries (ViewModelC leaves out
 * hilt's own empty declaration of that map, which would clash with this binding).
 */
@dagger.Module
public abstract class HiltViewModelMapModule {
  private HiltViewModelMapModule() {
  }

  @Binds
  @HiltViewModelMap
  abstract Map<String, Provider<ViewModel>> viewModels(Map<String, Provider<ViewModel>> viewModels);

  @Binds
  @ElementsIntoSet
  @HiltViewModelMap.KeySet
  abstract Set<String> viewModelKeys(Set<String> keys);
}
