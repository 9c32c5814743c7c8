/*
 * On each badge list emission, sets the information badge count to the unread inbox count plus two
 * 0-or-1 flags taken from the last entry.
 */
package jp.jalmebex.activities

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TopActivity.observeAnnounceBadge(userId: String) {
    announceBadgeRepository.getAnnounceBadge(userId).collectLatest { badgeList ->
        val badgeVisible = if (badgeList.lastOrNull()?.visibleBadge == true) {
            1
        } else {
            0
        }
        // An empty list counts initShow as 1, so 2 unread messages give 3.
        val badgeInitShow = if (badgeList.lastOrNull()?.initShow ?: true) {
            1
        } else {
            0
        }
        setInformationBadgeVisible(leanplumManger.getUnreadInboxMessageCount() + badgeVisible + badgeInitShow)
    }
}
