package jp.jalmebex.mylist

import android.view.View
import jp.jalmebex.home.idleMain
import jp.jalmebex.leanplummanager.LeanplumVars
import jp.jalmebex.mylist.favorite.FavoriteFragment
import jp.jalmebex.mylist.favorite.FavoriteFragment_GeneratedInjector
import jp.jalmebex.mylist.favorite.FavoriteViewModel
import jp.jalmebex.testing.HiltHostApp
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The my list pages on screen, hosted without the app's Hilt component, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApp::class)
class MyListFragmentsTest {
    private val backend = StandInBackend()
    private val routes = mutableListOf<String>()
    private val leanplum = fake<jp.jalmebex.leanplummanager.LeanplumManager> { name, _ ->
        if (name == "getVariables") LeanplumVars(false, 600f, 600f, 600f, listOf(), listOf(), listOf()) else Unit
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signedOutTheFavouritesPageOffersSignInWhichOpensLogin() {
        val fragment = FavoriteFragment()
        hostFragment(fragment, FavoriteFragment_GeneratedInjector::class.java, {
            it.leanplumManager = leanplum
            it.router = fake { name, args -> routes += "$name ${args.first()}"; Unit }
        }, FavoriteViewModel(backend.useCase, backend.tokenUseCase))
        idleMain()
        val login = fragment.requireView().findViewById<View>(R.id.mylist_login_button)
        assertEquals(View.VISIBLE, login.visibility)
        login.performClick()
        assertEquals(listOf("toLoginActivity favorite"), routes)
    }
}
