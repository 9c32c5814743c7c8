/*
 * Fills in the leanplumManager field of an already constructed SettingPlayerBitrateFragment:
 * injectMembers fetches a LeanplumManager from the provider and hands it to the static
 * injectLeanplumManager, which writes the field.
 */
package jp.jalmebex.setting.playerbitrate;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SettingPlayerBitrateFragment_MembersInjector implements MembersInjector<SettingPlayerBitrateFragment> {
  private final Provider<LeanplumManager> leanplumManagerProvider;

  public SettingPlayerBitrateFragment_MembersInjector(
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<SettingPlayerBitrateFragment> create(
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new SettingPlayerBitrateFragment_MembersInjector(leanplumManagerProvider);
  }

  @Override
  public void injectMembers(SettingPlayerBitrateFragment instance) {
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectLeanplumManager(SettingPlayerBitrateFragment instance,
      LeanplumManager leanplumManager) {
    // Direct assignment means the fragment's field cannot be private, and calling injectMembers
    // again replaces the earlier value.
    instance.leanplumManager = leanplumManager;
  }
}
