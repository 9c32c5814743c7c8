/*
 * Checks ListUseCaseImpl's favourite calls against a fake UserFavoriteRepository that logs every
 * call and answers true. With no signed-in user, isFavorite emits false and addFavorite throws
 * AnonymousTryFavoriteException, and neither reaches the repository. After preferences.signIn,
 * add, isFavorite and delete each reach it in the order called.
 */
package jp.jalmebex.listusecase

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.preferences
import jp.jalmebex.testing.signIn
import jp.jalmebex.users.UserFavoriteRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListUseCaseImplTest {
    private val preferences = preferences()
    private val calls = mutableListOf<String>()
    /**
     * Logs the method name with its first and third arguments, for example "add 40 5", and answers
     * every call with a flow of true.
     */
    private val favorites = fake<UserFavoriteRepository> { name, args -> calls += "$name ${args[0]} ${args[2]}"; flowOf(true) }

    /**
     * Only the sixth argument is the logging favourites fake. The others are plain fake()
     * instances, and every use case shares the same preferences.
     */
    private fun useCase() = ListUseCaseImpl(fake(), fake(), fake(), fake(), fake(), favorites, fake(), preferences)

    @Test
    fun aSignedOutUserIsNoFavouriteOwnerAndTheServerIsNotAsked() = runBlocking {
        assertEquals(listOf(false), useCase().isFavorite(null, null, 5).toList())
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun aSignedOutUserCannotAddAFavourite() = runBlocking {
        try {
            useCase().addFavorite(null, null, 5).toList()
            fail("no error")
        } catch (e: AnonymousException.AnonymousTryFavoriteException) {
        }
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun aSignedInUserAddsChecksAndRemovesFavourites() = runBlocking {
        // Signs user 40 in on the shared preferences, so the following calls take the signed-in
        // path.
        preferences.signIn(40)

        assertEquals(listOf(true), useCase().addFavorite(40, null, 5).toList())
        useCase().isFavorite(40, null, 5).toList()
        useCase().deleteFavorite(40, null, 5).toList()

        assertEquals(listOf("add 40 5", "isFavorite 40 5", "delete 40 5"), calls)
    }
}
