package jp.jalmebex.searchhistory

import jp.jalmebex.model.search.SearchHistory
import kotlinx.coroutines.flow.Flow

/**
 * Every operation takes a profileId, so history is read, saved and deleted per profile.
 */
interface SearchHistoryRepository {
    /** Insert the keyword of search history. */
    fun saveHistory(keyword: String, profileId: Int): Flow<Unit>

    /** Delete all the keywords of search history. */
    fun deleteAllHistory(profileId: Int): Flow<Unit>

    /** Delete selected the keywords of search history. */
    fun deleteSelectedHistory(profileId: Int, keywords: List<String>): Flow<Unit>

    /** Receive search history data. */
    fun getHistories(profileId: Int): Flow<List<SearchHistory>>
}
