/*
 * Supplies an AnnounceBadgeDatabase to Dagger by asking RoomModule.INSTANCE for it, passing the
 * app Context read from the provider at get() time. Both get() and the static helper go through
 * one path, so both apply the same null check.
 */
package jp.jalmebex.room.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.room.AnnounceBadgeDatabase;

public final class RoomModule_ProvideAnnounceBadgeDatabase$room_releaseFactory implements Factory<AnnounceBadgeDatabase> {
  /**
   * Read only inside get(), so no Context is needed while the dependency graph is assembled.
   */
  private final Provider<Context> appContextProvider;

  public RoomModule_ProvideAnnounceBadgeDatabase$room_releaseFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AnnounceBadgeDatabase get() {
    return provideAnnounceBadgeDatabase$room_release(appContextProvider.get());
  }

  public static RoomModule_ProvideAnnounceBadgeDatabase$room_releaseFactory create(
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideAnnounceBadgeDatabase$room_releaseFactory(appContextProvider);
  }

  public static AnnounceBadgeDatabase provideAnnounceBadgeDatabase$room_release(Context appContext) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing database
    // fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAnnounceBadgeDatabase$room_release(appContext));
  }
}
