/*
 * Supplies MasterRepositoryImpl instances to Dagger: each get reads a MasterApi from the single
 * stored provider and passes it through newInstance to the constructor.
 */
package jp.jalmebex.master;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.MasterApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterRepositoryImpl_Factory implements Factory<MasterRepositoryImpl> {
  private final Provider<MasterApi> masterApiProvider;

  public MasterRepositoryImpl_Factory(Provider<MasterApi> masterApiProvider) {
    this.masterApiProvider = masterApiProvider;
  }

  @Override
  public MasterRepositoryImpl get() {
    return newInstance(masterApiProvider.get());
  }

  public static MasterRepositoryImpl_Factory create(Provider<MasterApi> masterApiProvider) {
    return new MasterRepositoryImpl_Factory(masterApiProvider);
  }

  // Usable directly when a MasterApi is already available, bypassing the provider.
  public static MasterRepositoryImpl newInstance(MasterApi masterApi) {
    return new MasterRepositoryImpl(masterApi);
  }
}
