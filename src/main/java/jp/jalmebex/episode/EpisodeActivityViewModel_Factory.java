/*
 * Supplies EpisodeActivityViewModel through Dagger's Factory interface; each get() builds a new
 * no-argument instance, while create() returns one shared factory.
 */
package jp.jalmebex.episode;

import dagger.internal.Factory;

public final class EpisodeActivityViewModel_Factory implements Factory<EpisodeActivityViewModel> {
  @Override
  public EpisodeActivityViewModel get() {
    return newInstance();
  }

  public static EpisodeActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeActivityViewModel newInstance() {
    return new EpisodeActivityViewModel();
  }

  /**
   * The holder class is initialised on the first create() call.
   */
  private static final class InstanceHolder {
    private static final EpisodeActivityViewModel_Factory INSTANCE = new EpisodeActivityViewModel_Factory();
  }
}
