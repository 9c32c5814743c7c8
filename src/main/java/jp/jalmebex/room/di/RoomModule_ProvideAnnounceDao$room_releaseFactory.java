/*
 * Supplies an AnnounceBadgeDao by handing the database from the provider to RoomModule.INSTANCE.
 * The database is resolved only when get() runs, and this class keeps no instance between calls,
 * so how often the DAO is rebuilt depends on how the database and DAO bindings are scoped.
 */
package jp.jalmebex.room.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.room.AnnounceBadgeDatabase;
import jp.jalmebex.room.dao.AnnounceBadgeDao;

public final class RoomModule_ProvideAnnounceDao$room_releaseFactory implements Factory<AnnounceBadgeDao> {
  private final Provider<AnnounceBadgeDatabase> databaseProvider;

  public RoomModule_ProvideAnnounceDao$room_releaseFactory(
      Provider<AnnounceBadgeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnnounceBadgeDao get() {
    // The database is fetched first, so a failure to provide it surfaces before the module is
    // called.
    return provideAnnounceDao$room_release(databaseProvider.get());
  }

  public static RoomModule_ProvideAnnounceDao$room_releaseFactory create(
      Provider<AnnounceBadgeDatabase> databaseProvider) {
    return new RoomModule_ProvideAnnounceDao$room_releaseFactory(databaseProvider);
  }

  public static AnnounceBadgeDao provideAnnounceDao$room_release(AnnounceBadgeDatabase database) {
    // A null DAO from the module is turned into an exception here by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAnnounceDao$room_release(database));
  }
}
