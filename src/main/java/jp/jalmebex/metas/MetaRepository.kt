/*
 * Declares lookups of program metadata by numeric metaId: home and program views, next episodes,
 * paged children and series, media, parents and rights. It also declares an entitlement check for
 * a right and recommendations by reference string. Every method returns a Flow, so results arrive
 * only when the caller collects.
 */
package jp.jalmebex.metas

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.meta.Right
import jp.jalmebex.model.meta.Series
import jp.jalmebex.model.meta.UnknownMeta
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.model.palettes.Palettes
import kotlinx.coroutines.flow.Flow

interface MetaRepository {
    fun getHomeMeta(
        metaId: Int,
    ): Flow<HomeMeta>

    fun getProgramMeta(
        metaId: Int,
    ): Flow<ProgramMeta>

    fun getNextEpisodeMeta(
        metaId: Int,
    ): Flow<List<NextEpisodeMeta>>

    fun getRecommendMetas(
        refId: String,
    ): Flow<Palettes>

    /**
     * hierarchyKey may be null, while defaultSort, limit and page pick the ordering and the slice
     * of episodes requested.
     */
    fun getProgramMetaChildren(
        metaId: Int,
        defaultSort: DefaultSort,
        limit: Int,
        page: Int,
        hierarchyKey: String?,
    ): Flow<Episodes>

    fun getSeries(
        metaId: Int,
        limit: Int,
        page: Int
    ): Flow<Series>

    /**
     * The element type is nullable, so collectors must handle a null Entitlement as well as a
     * value.
     */
    fun checkEntitled(
        userId: Int?,
        userToken: UserToken?,
        rightId: Int
    ): Flow<Entitlement?>

    fun getMedias(
        metaId: Int
    ): Flow<List<Media>>

    fun getMetaIfUnknown(
        metaId: Int
    ): Flow<UnknownMeta>

    fun getEpisodeDetailMeta(
        metaId: Int
    ): Flow<EpisodeDetailMeta>

    fun getParentMeta(
        metaId: Int
    ): Flow<List<ParentMeta>>

    fun getRights(metaId: Int): Flow<List<Right>>
}
