/*
 * Passes requests for favorites, viewing histories, bookmarks, rentals and entitlements, and the
 * matching deletes, straight through to the injected repositories, so callers see those
 * repositories' flows unchanged. Download lists depend on the current profile flow from the
 * preference repository. Each new profile id cancels the previous download query through
 * transformLatest and starts a new one. The stored apps config supplies the bookmark schema ids
 * and the download rendition list, and the saved bitrate pair picks one rendition from that list.
 */
package jp.jalmebex.mylistusecase

import javax.inject.Inject
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.metas.MetaDSearchRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.entitlement.Entitlement
import jp.jalmebex.model.favorite.Favorite
import jp.jalmebex.model.history.History
import jp.jalmebex.model.rental.Rental
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserEntitlementRepository
import jp.jalmebex.users.UserFavoriteRepository
import jp.jalmebex.users.UserViewingBookmarkRepository
import jp.jalmebex.users.UserViewingHistoryRepository
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class MyListUseCaseImpl @Inject constructor(
    private val userFavoriteRepository: UserFavoriteRepository,
    private val userEntitlementRepository: UserEntitlementRepository,
    private val userViewingHistoryRepository: UserViewingHistoryRepository,
    private val userViewingBookmarkRepository: UserViewingBookmarkRepository,
    private val repository: MetaDSearchRepository,
    private val preferenceRepository: PreferenceRepository,
    private val downloadRepository: DownloadRepository,
    downloadHelper: VideoDownloadHelper,
) : MyListUseCase {

    /**
     * The helper is not kept as a field; its event stream is read once here at construction and
     * exposed as is.
     */
    override val downloadRepositoryEvent = downloadHelper.event

    override fun fetchFavorites(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?
    ): Flow<Favorite> {
        return userFavoriteRepository.fetch(
            userId,
            userToken,
            page,
            limit,
            sortOrder,
            withTotalCount,
            lastEvaluatedKey
        )
    }

    override fun fetchViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?
    ): Flow<History> {
        return userViewingHistoryRepository.fetchViewingHistories(
            userId,
            userToken,
            page,
            limit,
            sortOrder,
            lastEvaluatedKey
        )
    }

    override fun fetchViewingBookMarks(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?
    ): Flow<ViewingBookMarks> {
        // The config is read from preferences on each call, so a newly saved config applies to the
        // next bookmark fetch.
        val config = preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
        // Schema ids are joined with commas, so [3, 7] becomes "3,7". A missing config or id list
        // falls back to an empty string.
        val conditionIds = config?.continueWatchingMetaSchemaIds?.joinToString(",")
            ?: ""
        return userViewingBookmarkRepository.getViewingBookmark(
            userId, userToken,
            conditionIds, page, limit, withTotalCount, lastEvaluatedKey
        )
    }

    override fun fetchRentals(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        order: String,
        withTotalCount: Boolean
    ): Flow<Rental> {
        // Rentals come from the meta search repository, not from a user repository like the other
        // fetches.
        return repository.fetchRentals(userId, userToken, page, limit, order, withTotalCount)
    }

    override fun fetchEntitlements(
        userToken: UserToken?,
        rightIds: List<Int>,
    ): Flow<Entitlement> {
        return userEntitlementRepository.fetch(userToken, rightIds)
    }

    override val downloadVideos: Flow<List<DownloadVideo>> get() {
        // Each profile id the preference flow emits cancels collection of the previous profile's
        // findVideos flow and switches to the new one, so only the latest profile's list is
        // emitted.
        return preferenceRepository.getCurrentProfile().transformLatest {
            emitAll(downloadRepository.findVideos(it))
        }
    }

    override fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>> {
        // Same profile switching as downloadVideos, with the query also narrowed to the given meta
        // ids.
        return preferenceRepository.getCurrentProfile().transformLatest {
            emitAll(downloadRepository.findVideos(metaIds, it))
        }
    }

    override fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>> {
        // The video list is fixed when this is called, and only the filter is rerun on each
        // profile change. With profile 2, videos whose profileId is 1 or 2 reduce to those with 2.
        return preferenceRepository.getCurrentProfile().transformLatest { id ->
            val flow = videos.filter { it.profileId == id }
            emitAll(flowOf(flow))
        }
    }

    override fun deleteFavorites(
        userId: Int?,
        userToken: UserToken?,
        ids: List<Int>
    ): Flow<Boolean> {
        return userFavoriteRepository.delete(userId, userToken, ids)
    }

    override fun deleteViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        ids: List<Int>
    ): Flow<Boolean> {
        return userViewingHistoryRepository.deleteViewingHistories(userId, userToken, ids)
    }

    override fun deleteViewingBookMarks(
        userId: Int?,
        userToken: UserToken?,
        ids: List<Int>,
    ): Flow<Boolean> {
        return userViewingBookmarkRepository.deleteViewingBookmarks(userId, userToken, ids)
    }

    // Picks the rendition matching the saved bitrate range, otherwise the first one.
    override val downloadRendition: Flow<Rendition> get() =
        combine(preferenceRepository.getDownloadBitrateAsFlow(), downloadRenditionList) { b, l ->
            l.find {
                // The pair's first value is compared with maxBitrate and its second with
                // minBitrate. A saved (3000, 1000) matches a rendition with max 3000 and min 1000.
                // combine emits again whenever either the saved bitrate or the list emits.
                it.maxBitrate == b.first && it.minBitrate == b.second
            } ?: l[0]
        }

    override val downloadRenditionList: Flow<List<Rendition>> get() {
        // The flow block runs on each collection, so each new collector reads the current config.
        // It emits once and completes.
        return flow {
            emit(
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
                    ?.downloadRendition ?: emptyList()
            )
        }
    }

    override suspend fun confirmIsLoggedIn(): Boolean {
        // The answer comes from the preference repository. This class makes no network check.
        return preferenceRepository.isLoggedIn()
    }
}
