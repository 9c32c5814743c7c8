/*
 * Download states, each tied to a fixed integer id that the companion maps back to its constant.
 */
package jp.jalmebex.model.download

enum class VideoDownloadStatus constructor(val id: Int) {
    IDLE(0),
    PROGRESS(1),
    REQUESTED(2),
    PAUSE(3),
    COMPLETE(4),
    DELETED(5),
    FAILED(6),
    STARTED(7),
    MANUAL_CANCELED(8),
    ERROR(9),
    AUTH(10),
    LICENSE_EXPIRED(11),
    EXPIRED(12),
    AUTH_SUCCESS(13),
    START_DOWNLOAD(14),
    OFFLINE(15),
    AUTO_CANCELED(16),
    DELETING(17),
    WAITING(18),
    ERROR_LOCAL_INVALID(19),
    MIGRATE_ERROR(20);

    companion object {
        /**
         * Linear search over all constants; an id outside 0..20, such as 21, throws
         * IllegalArgumentException instead of returning null.
         */
        fun valueOf(id: Int): VideoDownloadStatus =
            values().find { it.id == id } ?: throw IllegalArgumentException("Unknown status id: $id")

        fun listOfDownloading(): List<VideoDownloadStatus> {
            // Returns a new list of just these three states; REQUESTED, WAITING and PAUSE are not
            // in it.
            return listOf(START_DOWNLOAD, STARTED, PROGRESS)
        }
    }
}
