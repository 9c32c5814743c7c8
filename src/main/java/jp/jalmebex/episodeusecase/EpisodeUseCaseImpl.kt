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
import kotlinx.coroutines.flow.transformLatest

/**
 * Keeps paging state for one series, one episode list and one recommend list at a time. Each is
 * dropped when its key changes.
 */
class EpisodeUseCaseImpl @Inject constructor(
    internal val metaRepository: MetaRepository,
    internal val metaReviewsRepository: MetaReviewsRepository,
    internal val userFavoriteRepository: UserFavoriteRepository,
    private val preferenceRepository: PreferenceRepository,
    internal val downloadRepository: DownloadRepository,
    private val palettesRepository: PalettesRepository,
    internal val userViewingBookmarkRepository: UserViewingBookmarkRepository,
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

    private val downloadRepositoryEvent: SharedFlow<DownloadRepositoryEvent> = downloadHelper.event

    override fun getDownloadRepositoryEvent(): SharedFlow<DownloadRepositoryEvent> = downloadRepositoryEvent

    // A video downloaded under the current profile supplies the meta; otherwise it is fetched.
    override fun getEpisodeDetailMeta(metaId: Int): Flow<EpisodeDetailMeta> =
        preferenceRepository.getCurrentProfile().transformLatest {
            GetEpisodeDetailMetaFlatMapLatest(this@EpisodeUseCaseImpl, metaId)(this, it)
        }

    override fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>> {
        return preferenceRepository.getCurrentProfile().transformLatest {
            // Videos are selected by profile id alone; no user id is passed.
            GetDownloadVideosFlatMapLatest(this@EpisodeUseCaseImpl, metaIds)(this, it)
        }
    }

    override fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>> {
        return preferenceRepository.getCurrentProfile().transformLatest(FilterByProfileFlatMapLatest(videos))
    }

    override fun getNextEpisode(metaId: Int): Flow<List<NextEpisodeMeta>> {
        return preferenceRepository.getCurrentProfile().transformLatest {
            GetNextEpisodeFlatMapLatest(this@EpisodeUseCaseImpl, metaId)(this, it)
        }
    }

    override fun isFavorite(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest {
            favoriteFlow(it, userId, userToken, metaId)
        }

    override fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }.transformLatest(AddFavoriteFlatMapLatest(this, userId, userToken, modelId))

    override fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> =
        userFavoriteRepository.delete(userId, userToken, modelId)

    override fun getScore(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int> =
        flow { emit(preferenceRepository.isLoggedIn()) }.transformLatest { isLoggedIn ->
            ScoreFlatMapLatest(this@EpisodeUseCaseImpl, userId, userToken, metaId)(this, isLoggedIn)
        }

    override fun registScore(userId: Int?, userToken: UserToken?, metaId: Int, score: Int): Flow<Boolean> =
        flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest { isLoggedIn ->
            registScoreFlow(isLoggedIn, userId, userToken, metaId, score)
        }

    override fun getMediasIfMulti(metaId: Int, isMulti: Boolean): Flow<List<Media>> {
        return if (isMulti) {
            // Errors are turned into an empty list, so callers cannot tell a failure from having
            // no media.
            metaRepository.getMedias(metaId).catch {
                GetMediasIfMultiCatch()(this, it)
            }
        } else flowOf(emptyList())
    }

    override suspend fun isLoggedIn(): Boolean = preferenceRepository.isLoggedIn()

    internal var series: SavedSeries? = null

    override fun getSeries(metaId: Int?): Flow<SavedSeries> {
        // Held pages belong to one metaId, so a different id starts paging again from page 1.
        if (series?.metaId != metaId) {
            series = null
        }
        if ((series?.metas ?: emptyList()).size != (series?.totalCount ?: -1)) {
            // Next page to request, from how many metas are held. Example: 45 loaded gives 45 / 30
            // + 1 = page 2.
            val offset = ((series?.metas ?: emptyList()).size / MAX_PAGE_LIMIT) + 1
            return metaId?.let { id ->
                // Appends the new page to the metas already held. After an error the emitted empty
                // Series adds nothing.
                SeriesSavedFlow(metaRepository.getSeries(id, limit = MAX_PAGE_LIMIT, page = offset).catch { SeriesCatch()(this, it) }, id, this)
            } ?: flowOf(SavedSeries())
        }
        // Only reached with a non-null series: when series is null, 0 never equals -1, so the
        // branch above always fetches.
        return flowOf(series!!)
    }

    internal var savedEpisode: SavedEpisode? = null

    override fun getEpisodes(metaId: Int?, sortOrder: String?, vararg hierarchyTypes: HierarchyType): Flow<SavedEpisode> {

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
                        defaultSort = DefaultSort.valueToEnum(sortOrder),
                        limit = MAX_PAGE_LIMIT,
                        page = offset,
                        hierarchyKey = if (it.key == DEFAULT_TYPE_KEY) null else it.key
                    )
                } else {
                    flowOf(Episodes(null, null))
                }
            }
            // Each type's page is appended to the metas already held under its key.
            GetEpisodesCombineFlow(items.toTypedArray(), this, id, sortOrder, typeArray)
        } ?: flowOf(SavedEpisode())
    }

    internal var recommends: SavedRecommend? = null

    override fun getRecommendMetas(refId: String?): Flow<SavedRecommend> {
        if (recommends?.refId != refId) {
            recommends = null
        }
        if ((recommends?.objects ?: emptyList()).size != (recommends?.totalCount ?: -1)) {
            val offset = ((recommends?.objects ?: emptyList()).size / MAX_PAGE_LIMIT) + 1
            return if (refId.isNullOrEmpty()) {
                flowOf(SavedRecommend())
            } else {
                // Only the first page asks for a total count.
                palettesRepository.getPaletteObjects(refId, limit = MAX_PAGE_LIMIT, page = offset, withTotalCount = offset == 1)
                    .catch { RecommendMetasCatch()(this, it) }.let {
                        RecommendMetasMapFlow(it, refId, this)
                    }
            }
        }
        // As in getSeries, the null case never gets here because it always fetches.
        return flowOf(recommends!!)
    }

    override fun getParentMeta(metaId: Int): Flow<List<ParentMeta>> = preferenceRepository.getCurrentProfile().transformLatest {
        ParentMetaFlatMapLatest(this@EpisodeUseCaseImpl, metaId)(this, it)
    }

    override fun getPlaybackRateAsFlow(): Flow<Float> = preferenceRepository.getValueAsFlow(PreferenceKey.PLAYBACK_RATE)

    override fun isContinuousPlayAsFlow(): Flow<Boolean> = preferenceRepository.getValueAsFlow(PreferenceKey.CONTINUOUS_PLAY)

    override fun getClosedCaptionAsFlow(): Flow<String> = preferenceRepository.getValueAsFlow(PreferenceKey.CLOSED_CAPTION)

    override fun isBackgroundPlay(): Boolean = preferenceRepository.getValue(PreferenceKey.BACKGROUND_PLAY)

    override fun checkEntitled(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Entitlement?> {
        // Each right of the meta is checked; the entitlement that ends last is emitted.
        return metaRepository.getRights(metaId).transformLatest(CheckEntitledFlatMapLatest(this, userId, userToken))
    }

    override fun isConnected(): Flow<Boolean> = connectionManager.connectionState.connectedFlow()

    override fun getNotViewingRightsErrorSentence(isTvod: Boolean): String {
        return preferenceRepository.getObject(preferenceKey = PreferenceKey.CONFIG, type = AppsConfig::class.java)?.noContractSentence?.let {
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
        return GetDownloadRenditionMapFlow(preferenceRepository.getDownloadBitrateAsFlow().combine(getDownloadRenditionList()) { bitrate, downloadRendition ->
            GetDownloadRenditionTransform()(bitrate, downloadRendition)
        })
    }

    override fun getDownloadRenditionList(): Flow<List<Rendition>> = flow {
        // The config is read each time the flow is collected. A missing config yields an empty
        // list.
        emit(preferenceRepository.getObject(preferenceKey = PreferenceKey.CONFIG, type = AppsConfig::class.java)?.downloadRendition ?: listOf())
    }

    override fun getParentalControl(): String? = preferenceRepository.getObject(preferenceKey = PreferenceKey.ACTIVE_USER_PROFILE, type = Profile::class.java)?.userProfileValue?.parentalControl

    override fun getUserAbTestGroup(): String? = preferenceRepository.getObject(preferenceKey = PreferenceKey.ACTIVE_USER_PROFILE, type = Profile::class.java)?.userProfileValue?.abTestGroup

    override fun getViewingBookmark(userId: Int?, userToken: UserToken?, metaIds: List<Int>): Flow<ViewingBookMarks?> {
        return flow { emit(preferenceRepository.isLoggedIn()) }.flatMapLatest { isLoggedIn ->
            viewingBookmarkFlow(isLoggedIn, userId, userToken, metaIds)
        }
    }

    override fun getResumePoint(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int?> {
        return playbackRepository.resumePoint(userId, userToken, metaId).transformLatest {
            ResumePointFlatMapLatest()(this, it)
        }.catch { ResumePointCatch()(this, it) }
    }
}
