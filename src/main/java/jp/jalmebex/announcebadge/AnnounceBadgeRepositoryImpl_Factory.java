/*
 * Creates AnnounceBadgeRepositoryImpl objects for Dagger. Each get() call takes an
 * AnnounceBadgeDao from the stored provider and passes it to the constructor through newInstance.
 */
package jp.jalmebex.announcebadge;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.room.dao.AnnounceBadgeDao;

public final class AnnounceBadgeRepositoryImpl_Factory implements Factory<AnnounceBadgeRepositoryImpl> {
  private final Provider<AnnounceBadgeDao> announceBadgeDaoProvider;

  public AnnounceBadgeRepositoryImpl_Factory(
      Provider<AnnounceBadgeDao> announceBadgeDaoProvider) {
    this.announceBadgeDaoProvider = announceBadgeDaoProvider;
  }

  @Override
  public AnnounceBadgeRepositoryImpl get() {
    return newInstance(announceBadgeDaoProvider.get());
  }

  public static AnnounceBadgeRepositoryImpl_Factory create(
      Provider<AnnounceBadgeDao> announceBadgeDaoProvider) {
    return new AnnounceBadgeRepositoryImpl_Factory(announceBadgeDaoProvider);
  }

  /**
   * Builds the repository directly for a caller that already has the DAO.
   */
  public static AnnounceBadgeRepositoryImpl newInstance(AnnounceBadgeDao announceBadgeDao) {
    return new AnnounceBadgeRepositoryImpl(announceBadgeDao);
  }
}
