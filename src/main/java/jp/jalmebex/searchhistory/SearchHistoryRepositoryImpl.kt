/*
 * Backs the search history repository with a Room DAO, running each write inside a cold flow and
 * mapping each list the DAO emits into model objects. A write happens only when its returned flow
 * is collected, and collecting the same flow twice repeats the DAO call.
 */
package jp.jalmebex.searchhistory

import javax.inject.Inject
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.room.dao.SearchHistoryDao
import jp.jalmebex.room.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SearchHistoryRepositoryImpl @Inject constructor(
    private val searchHistoryDao: SearchHistoryDao
) : SearchHistoryRepository {
    override fun saveHistory(keyword: String, profileId: Int): Flow<Unit> = flow {
        searchHistoryDao.insertAndDeleteAsNecessary(SearchHistoryEntity(keyword = keyword, profileId = profileId))
    }

    override fun deleteAllHistory(profileId: Int): Flow<Unit> = flow {
        searchHistoryDao.deleteAllHistory(profileId)
    }

    override fun deleteSelectedHistory(profileId: Int, keywords: List<String>): Flow<Unit> = flow {
        searchHistoryDao.deleteSelectedHistory(profileId, keywords.toTypedArray())
    }

    override fun getHistories(profileId: Int): Flow<List<SearchHistory>> =
        searchHistoryDao.getSearchHistory(profileId).map { history ->
            history.map {
                // Each converted row takes id, keyword and profile from the stored row, and gets
                // false as its fourth, unnamed argument.
                SearchHistory(
                    id = it.id,
                    keyword = it.keyword,
                    profileId = it.profileId,
                    false
                )
            }
        }
}
