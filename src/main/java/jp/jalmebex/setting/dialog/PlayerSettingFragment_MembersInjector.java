/*
 * Fills a PlayerSettingFragment's leanplumManager field from a provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectLeanplumManager, which
 * assigns the field directly; the fragment is in the same package, so the field only needs package
 * access.
 */
package jp.jalmebex.setting.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingFragment_MembersInjector implements MembersInjector<PlayerSettingFragment> {
  private final Provider<LeanplumManager> leanplumManagerProvider;

  public PlayerSettingFragment_MembersInjector(Provider<LeanplumManager> leanplumManagerProvider) {
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<PlayerSettingFragment> create(
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new PlayerSettingFragment_MembersInjector(leanplumManagerProvider);
  }

  @Override
  public void injectMembers(PlayerSettingFragment instance) {
    // The provider is queried on every injection; whether it hands back a shared instance depends
    // on how that binding is scoped.
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectLeanplumManager(PlayerSettingFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
