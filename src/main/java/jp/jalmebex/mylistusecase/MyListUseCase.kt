package jp.jalmebex.mylistusecase

import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.entitlement.Entitlement
import jp.jalmebex.model.favorite.Favorite
import jp.jalmebex.model.history.History
import jp.jalmebex.model.rental.Rental
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Groups the my-list data: downloads, viewing history, rentals, favorites, entitlements and
 * bookmarks. Every read and every delete is exposed as a Flow, and the deletes report their
 * outcome as a Boolean.
 */
interface MyListUseCase {

    /**
     * Confirm if the user is logged in
     */
    suspend fun confirmIsLoggedIn(): Boolean

    /**
     * Download Repository Event
     */
    val downloadRepositoryEvent: SharedFlow<DownloadRepositoryEvent>

    /**
     * Filter download videos by profile
     */
    fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>>

    /**
     * Retrieve a list of download videos by meta_id
     */
    fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>>

    /**
     * Download to watch offline videos
     */
    val downloadVideos: Flow<List<DownloadVideo>>

    /**
     * Rendition used for downloads
     */
    val downloadRendition: Flow<Rendition>

    /**
     * Renditions available for downloads
     */
    val downloadRenditionList: Flow<List<Rendition>>

    /**
     * Retrieve watching history
     */
    fun fetchViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?,
    ): Flow<History>

    /**
     * Retrieve the rental list
     */
    fun fetchRentals(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        order: String,
        withTotalCount: Boolean,
    ): Flow<Rental>

    /**
     * Get favorite list
     */
    fun fetchFavorites(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?
    ): Flow<Favorite>

    /**
     * Get the right list
     */
    fun fetchEntitlements(
        userToken: UserToken?,
        rightIds: List<Int>
    ): Flow<Entitlement>

    /**
     * Retrieving the viewing bookmarks
     */
    fun fetchViewingBookMarks(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?
    ): Flow<ViewingBookMarks>

    /**
     * Delete viewing history
     */
    fun deleteViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        ids: List<Int>
    ): Flow<Boolean>

    /**
     * Delete viewing bookmarks
     */
    fun deleteViewingBookMarks(
        userId: Int?,
        userToken: UserToken?,
        ids: List<Int>
    ): Flow<Boolean>

    /**
     * Delete favorites
     */
    fun deleteFavorites(
        userId: Int?,
        userToken: UserToken?,
        ids: List<Int>
    ): Flow<Boolean>
}
