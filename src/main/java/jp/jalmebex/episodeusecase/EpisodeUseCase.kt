/*
 * Declares what an episode screen needs from its data layer: metadata lookups, per-user state
 * keyed by user id and token, download listings and settings, and playback preferences. Most
 * members return a Flow, so callers collect them and receive values or failures through the
 * stream. A few return plain values directly.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface EpisodeUseCase {
    fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>>
    fun getRecommendMetas(refId: String?): Flow<SavedRecommend>
    fun getSeries(metaId: Int?): Flow<SavedSeries>
    /**
     * hierarchyTypes is vararg, so a caller may pass none, one or several types in a single call.
     */
    fun getEpisodes(
        metaId: Int?,
        sortOrder: String?,
        vararg hierarchyTypes: HierarchyType
    ): Flow<SavedEpisode>
    fun getMediasIfMulti(metaId: Int, isMulti: Boolean): Flow<List<Media>>
    fun getViewingBookmark(userId: Int?, userToken: UserToken?, metaIds: List<Int>): Flow<ViewingBookMarks?>
    fun getEpisodeDetailMeta(metaId: Int): Flow<EpisodeDetailMeta>
    fun getNextEpisode(metaId: Int): Flow<List<NextEpisodeMeta>>
    fun getParentMeta(metaId: Int): Flow<List<ParentMeta>>
    /**
     * Takes an already loaded list, so it can be chained after getDownloadVideos.
     */
    fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>>
    fun getDownloadRenditionList(): Flow<List<Rendition>>
    fun getDownloadRendition(): Flow<Rendition?>
    /**
     * Being a SharedFlow, emissions are shared among all collectors instead of restarting per
     * collector.
     */
    fun getDownloadRepositoryEvent(): SharedFlow<DownloadRepositoryEvent>
    fun getClosedCaptionAsFlow(): Flow<String>
    fun getParentalControl(): String?
    fun getUserAbTestGroup(): String?
    fun isContinuousPlayAsFlow(): Flow<Boolean>
    fun isBackgroundPlay(): Boolean
    fun getPlaybackRateAsFlow(): Flow<Float>
    /**
     * Returns a Flow, so connectivity is observed over time rather than read once.
     */
    fun isConnected(): Flow<Boolean>
    /**
     * This is the only suspending member; every other member returns a Flow or a plain value.
     */
    suspend fun isLoggedIn(): Boolean
    fun getResumePoint(userId: Int?, userToken: UserToken?, metaId: Int) : Flow<Int?>
    fun isFavorite(userId: Int?, userToken: UserToken?, metaId: Int) : Flow<Boolean>
    fun getScore(userId: Int?, userToken: UserToken?, metaId: Int) : Flow<Int>
    fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int) : Flow<Boolean>
    fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int) : Flow<Boolean>
    fun registScore(userId: Int?, userToken: UserToken?, metaId: Int, score: Int) : Flow<Boolean>
    fun checkEntitled(userId: Int?, userToken: UserToken?, metaId: Int) : Flow<Entitlement?>
    fun isReadPhoneStateGranted(): Boolean
    fun updateReadPhoneStatePermissionShown()
    fun getNotViewingRightsErrorSentence(isTvod: Boolean): String
}
