/*
 * Sets the information badge to the unread inbox count plus one when the last entry's visibleBadge
 * is true; an empty list adds nothing.
 */
package jp.jalmebex.activities

import jp.jalmebex.model.announce.AnnounceBadge

internal suspend fun TopActivity.updateInformationBadge(badgeList: List<AnnounceBadge>) {
    val badgeVisible = badgeList.lastOrNull()?.visibleBadge ?: false
    val initBadge = badgeList.lastOrNull()?.initShow ?: true
    setInformationBadgeVisible(
        leanplumManger.getUnreadInboxMessageCount() + (if (badgeVisible) 1 else 0)
    )
}
