/*
 * Dagger binding for ConfigDao: create() wraps a JalmebexDatabase provider, and get() or the
 * static helper hands that database to RoomModule.INSTANCE, which returns the DAO.
 */
package jp.jalmebex.room.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.room.JalmebexDatabase;
import jp.jalmebex.room.dao.ConfigDao;

/**
 * Gives the ConfigDao of the JalmebexDatabase the provider returns when get() runs; nothing is
 * cached in this class.
 */
public final class RoomModule_ProvideConfigDao$room_releaseFactory implements Factory<ConfigDao> {
  private final Provider<JalmebexDatabase> databaseProvider;

  public RoomModule_ProvideConfigDao$room_releaseFactory(
      Provider<JalmebexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao$room_release(databaseProvider.get());
  }

  /**
   * Only stores the provider; no database or DAO is requested until get() is called.
   */
  public static RoomModule_ProvideConfigDao$room_releaseFactory create(
      Provider<JalmebexDatabase> databaseProvider) {
    return new RoomModule_ProvideConfigDao$room_releaseFactory(databaseProvider);
  }

  public static ConfigDao provideConfigDao$room_release(JalmebexDatabase database) {
    // Throws if the module hands back null, so callers of this static method get the same non-null
    // guarantee as get().
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideConfigDao$room_release(database));
  }
}
