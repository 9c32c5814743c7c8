package jp.jalmebex.episodeusecase

import javax.inject.Inject

import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.connectionmanager.ConnectionState
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.metareviews.MetaReviewsRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta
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

/**
 * Keeps paging state for one series, one episode list and one recommend list at a time. Each is
 * dropped when its key changes.
 */
class EpisodeUseCaseImpl @Inject constructor(
    private val metaRepository: MetaRepository,
    private val metaReviewsRepository: MetaReviewsRepository,
    private val userFavoriteRepository: UserFavoriteRepository,
    private val preferenceRepository: PreferenceRepository,
    private val downloadRepository: DownloadRepository,
    private val palettesRepository: PalettesRepository,
    private val userViewingBookmarkRepository: UserViewingBookmarkRepository,
    private val playbackRepository: PlaybackRepository,
    downloadHelper: VideoDownloadHelper,
    private val connectionManager: ConnectionManager,
) : EpisodeUseCase {

    companion
    object {
        /**
         * Page size for series, episode and recommend paging; the page number math assumes every
         * full page holds this many.
         */
        private const val MAX_PAGE_LIMIT = 30
        private const val DEFAULT_TYPE_KEY = "default_type_key"
    }

    override val downloadRepositoryEvent: SharedFlow<DownloadRepositoryEvent> = downloadHelper.getEvent()

    override fun getEpisodeDetailMeta(metaId: Int): Flow<EpisodeDetailMeta> =
        preferenceRepository.getCurrentProfile().flatMapLatest {
            metaRepository.getEpisodeDetailMeta(metaId = metaId, parentalControl = it?.userProfileValue?.parentalControl, abTestGroup = it?.userProfileValue?.abTestGroup)
        }

    override fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>> {
        return preferenceRepository.getCurrentProfile().flatMapLatest {
            // Videos are selected by profile id alone; no user id is passed.
            downloadRepository.getDownloadVideos(metaIds = metaIds, userId = null, profile_id = it?.id?.toString())
        }
    }

    override fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>> {
        return preferenceRepository.getCurrentProfile().flatMapLatest { profile ->
            flow {
                // profiles is a comma-separated list of profile ids, matched on whole entries:
                // "3,12" matches id 12 but not 1. With no current profile, nothing matches.
                val filterVideos = videos.filter { it.profiles.split(",").contains(profile?.id?.toString()) }
                emit(filterVideos)
            }
        }
    }

    override fun getNextEpisode(metaId: Int): Flow<List<NextEpisodeMeta>> {
        return preferenceRepository.getCurrentProfile().flatMapLatest {
            metaRepository.getNextEpisode(
                metaId = metaId,
                parental_control = it?.userProfileValue?.parentalControl,
                abTestGroup = it?.userProfileValue?.abTestGroup
            )
        }
    }

    override fun isFavorite(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest {
            if (it) userFavoriteRepository.getFavorite(userId, userToken, metaId)
            else flowOf(false)
        }

    override fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest {
            if (it) userFavoriteRepository.addFavorite(userId, userToken, modelId)
            else flowOf(true)
        }

    override fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        userFavoriteRepository.delete(userId, userToken, modelId)

    override fun getScore(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int> =
        flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest { isLoggedIn ->
            if (isLoggedIn) metaReviewsRepository.getScore(userId, userToken, metaId).map { it ?: 0 }
            else flowOf(0)
        }

    override fun registScore(userId: Int?, userToken: UserToken?, metaId: Int, score: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest { isLoggedIn ->
            if (isLoggedIn) metaReviewsRepository.registerScore(userId, userToken, metaId = metaId, score = score)
            else flowOf(true)
        }

    override fun getMediasIfMulti(metaId: Int, isMulti: Boolean): Flow<List<Media>> {
        return if (isMulti) {
            // Errors are turned into an empty list, so callers cannot tell a failure from having
            // no media.
            metaRepository.getMedias(metaId).catch {
                emit(listOf())
            }
        } else flowOf(emptyList())
    }

    override suspend fun isLoggedIn(): Boolean = preferenceRepository.isLoggedIn()

    private var series: SavedSeries? = null

    override fun getSeries(metaId: Int?): Flow<SavedSeries?> {
        // Held pages belong to one metaId, so a different id starts paging again from page 1.
        if (series?.metaId != metaId) {
            series = null
        }
        if ((series?.metas ?: emptyList()).size != (series?.totalCount ?: -1)) {
            // Next page to request, from how many metas are held. Example: 45 loaded gives 45 / 30
            // + 1 = page 2.
            val offset = ((series?.metas ?: emptyList()).size / MAX_PAGE_LIMIT) + 1
            return metaId?.let { id ->
                metaRepository.getSeries(id, limitPage = MAX_PAGE_LIMIT, offsetPage = offset).catch { emit(SavedSeries()) }
                    .map {
                        // Appends the new page to the metas already held. After an error the
                        // emitted SavedSeries() adds nothing and leaves totalCount null.
                        SavedSeries(metaId = id, metas = (series?.metas ?: emptyList()) + (it?.metas ?: emptyList()), totalCount = it?.totalCount)
                    }
            } ?: flowOf(SavedSeries())
        }
        // Only reached with a non-null series: when series is null, 0 never equals -1, so the
        // branch above always fetches.
        return flowOf(series!!)
    }

    private var savedEpisode: SavedEpisode? = null

    override fun getEpisodes(metaId: Int?, sortOrder: String?, vararg hierarchyTypes: HierarchyType): Flow<SavedEpisode?> {

        // Held pages are only valid for the same metaId and sortOrder. Changing either starts
        // again from page 1 for every type.
        if (savedEpisode?.metaId != metaId || savedEpisode?.sortOrder != sortOrder) {
            savedEpisode = null
        }
        return metaId?.let { id ->
            val typeArray = hierarchyTypes.ifEmpty { arrayOf(HierarchyType()) }
            val items = typeArray.map {
                val type = savedEpisode?.episodeMap?.get(it.key)
                // A type marked complete is not requested again. Its empty Episodes keeps its
                // metas and leaves it marked complete.
                if (!(type?.hasFetchedAll ?: false)) {
                    // Next page number, based on how many episodes of this type are already loaded
                    val offset = ((type?.metas ?: emptyList()).size / MAX_PAGE_LIMIT) + 1
                    metaRepository.getProgramMetaChildren(
                        id,
                        orderBy = DefaultSort.valueToEnum(sortOrder),
                        limitPage = MAX_PAGE_LIMIT,
                        offsetPage = offset,
                        relatedType = if (it.key == DEFAULT_TYPE_KEY) null else it.key
                    )
                } else {
                    flowOf(Episodes(null, null))
                }
            }
            combine(items) {
                SavedEpisode(
                    metaId = id,
                    sortOrder = sortOrder,
                    episodeMap = typeArray.mapIndexed { index, hierarchyType ->
                        hierarchyType.key to EpisodeChildren(
                            metas = (savedEpisode?.episodeMap?.get(hierarchyType.key)?.metas ?: emptyList()) + (it[index].objects ?: emptyList()),
                            hasFetchedAll = it[index].objects.isNullOrEmpty()
                        )
                    }.toMap().toMutableMap()
                )
            }
        } ?: flowOf(SavedEpisode())
    }

    private var recommends: SavedRecommend? = null

    override fun getRecommendMetas(refId: String?): Flow<SavedRecommend?> {
        if (recommends?.refId != refId) {
            recommends = null
        }
        if ((recommends?.objects ?: emptyList()).size != (recommends?.totalCount ?: -1)) {
            val offset = ((recommends?.objects ?: emptyList()).size / MAX_PAGE_LIMIT) + 1
            return if (refId.isNullOrEmpty()) {
                flowOf(SavedRecommend())
            } else {
                // Only the first page asks for a total count.
                palettesRepository.getPaletteObjects(refId, limitPage = MAX_PAGE_LIMIT, offsetPage = offset, withCount = offset == 1)
                    .catch { emit(EntityOfObjects()) }.map {
                        SavedRecommend(
                            objects = (recommends?.objects ?: emptyList()) + (it.objects ?: emptyList()),
                            refId = refId,
                            totalCount = it.totalCount,
                            hasFetchedAll = it.objects.isNullOrEmpty()
                        )
                    }
            }
        }
        // As in getSeries, the null case never gets here because it always fetches.
        return flowOf(recommends!!)
    }

    override fun getParentMeta(metaId: Int): Flow<List<ParentMeta>?> = preferenceRepository.getCurrentProfile().flatMapLatest {
        metaRepository.getParentMeta(metaId = metaId, parentalControl = it?.userProfileValue?.parentalControl, abTestGroup = it?.userProfileValue?.abTestGroup)
            .map { parent ->
                parent?.objects
            }
    }

    override fun getPlaybackRateAsFlow(): Flow<Float?> = preferenceRepository.getValueAsFlow(PreferenceKey.PLAYBACK_RATE)

    override fun isContinuousPlayAsFlow(): Flow<Boolean?> = preferenceRepository.getValueAsFlow(PreferenceKey.CONTINUOUS_PLAY)

    override fun getClosedCaptionAsFlow(): Flow<String?> = preferenceRepository.getValueAsFlow(PreferenceKey.CLOSED_CAPTION)

    override fun isBackgroundPlay(): Boolean = preferenceRepository.getValue(PreferenceKey.BACKGROUND_PLAY)

    override fun checkEntitled(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Entitlement?> {
        return metaRepository.getRights(metaId).flatMapLatest {
            // Only when both svod and tvod are set is the user's order list checked. If the meta
            // is in that list, the result is rebuilt with just svod and tvod.
            if (it.svod == true && it.tvod == true) {
                combine(flowOf(it), userFavoriteRepository.getOrder(userId, userToken)) { entitlement, favoriteOrder ->
                    if (favoriteOrder.objects?.any { favOrder -> favOrder.meta?.metaId == entitlement.metaId } == true) {
                        Entitlement(svod = true, tvod = it.tvod)
                    } else {
                        entitlement
                    }
                }
            } else {
                flowOf(it)
            }
        }
    }

    override fun isConnected(): Flow<Boolean> = connectionManager.connectionState.map { it is ConnectionState.Connect }

    override fun getNotViewingRightsErrorSentence(isTvod: Boolean): String {
        return preferenceRepository.getObject(key = PreferenceKey.CONFIG, classType = AppsConfig::class.java)?.noContractSentence?.let {
            if (isTvod) {
                it.noContractTvodPlayback
            } else {
                it.noContractSvodPlayback
            }
        } ?: ""
    }

    override fun isReadPhoneStateGranted(): Boolean {
        // With background play off no prompt is needed. With it on, this reports whether the
        // prompt was already shown.
        return if (preferenceRepository.getValue(PreferenceKey.BACKGROUND_PLAY)) preferenceRepository.getValue(PreferenceKey.SHOWN_READ_PHONE_STATE_PERMISSION) else true
    }

    override fun updateReadPhoneStatePermissionShown() {
        preferenceRepository.putValue(PreferenceKey.SHOWN_READ_PHONE_STATE_PERMISSION, true)
    }

    override fun getDownloadRendition(): Flow<Rendition?> {
        return preferenceRepository.getDownloadBitrateAsFlow().combine(getDownloadRenditionList()) { bitrate, downloadRendition ->
            bitrate to downloadRendition
        }.map { (bitrate, downloadRendition) ->
            downloadRendition.firstOrNull { it?.tag == bitrate } ?: downloadRendition.firstOrNull()
        }
    }

    override fun getDownloadRenditionList(): Flow<List<Rendition?>> = flow {
        // The config is read each time the flow is collected. A missing config yields an empty
        // list.
        emit(preferenceRepository.getObject(key = PreferenceKey.CONFIG, classType = AppsConfig::class.java)?.downloadRendition ?: listOf())
    }

    override fun getParentalControl(): String? = preferenceRepository.getObject(key = PreferenceKey.ACTIVE_USER_PROFILE, classType = Profile::class.java)?.userProfileValue?.parentalControl

    override fun getUserAbTestGroup(): String? = preferenceRepository.getObject(key = PreferenceKey.ACTIVE_USER_PROFILE, classType = Profile::class.java)?.userProfileValue?.abTestGroup

    override fun getViewingBookmark(userId: Int?, userToken: UserToken?, metaIds: List<Int>): Flow<ViewingBookMarks> {
        return flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest { isLoggedIn ->
            if (isLoggedIn) userViewingBookmarkRepository.getViewingBookmarks(userId, userToken, metaIds = metaIds)
            else flowOf(ViewingBookMarks())
        }
    }

    override fun getResumePoint(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int> {
        return playbackRepository.resumePoint(userId, userToken, metaId).flatMapLatest { playbacks ->
            if (playbacks.isNullOrEmpty()) {
                flowOf(0)
            } else {
                // Only the first playback entry's position is used.
                flow { emit(playbacks[0]?.position ?: 0) }
            }
        }.catch { emit(0) }
    }
}
