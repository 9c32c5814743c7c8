/*
 * Shows the badge if the given flag or the last entry's visibleBadge or initShow is true; an empty
 * list counts initShow as true, so the badge shows.
 */
package jp.jalmebex.activities

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TopActivity.observeInboxBadge(
    userId: String,
    isAppInBoxBadgeVisible: Boolean
) {
    announceBadgeRepository.getAnnounceBadge(userId).collectLatest { badgeList ->
        val initShow = badgeList.lastOrNull()?.initShow ?: true
        //初回バッジ表示ｏ制御
        showBadge(isAppInBoxBadgeVisible || (badgeList.lastOrNull()?.visibleBadge
            ?: false) || initShow)
    }
}
