package jp.jalmebex.searchusecase

import javax.inject.Inject
import jp.jalmebex.attributes.AttributesRepository
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.metas.MetaDSearchRepository
import jp.jalmebex.model.attribute_sets.Attribute
import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.meta.SearchResult
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.searchhistory.SearchHistoryRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class SearchUseCaseImpl @Inject constructor(
    private val metaDSearchRepository: MetaDSearchRepository,
    private val attributesRepository: AttributesRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val preferenceRepository: PreferenceRepository,
    private val palettesRepository: PalettesRepository
) : SearchUseCase {

    /**
     * 作品検索
     * @param keyword 検索キーワード
     * @param isSvod true: SVOD 作品のみ検索対象
     * @param page ページ番号
     * @param limit 一度に取得する数
     * @param withTotalCount true: 総件数も取得する
     * @return SearchResult
     */
    override fun fetchSearchResult(
        keyword: String,
        isSvod: Boolean,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<SearchResult> {
        // Passes limit before page, the reverse of this method's own parameter order.
        return metaDSearchRepository.fetchSearchResult(keyword, isSvod, limit, page, withTotalCount)
    }

    /**
     * 人物・キャラクター検索
     * @param keyword 検索キーワード
     * @param page ページ番号
     * @param limit 一度に取得する数
     * @param withTotalCount true: 総件数も取得する
     */
    override fun fetchPersons(
        keyword: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Attributes> {
        return attributesRepository.getPersons(keyword, page, limit, withTotalCount)
    }

    /**
     * 検索履歴取得
     * @return 検索履歴
     */
    override fun getHistories(): Flow<List<SearchHistory>> =
        preferenceRepository.getCurrentProfile().flatMapLatest { currentProfile ->
            searchHistoryRepository.getHistories(currentProfile)
        }

    /**
     * 履歴保存
     * @return Flow
     */
    override fun saveHistory(keyword: String): Flow<Unit> =
        preferenceRepository.getCurrentProfile().flatMapLatest { currentProfile ->
            searchHistoryRepository.saveHistory(keyword, currentProfile)
        }

    /**
     * 選択した検索履歴を削除
     */
    override fun deleteSelectedHistories(keywords: List<String>): Flow<List<SearchHistory>> =
        preferenceRepository.getCurrentProfile().flatMapLatest { currentProfile ->
            flow {
                // Runs the deletion to completion, then emits the remaining history once, so the
                // flow completes. A profile switch restarts the deletion for the new profile.
                searchHistoryRepository.deleteSelectedHistory(currentProfile, keywords).collect()
                emit(searchHistoryRepository.getHistories(currentProfile).first())
            }
        }

    /**
     * 属性取得
     * @return 属性
     */
    override fun getAttributes(): Flow<List<Attribute>> {
        // A cold flow, so the preference is read on each collection, not when getAttributes is
        // called.
        return flow {
            // A missing stored object or null attributes both give an empty list.
            val attributes = preferenceRepository
                .getObject(
                    PreferenceKey.ATTRIBUTE_SETS,
                    jp.jalmebex.model.attribute_sets.Attributes::class.java
                )?.attributes.orEmpty()
            emit(attributes)
        }
    }

    /**
     * 保存されたパレット ID が空でなければ検索用パレットを取得し、空なら null を流す
     */
    override fun getPalette(): Flow<Palette?> =
        preferenceRepository.getPaletteIdKey().flatMapLatest { id ->
            if (id.isNotBlank()) {
                // Blank ids, including whitespace only, skip the request. flatMapLatest drops the
                // previous palette fetch whenever the stored id changes.
                palettesRepository.getPaletteForSearch(id)
            } else flowOf(null)
        }

    /**
     * SVOD ジャンルリスト取得
     * @param paletteSortOrder パレット並び順
     * @param page ページ番号
     * @param limit 一度に取得する数
     * @param withTotalCount true: 総件数も取得する
     * @return Genre
     */
    override fun fetchGenres(
        paletteSortOrder: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Genre> {
        // Only the sort order and paging vary. Every other filter is fixed and the service type is
        // always SVOD. The arguments are positional, so their order must match the repository.
        return metaDSearchRepository.fetchGenres(
            0,
            "",
            ServiceType.SVOD,
            paletteSortOrder,
            0,
            0,
            null,
            page,
            limit,
            withTotalCount
        )
    }

    /**
     * Synchronous, unlike the other members, so it does not follow later login changes.
     */
    override fun isLoggedIn(): Boolean = preferenceRepository.isLoggedIn()
}
