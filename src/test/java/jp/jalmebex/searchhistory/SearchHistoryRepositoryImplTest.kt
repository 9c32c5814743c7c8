/*
 * Checks `SearchHistoryRepositoryImpl` on a Room database: each profile keeps its own keywords, at
 * most three, and saving a keyword again moves it to the end. Each `saveHistory` flow is collected
 * to completion, so every write is finished before the next one starts.
 */
package jp.jalmebex.searchhistory

import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.room.di.RoomModule
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryRepositoryImplTest {

    @Test
    fun keepsTheThreeNewestKeywordsOfAProfileAndMovesARepeatedOneToTheEnd() = runBlocking {
        val database = RoomModule.provideSearchHistoryDatabase(ApplicationProvider.getApplicationContext())
        val repository = SearchHistoryRepositoryImpl(RoomModule.provideSearchHistoryDao(database))
        repository.saveHistory("other", 2).collect()
        for (keyword in listOf("a", "b", "c", "d", "c")) repository.saveHistory(keyword, 1).collect()

        // Worked order: a, b, c fill the list. d drops a, leaving b, c, d. c again moves to the
        // end, giving b, d, c.
        assertEquals(listOf("b", "d", "c"), repository.getHistories(1).first().map { it.keyword })
        // Profile 2's entry is neither trimmed nor reordered by profile 1's five saves.
        assertEquals(listOf("other"), repository.getHistories(2).first().map { it.keyword })
        database.close()
    }
}
