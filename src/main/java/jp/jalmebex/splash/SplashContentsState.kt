/*
 * Converts loaded splash contents into a new State by comparing the info and announcement dates to
 * decide badge visibility, then navigates when no event was passed.
 */
package jp.jalmebex.splash

import androidx.lifecycle.viewModelScope
import java.util.UUID
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.toDate
import jp.jalmebex.model.announce.AnnounceBadge
import kotlinx.coroutines.launch

internal suspend fun SplashViewModel.applySplashContents(
    contents: SplashViewModel.SplashContents,
    event: SplashViewModel.Event?,
) {

    val announceBadge: AnnounceBadge? = contents.announceBadgeList.lastOrNull()
    var infoDialogTargetDate: String? = announceBadge?.oldDateAt
    val announceDialogTargetDate: String? = contents.linkSets.links?.firstOrNull { !it.validityStartAt.isNullOrEmpty() }?.validityStartAt

    // Blank or unparsable dates become 0. So any parsed announcement date after the epoch with no
    // info date sets visibleBadge, and equal dates give false.
    val infoTargetDate: Long = if (infoDialogTargetDate.isNullOrBlank()) {
        0
    } else {
        infoDialogTargetDate.toDate(DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
    }
    val announceTargetDate: Long = announceDialogTargetDate?.toDate(DateFormat.YYYYMMDDHHMMSS)?.time ?: 0

    val newAnnouncementDialog: String = announceDialogTargetDate ?: ""
    val infoDialog: String = infoDialogTargetDate ?: ""
    val needAnnouncementDialog: Boolean =
        infoTargetDate < announceTargetDate
    // initShow is true when there are no badges or the newest badge's initShow is null.
    val infoShown: Boolean = contents.announceBadgeList.lastOrNull()?.initShow == null
    _state.emit(
        SplashViewModel.State(
            updateAt = newAnnouncementDialog,
            oldDateAt = infoDialog,
            visibleBadge = needAnnouncementDialog,
            saveFlag = _state.value.saveFlag + 1,
            initShow = infoShown,
        ),
    )

    // Only a null event launches navigation: a fresh hyphen-free UUID is stored as dsid before the
    // user token picks the destination.
    event ?: viewModelScope.launch {
        useCase.updateDsid(UUID.randomUUID().toString().replace("-", ""))
        _event.emit(getNavigationEvent(useCase.getUserToken()))
    }
}
