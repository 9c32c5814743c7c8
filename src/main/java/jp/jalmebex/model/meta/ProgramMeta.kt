package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * プログラムのメタ情報
 *
 * @property deliveryEndAt 配信終了日時
 * @property deliveryStartAt 配信開始日時
 * @property description DESCRIPTION
 * @property header HEADERS
 * @property metaId META_ID
 * @property metaSchemaId META_SCHEMA_ID
 * @property name NAME
 * @property shortName SHORT_NAME
 * @property url URL
 * @property nameRuby NAME_RUBY
 * @property publishEndAt 公開終了日時
 * @property publishStartAt 公開開始日時
 * @property publishStatus PUBLISH_STATUS
 * @property pushRank PUSH_RANK
 * @property refId REF_ID
 * @property rightsControlType RIGHTS_CONTROL_TYPE
 * @property schemaId SCHEMA_ID
 * @property service 配信サービス
 * @property thumbnailUrl サムネ
 * @property type メタ情報種類
 * @property rating レーティング
 * @property ratingKey レーティングキー
 * @property episodeCount エピソード数
 * @property thumbnail サムネイル
 * @property tags 作品タグ
 * @property copyright 権利表記
 * @property summary 要約文
 * @property defaultSort デフォルトソート
 * @property supportSorts ソートリスト
 * @property parentMetaId 親メタID
 * @property titleMetaId 作品単位メタID
 * @property reviewScore レビュースコア
 * @property genres ジャンルリスト
 * @property originalAuthor 原作者
 * @property production プロダクション
 * @property original 原作
 * @property synopsis 物語サマリ
 * @property badgeText バッジテキスト
 * @property ticketFlag チケットフラグ
 * @property recommendPaletteId おすすめ作品パレット種別ID
 * @property isDownloadable ダウンロードフラグ
 * @property remarks 備考
 * @property hierarchyTypes 階層種別リスト
 * @property leadEpisodeId リードエピソードID
 * @property firstBroadcastDate 初回放送日
 * @property releaseDate リリース日
 */
data class ProgramMeta(
    @Json(name = "delivery_end_at")
    val deliveryEndAt: String?,
    @Json(name = "delivery_start_at")
    val deliveryStartAt: String?,
    val description: String?,
    val header: String?,
    @Json(name = "meta_id")
    val metaId: Int,
    @Json(name = "meta_schema_id")
    val metaSchemaId: Int?,
    val name: String?,
    @Json(name = "short_name")
    val shortName: String?,
    val url: String?,
    @Json(name = "name_ruby")
    val nameRuby: String?,
    @Json(name = "publish_end_at")
    val publishEndAt: String?,
    @Json(name = "publish_start_at")
    val publishStartAt: String?,
    @Json(name = "publish_status")
    val publishStatus: String?,
    @Json(name = "push_rank")
    val pushRank: Int?,
    @Json(name = "ref_id")
    val refId: String?,
    @Json(name = "rights_control_type")
    val rightsControlType: String?,
    @Json(name = "schema_id")
    val schemaId: Int?,
    val service: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    val type: String?,
    @Json(name = "production_year")
    val productionYear: String?,
    val rating: String?,
    @Json(name = "rating_key")
    val ratingKey: String?,
    @Json(name = "episode_count")
    val episodeCount: Int?,
    val thumbnail: String?,
    val tags: List<String>?,
    val copyright: String?,
    @Json(name = "summary_80")
    val summary: String?,
    @Json(name = "default_sort")
    val defaultSort: String?,
    @Json(name = "support_sorts")
    val supportSorts: List<String>?,
    @Json(name = "parent_meta_id")
    val parentMetaId: Int?,
    @Json(name = "title_meta_id")
    val titleMetaId: Int?,
    @Json(name = "communication_area")
    val communicationArea: String?,
    @Json(name = "review_score")
    val reviewScore: Float?,
    val casts: List<LinkParam>?,
    @Json(name = "scenario_writers")
    val writers: List<LinkParam>?,
    val producers: List<LinkParam>?,
    val directors: List<LinkParam>?,
    val music: String?,
    val country: String?,
    val language: String?,
    val studio: LinkParam?,
    val genres: List<LinkParam>?,
    @Json(name = "original_authors")
    val originalAuthor: List<LinkParam>?,
    val production: String?,
    val original: String?,
    val synopsis: String?,
    @Json(name = "badge_text")
    val badgeText: String?,
    @Json(name = "ticket_flag")
    val ticketFlag: Boolean?,
    @Json(name = "recommend_palette_id")
    val recommendPaletteId: Int?,
    @Json(name = "download_flag")
    val isDownloadable: Boolean?,
    val remarks: String?,
    @Json(name = "hierarchy_types")
    val hierarchyTypes: List<HierarchyType>?,
    @Json(name = "lead_episode_id")
    val leadEpisodeId: Int?,
    @Json(name = "first_broadcast_date")
    val firstBroadcastDate: String?,
    @Json(name = "release_date")
    val releaseDate: String?
)
