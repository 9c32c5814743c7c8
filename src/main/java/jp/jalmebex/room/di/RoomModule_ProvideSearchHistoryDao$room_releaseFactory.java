/*
 * Supplies a SearchHistoryDao by passing the SearchHistoryDatabase from its provider to
 * RoomModule.INSTANCE. Nothing is cached here: each get() asks the provider for the database again
 * and asks the module for a DAO again.
 */
package jp.jalmebex.room.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.room.SearchHistoryDatabase;
import jp.jalmebex.room.dao.SearchHistoryDao;

public final class RoomModule_ProvideSearchHistoryDao$room_releaseFactory implements Factory<SearchHistoryDao> {
  private final Provider<SearchHistoryDatabase> databaseProvider;

  public RoomModule_ProvideSearchHistoryDao$room_releaseFactory(
      Provider<SearchHistoryDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    // The database provider runs first; if it throws, the module method is never reached.
    return provideSearchHistoryDao$room_release(databaseProvider.get());
  }

  public static RoomModule_ProvideSearchHistoryDao$room_releaseFactory create(
      Provider<SearchHistoryDatabase> databaseProvider) {
    return new RoomModule_ProvideSearchHistoryDao$room_releaseFactory(databaseProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao$room_release(
      SearchHistoryDatabase database) {
    // Rejects a null DAO from the module with an exception instead of returning it to the
    // injector.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideSearchHistoryDao$room_release(database));
  }
}
