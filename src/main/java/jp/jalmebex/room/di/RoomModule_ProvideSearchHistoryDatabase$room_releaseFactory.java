/*
 * Supplies a SearchHistoryDatabase by asking RoomModule.INSTANCE for it with the app Context taken
 * from the provider. Each get() repeats that call, so a single shared database relies on the
 * module or on scoping outside this class.
 */
package jp.jalmebex.room.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.room.SearchHistoryDatabase;

public final class RoomModule_ProvideSearchHistoryDatabase$room_releaseFactory implements Factory<SearchHistoryDatabase> {
  /**
   * Held rather than resolved, so the Context is looked up lazily on each get().
   */
  private final Provider<Context> appContextProvider;

  public RoomModule_ProvideSearchHistoryDatabase$room_releaseFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SearchHistoryDatabase get() {
    return provideSearchHistoryDatabase$room_release(appContextProvider.get());
  }

  public static RoomModule_ProvideSearchHistoryDatabase$room_releaseFactory create(
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideSearchHistoryDatabase$room_releaseFactory(appContextProvider);
  }

  public static SearchHistoryDatabase provideSearchHistoryDatabase$room_release(
      Context appContext) {
    // Throws if the module returns null, so injection sites never receive a null database from
    // this path.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideSearchHistoryDatabase$room_release(appContext));
  }
}
