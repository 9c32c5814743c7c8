package jp.jalmebex.android

import java.util.Date

import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.DownloadState
import jp.jalmebex.java.toDate
import jp.jalmebex.model.download.DownloadEntitlement
import jp.jalmebex.model.download.DownloadError
import jp.jalmebex.model.download.DownloadRule
import jp.jalmebex.model.download.DownloadSession
import jp.jalmebex.model.download.DownloadTerm
import jp.jalmebex.model.download.DownloadTerm.DownloadRuleLicenseTerm
import jp.jalmebex.model.download.DownloadTerm.LicenseTerm
import jp.jalmebex.model.download.DownloadTerm.OfflineRuleLicenseTerm
import jp.jalmebex.model.download.DownloadTerm.VideoTerm
import jp.jalmebex.model.download.LogParams
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoDownloadStatus.AUTO_CANCELED
import jp.jalmebex.model.download.VideoDownloadStatus.COMPLETE
import jp.jalmebex.model.download.VideoDownloadStatus.ERROR
import jp.jalmebex.model.download.VideoDownloadStatus.ERROR_LOCAL_INVALID
import jp.jalmebex.model.download.VideoDownloadStatus.EXPIRED
import jp.jalmebex.model.download.VideoDownloadStatus.FAILED
import jp.jalmebex.model.download.VideoDownloadStatus.IDLE
import jp.jalmebex.model.download.VideoDownloadStatus.LICENSE_EXPIRED
import jp.jalmebex.model.download.VideoDownloadStatus.MIGRATE_ERROR
import jp.jalmebex.model.download.VideoDownloadStatus.WAITING
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.model.playback.PlaybackRule

data class DownloadVideo constructor(
    val videoType: VideoType,
    val metaId: Int,
    val profileId: Int,
    val episodeDetailMeta: EpisodeDetailMeta?,
    val parentMeta: ParentMeta? = null,
    val nextMetaId: Int? = null,
    val playbackSessionId: String? = null,
    val downloadSession: DownloadSession? = null,
    val downloadRule: DownloadRule? = null,
    val downloadEntitlement: DownloadEntitlement? = null,
    val offlinePlayStartTime: Long? = null,
    val playbackRule: PlaybackRule? = null,
    val media: Media? = null,
    val assetId: String? = null,
    val state: VideoDownloadStatus = IDLE,
    val progress: Int = 0,
    val resumePoint: Long = 0,
    val errorCode: Int? = null,
    val logParams: LogParams? = null,
    val downloadAt: Date = Date(),
    val offlineEffectivePeriod: Long,
) {

    fun getPlayAuth(): PlayAuth {
        // The second PlayAuth argument is always null; every other argument comes straight from
        // this record.
        return PlayAuth(
            playbackSessionId,
            null,
            resumePoint,
            media,
            logParams?.value,
            playbackRule
        )
    }

    // The license term wins only when it ends before the video's own expiry.
    val term: DownloadTerm
        get() {
            // Parsed with the YYYYMMDDHHMMSS pattern; the chain yields null when there is no
            // session, no expireAt, or parsing returns null.
            val videoExpiredAt = downloadSession?.expireAt?.toDate(DateFormat.YYYYMMDDHHMMSS)?.time

            // A missing entitlement or duration counts as 0, which skips the entitlement branch.
            val exerciseDuration: Long = downloadEntitlement?.exerciseDuration ?: 0

            // With a positive duration this branch always returns, so the offline rule below is
            // never consulted, even when exercisedAt is null.
            if (exerciseDuration > 0) {
                val exercisedAt = downloadEntitlement?.exercisedAt
                return if (exercisedAt != null) {
                    // Example: exercisedAt 1000 and duration 500 give 1500; with videoExpiredAt
                    // 2000 the result is DownloadRuleLicenseTerm(1500), while with 1200 or null it
                    // is VideoTerm.
                    val licenseExpiredAt = exercisedAt + exerciseDuration
                    if (videoExpiredAt != null && videoExpiredAt > licenseExpiredAt) DownloadRuleLicenseTerm(licenseExpiredAt) else VideoTerm(videoExpiredAt)
                } else {
                    // Without an exercise time only the video expiry applies.
                    VideoTerm(videoExpiredAt)
                }
            }

            // A null offlinePlayStartTime leaves no offline-rule expiry; start 100 with period 50
            // gives 150.
            val offlineRuleExpiredAt = offlinePlayStartTime?.let {
                it + offlineEffectivePeriod
            }
            return if (offlineRuleExpiredAt != null) {
                if (videoExpiredAt != null && videoExpiredAt > offlineRuleExpiredAt) OfflineRuleLicenseTerm(
                    offlineRuleExpiredAt
                ) else VideoTerm(videoExpiredAt)
            } else {
                // VideoTerm may carry null when no session expiry is known.
                VideoTerm(videoExpiredAt)
            }
        }

    /**
     * ERROR keeps the stored errorCode. Every other state not listed, including COMPLETE, falls
     * through to the term check, so an expired term still yields an error.
     */
    fun getError(): DownloadError? =
        when (state)  {
            ERROR ->  DownloadError.DownloadingError(errorCode)
            AUTO_CANCELED -> DownloadError.DownloadKilled
            ERROR_LOCAL_INVALID -> DownloadError.LocalInvalid
            EXPIRED -> DownloadError.Expired
            LICENSE_EXPIRED -> DownloadError.LicenseExpired
            else -> term.takeIf {
                it.isExpire()
            }?.let {
                // The when covers both LicenseTerm and VideoTerm: license-based terms report
                // LicenseExpired, and video terms report Expired.
                when (it) {
                    is LicenseTerm -> DownloadError.LicenseExpired
                    is VideoTerm -> DownloadError.Expired
                }

            }
        }

    fun isDownloading(): Boolean {
        return state in VideoDownloadStatus.listOfDownloading()
    }

    fun isCompleted(): Boolean {
        return state == COMPLETE
    }

    /**
     * FAILED and MIGRATE_ERROR count as errors here, yet getError has no explicit mapping for them
     * and returns a value only if the term has expired.
     */
    fun isError(): Boolean {
        return state in listOf(
            ERROR,
            ERROR_LOCAL_INVALID,
            FAILED,
            LICENSE_EXPIRED,
            EXPIRED,
            AUTO_CANCELED,
            MIGRATE_ERROR
        )
    }

    fun isWaiting(): Boolean {
        return state == WAITING
    }

    fun toDownloadState(): jp.jalmebex.java.DownloadState {
        return when {
            // Order matters: a state that matches more than one check reports the first one that
            // matches.
            isWaiting() -> DownloadState.Waiting
            isDownloading() -> DownloadState.Downloading(progress)
            isCompleted() -> DownloadState.Completed
            isError() -> DownloadState.Error
            else -> DownloadState.Idle
        }
    }

    override fun toString(): String {
        // Lists only identifying fields and progress.
        return "DownloadVideo(metaId=$metaId, name=${episodeDetailMeta?.shortName}, state=$state, progress=$progress)"
    }
}
