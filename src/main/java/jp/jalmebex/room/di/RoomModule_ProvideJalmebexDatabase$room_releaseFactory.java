/*
 * Binds JalmebexDatabase for Dagger. Construction only stores a Context provider; getting the
 * database is left to RoomModule.INSTANCE and happens on each get() call, so a single shared
 * database depends on scoping or caching outside this class.
 */
package jp.jalmebex.room.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.room.JalmebexDatabase;

/**
 * Creates nothing itself: each get() passes the current app Context to the module, which returns
 * the JalmebexDatabase.
 */
public final class RoomModule_ProvideJalmebexDatabase$room_releaseFactory implements Factory<JalmebexDatabase> {
  /**
   * Not dereferenced until get(), so no Context is needed while the graph is assembled.
   */
  private final Provider<Context> appContextProvider;

  public RoomModule_ProvideJalmebexDatabase$room_releaseFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public JalmebexDatabase get() {
    return provideJalmebexDatabase$room_release(appContextProvider.get());
  }

  public static RoomModule_ProvideJalmebexDatabase$room_releaseFactory create(
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideJalmebexDatabase$room_releaseFactory(appContextProvider);
  }

  public static JalmebexDatabase provideJalmebexDatabase$room_release(Context appContext) {
    // The null check turns a null from the module into an exception at provision time.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideJalmebexDatabase$room_release(appContext));
  }
}
