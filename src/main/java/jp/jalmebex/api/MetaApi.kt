/*
 * Retrofit interface over the metas resource plus one rights entitlement check. Several methods
 * call the same metas/{metaId} URL and differ only in the model the converter decodes, so the
 * caller picks the parse shape by picking the method; metas/{metaId}/children likewise has two
 * typed views. Every GET takes a numeric meta id and caller-built query parameters, while the
 * entitlement check posts a prebuilt body with headers to a path keyed by a right id.
 */
package jp.jalmebex.api

import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.meta.EntitleCheck
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.Medias
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMetas
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.meta.Rights
import jp.jalmebex.model.meta.Series
import jp.jalmebex.model.meta.UnknownMeta
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MetaApi {
    /**
     * メタ情報（番組・シリーズ・エピソード）
     */
    @GET("metas/{metaId}")
    suspend fun getMeta(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): HomeMeta

    /**
     * Decodes the same response as getMeta, but into UnknownMeta.
     */
    @GET("metas/{metaId}")
    suspend fun getMetaIfUnknown(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): UnknownMeta

    /**
     * メタ情報（エピソード）
     */
    @GET("metas/{metaId}")
    suspend fun getEpisodeDetailMeta(
        @Path("metaId") metaId: Int,
        @QueryMap queries: Map<String, String>
    ): EpisodeDetailMeta

    /**
     * メタ情報（番組）
     */
    @GET("metas/{metaId}")
    suspend fun getProgramMeta(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): ProgramMeta

    @GET("metas/{metaId}/children")
    suspend fun getProgramMetaChildren(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): Episodes

    /**
     * Same children URL as getProgramMetaChildren, decoded as Series instead of Episodes.
     */
    @GET("metas/{metaId}/children")
    suspend fun getSeries(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): Series

    /**
     * Reads the parents of the meta and decodes them as ParentMetas.
     */
    @GET("metas/{metaId}/parents")
    suspend fun getParentMeta(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): ParentMetas

    /**
     * 権利情報
     */
    @GET("metas/{metaId}/rights")
    suspend fun getRights(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): Rights

    /**
     * 動画配信メディア情報
     */
    @GET("metas/{metaId}/medias")
    suspend fun getMedias(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): Medias

    /**
     * 次に見るべきエピソード
     */
    @GET("metas/{metaId}/next")
    suspend fun getNextEpisode(@Path("metaId") metaId: Int, @QueryMap queries: Map<String, String>): NextEpisodeMeta

    /**
     * 権利のある所有確認
     */
    @POST("rights/{right_id}/is_entitled")
    suspend fun checkEntitled(
        @Path("right_id") rightId: Int,
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody
    ): EntitleCheck
}
