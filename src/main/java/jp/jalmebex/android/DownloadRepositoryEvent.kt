/*
 * Sealed repository change events, carrying lists of meta IDs or a single profile ID.
 */
package jp.jalmebex.android

sealed class DownloadRepositoryEvent {
    data class Updated(val metaIds: List<Int>) : DownloadRepositoryEvent()
    data class Removed(val metaIds: List<Int>) : DownloadRepositoryEvent()
    data class AllRemoved(val profileId: Int) : DownloadRepositoryEvent()
}
