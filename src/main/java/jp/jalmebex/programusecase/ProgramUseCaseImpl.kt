/*
 * Serves a program detail screen by fronting repositories for metadata, favorites, viewing
 * bookmarks, resume points, downloads and preferences. Series, episodes and recommendations are
 * paged, with the loaded pages cached in mutable fields that are dropped when the meta id, sort
 * order or ref id changes. The next page number is computed from how many items are cached, and
 * this instance is passed to the helper flow classes that wrap each fetch. Favorite and bookmark
 * calls check the login state when the flow is collected, and download calls follow the current
 * profile.
 */
package jp.jalmebex.programusecase

import javax.inject.Inject
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.playback.PlaybackRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserFavoriteRepository
import jp.jalmebex.users.UserViewingBookmarkRepository
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

public class ProgramUseCaseImpl @Inject constructor(
    private val metaRepository: MetaRepository,
    internal val userFavoriteRepository: UserFavoriteRepository,
    private val preferenceRepository: PreferenceRepository,
    internal val userViewingBookmarkRepository: UserViewingBookmarkRepository,
    internal val downloadRepository: DownloadRepository,
    private val palettesRepository: PalettesRepository,
    private val playbackRepository: PlaybackRepository,
    downloadHelper: VideoDownloadHelper
) : ProgramUseCase {

    /**
     * Cache for one series meta id, dropped by getSeries as soon as a different id is requested,
     * including a switch to null.
     */
    internal var series: SavedSeries? = null
    /**
     * Cache for one meta id and sort order together, so changing either one starts paging from
     * page 1 again.
     */
    internal var savedEpisode: SavedEpisode? = null
    /**
     * Recommendation cache for one ref id, reset by getRecommendMetas when the ref id differs.
     */
    internal var recommends: SavedRecommend? = null

    /**
     * The helper's event stream is exposed unchanged, so collectors of getDownloadRepositoryEvent
     * observe the same shared events.
     */
    private val downloadRepositoryEvent: SharedFlow<DownloadRepositoryEvent> =
        downloadHelper.event

    override fun getDownloadRepositoryEvent(): SharedFlow<DownloadRepositoryEvent> = downloadRepositoryEvent

    override fun getProgramMetaData(metaId: Int): Flow<ProgramMeta> =
        metaRepository.getProgramMeta(metaId = metaId)

    override fun getSeries(metaId: Int?): Flow<SavedSeries> {
        if (series?.metaId != metaId) {
            series = null
        }

        // With no cache the check compares size 0 to -1 and fetches, and a cache whose size equals
        // totalCount is served without a request.
        return if (series?.metas.orEmpty().size != (series?.totalCount ?: -1)) {

            // Pages are 1-based and sized MAX_PAGE_LIMIT: 0 cached metas request page 1, and 30
            // cached metas request page 2.
            val page = series?.metas.orEmpty().size / MAX_PAGE_LIMIT + 1

            if (metaId != null) {
                ProgramUseCaseImplSeriesFlow(metaRepository.getSeries(metaId, MAX_PAGE_LIMIT, page), metaId, this)
            } else {
                // A null metaId makes no request and yields an empty SavedSeries.
                flowOf(SavedSeries())
            }

        } else {

            // This branch is reached only when series is non-null, because a null cache compares 0
            // with -1 and takes the fetch branch.
            flowOf(series!!)

        }
    }

    override fun getEpisodes(
        metaId: Int,
        sortOrder: String?,
        vararg hierarchyTypes: HierarchyType
    ): Flow<SavedEpisode> {

        // Either check clears the cache, so any cached episodes always belong to the current
        // metaId and sortOrder pair.
        if (savedEpisode?.metaId != metaId) {
            savedEpisode = null
        } else if (savedEpisode?.sortOrder != sortOrder) {
            savedEpisode = null
        }

        // Calling with no hierarchy types still makes a single request, using a default
        // HierarchyType.
        val requestHierarchyType =
            hierarchyTypes.takeIf { it.isNotEmpty() } ?: arrayOf(HierarchyType())

        // EpisodesCombineFlow pairs each result with requestHierarchyType by index, so the order of
        // the flows here must follow it.
        return EpisodesCombineFlow(requestHierarchyType.map { hierarchyType ->
            val result = savedEpisode?.episodeMap?.get(hierarchyType.key)

            // The default key is sent to the repository as a null type, while every other key is
            // passed through as the type filter.
            val type = hierarchyType.key.takeIf {
                it != DEFAULT_TYPE_KEY
            }

            // A type whose episodes are all fetched contributes an empty flow and makes no
            // request, while other types keep paging.
            if (result?.hasFetchedAll != true) {
                // Same page arithmetic as getSeries, computed per type from the metas cached under
                // that type's key.
                val page = result?.metas.orEmpty().size / MAX_PAGE_LIMIT + 1

                metaRepository.getProgramMetaChildren(
                    metaId,
                    DefaultSort.valueToEnum(sortOrder),
                    MAX_PAGE_LIMIT,
                    page,
                    type
                )
            } else {
                flowOf<Episodes>()
            }

        }.toTypedArray(), this, metaId, sortOrder, requestHierarchyType)

    }

    override fun getRecommendMetas(refId: String?): Flow<SavedRecommend> {
        if (recommends?.refId != refId) {
            recommends = null
        }

        // Uses the same rule as getSeries: no cache means fetching, and a complete cache is
        // returned as it is.
        return if (recommends?.objects.orEmpty().size != (recommends?.totalCount ?: -1)) {

            val page = recommends?.objects.orEmpty().size / MAX_PAGE_LIMIT + 1

            when {
                // A null or empty ref id yields an empty SavedRecommend without calling the
                // palettes repository.
                refId.isNullOrEmpty() -> flowOf(SavedRecommend())
                // The first page comes from the search palette, and later pages are read from the
                // palette's objects using the cached count.
                page == 1 -> RecommendMetasFlow(palettesRepository.getPaletteForSearch(refId), refId, this)
                else -> RecommendMetasObjectsFlow(
                    palettesRepository.getPaletteObjects(refId, page, MAX_PAGE_LIMIT, page == 1), refId, this
                )
            }

        } else {
            flowOf(recommends!!)
        }
    }


    override fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>> =
        preferenceRepository.getCurrentProfile().flatMapLatest {

            // With no current profile (id -1) this emits an empty list instead of querying
            // downloads.
            it.takeIf { id -> id != -1 }?.let { profileId -> downloadRepository.findVideos(metaIds, profileId) }
                ?: flowOf(listOf<DownloadVideo>())

        }

    override fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>> =
        // This runs again on each profile change and keeps the videos of the current profile.
        preferenceRepository.getCurrentProfile().transformLatest(ProgramUseCaseImplFilterByProfile(videos))

    /**
     * The login state is read once per collection, and the repository is asked only when logged in
     * with both userId and userToken present; otherwise the result is false.
     */
    override fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }
            .flatMapLatest { isLoggedIn ->
                if (isLoggedIn && userId != null && userToken != null) {
                    userFavoriteRepository.isFavorite(userId, userToken, modelId)
                } else {
                    flowOf(false)
                }
            }

    override fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        // Logged out, the add ends with AnonymousTryFavoriteException.
        flow { emit(preferenceRepository.isLoggedIn()) }
            .transformLatest(ProgramUseCaseImplAddFavorite(this, userId, userToken, modelId))
            .map { it == true }

    override fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        userFavoriteRepository.delete(userId, userToken, modelId)

    override fun getViewingBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>
    ): Flow<ViewingBookMarks?> =
        flow { emit(preferenceRepository.isLoggedIn()) }
            .flatMapLatest { isLoggedIn ->
                if (isLoggedIn && userId != null && userToken != null) {
                    userViewingBookmarkRepository.getBookmarkDetail(userId, userToken, metaIds)
                } else {
                    flowOf(null)
                }
            }

    override fun getResumePoint(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int> =
        (userToken?.let { playbackRepository.resumePoint(userId, it, metaId) } ?: flowOf(null)).flatMapLatest {
            // A missing token or resume point and any upstream error all become 0, so playback
            // starts from the beginning.
            flowOf(it?.resumePoint ?: 0)
        }.catch { emit(0) }

    override fun isLoggedIn(): Boolean = preferenceRepository.isLoggedIn()

    /**
     * Picks the rendition whose bitrates match the stored download bitrate pair, falling back to
     * the first rendition.
     */
    override fun getDownloadRendition(): Flow<Rendition> =
        ProgramUseCaseImplRenditionFlow(
            combine(
                preferenceRepository.getDownloadBitrateAsFlow(),
                getDownloadRenditionList(),
                ProgramUseCaseImplRenditionPair()
            )
        )

    override fun getDownloadRenditionList(): Flow<List<Rendition>> =
        flow {
            emit(
                preferenceRepository.getObject(
                    PreferenceKey.CONFIG,
                    AppsConfig::class.java
                )?.downloadRendition ?: listOf()
            )
        }

    override fun getParentalControl(): String? =
        preferenceRepository.getObject(
            PreferenceKey.ACTIVE_USER_PROFILE,
            Profile::class.java
        )?.userProfileValue?.parentalControl

    override fun getUserAbTestGroup(): String? =
        preferenceRepository.getObject(
            PreferenceKey.ACTIVE_USER_PROFILE,
            Profile::class.java
        )?.userProfileValue?.abTestGroup

    public companion object {
        /**
         * Maps the default hierarchy type to a null type in getEpisodes.
         */
        private const val DEFAULT_TYPE_KEY = "default_type_key"
        /**
         * Serves as both the request limit and the divisor in every next-page calculation, so
         * changing it changes which page a cached count maps to.
         */
        private const val MAX_PAGE_LIMIT = 30
    }
}
