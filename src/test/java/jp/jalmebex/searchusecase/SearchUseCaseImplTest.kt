/*
 * Checks that `SearchUseCaseImpl` keeps search history per active profile. It uses a real Room
 * history repository, while the remaining dependencies come from the testing `fake()` helper. A
 * save before `signIn` goes under the signed-out state. After `deleteUserData`, reads show that
 * signed-out list again, so each state keeps its own keywords. `keywords()` blocks on the first
 * emission of `getHistories()`, reading whichever profile is active at that moment.
 */
package jp.jalmebex.searchusecase

import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.room.di.RoomModule
import jp.jalmebex.searchhistory.SearchHistoryRepositoryImpl
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.preferences
import jp.jalmebex.testing.signIn
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchUseCaseImplTest {
    private val database = RoomModule.provideSearchHistoryDatabase(ApplicationProvider.getApplicationContext())
    private val preferences = preferences()
    /**
     * Only the history repository and the preferences are used by these tests.
     */
    private val useCase = SearchUseCaseImpl(fake(), fake(), SearchHistoryRepositoryImpl(RoomModule.provideSearchHistoryDao(database)), preferences, fake())

    @After
    fun tearDown() = database.close()

    private fun keywords() = runBlocking { useCase.getHistories().first().map { it.keyword } }

    @Test
    fun historyIsKeptForTheActiveProfile() = runBlocking {
        // This save happens with no profile signed in.
        useCase.saveHistory("anonymous").collect()
        preferences.signIn(40)
        useCase.saveHistory("drama").collect()

        assertEquals(listOf("drama"), keywords())
        preferences.deleteUserData()
        assertEquals(listOf("anonymous"), keywords())
    }

    @Test
    fun deletingRemovesOnlyTheSelectedKeywordsOfTheActiveProfile() = runBlocking {
        useCase.saveHistory("a").collect()
        preferences.signIn(40)
        for (keyword in listOf("a", "b", "c")) useCase.saveHistory(keyword).collect()

        // `toList` collects every emission. The assertion below shows a single emission holding
        // what is left.
        val remaining = useCase.deleteSelectedHistories(listOf("a", "c")).toList()

        assertEquals(listOf(listOf("b")), remaining.map { histories -> histories.map { it.keyword } })
        assertEquals(listOf("b"), keywords())
        preferences.deleteUserData()
        // The signed-out "a" survives, even though "a" was deleted for profile 40.
        assertEquals(listOf("a"), keywords())
    }
}
