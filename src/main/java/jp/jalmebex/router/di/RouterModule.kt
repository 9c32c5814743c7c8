/*
 * Supplies each screen's router interface with a concrete implementation for dependency injection.
 * Most routers are built around the NavController found from the injected Fragment, so those
 * bindings only resolve where a Fragment is available. The splash router instead takes an
 * unqualified Context, and the setting and episode routers also take the application Context. The
 * canvas router alone depends on where it is hosted, choosing an announce or home variant from the
 * fragment's parent. No provider is scoped, so each injection builds a fresh router.
 */
package jp.jalmebex.router.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import jp.jalmebex.account.AccountRouter
import jp.jalmebex.announce.AnnounceFragment
import jp.jalmebex.announce.AnnounceRouter
import jp.jalmebex.episode.EpisodeRouter
import jp.jalmebex.home.CanvasRouter
import jp.jalmebex.list.GenreRouter
import jp.jalmebex.list.PaletteObjectListRouter
import jp.jalmebex.list.PaletteVerticalRouter
import jp.jalmebex.list.SpecialPaletteObjectListRouter
import jp.jalmebex.login.LoginRouter
import jp.jalmebex.mylist.MyListRouter
import jp.jalmebex.mylist.history.HistoryRouter
import jp.jalmebex.passcode.PasscodeRouter
import jp.jalmebex.profile.ProfileRouter
import jp.jalmebex.program.ProgramRouter
import jp.jalmebex.router.AccountRouterImpl
import jp.jalmebex.router.AnnounceCanvasRouter
import jp.jalmebex.router.AnnounceRouterImpl
import jp.jalmebex.router.EpisodeRouterImpl
import jp.jalmebex.router.GenreRouterImpl
import jp.jalmebex.router.HistoryRouterImpl
import jp.jalmebex.router.HomeCanvasRouter
import jp.jalmebex.router.LoginRouterImpl
import jp.jalmebex.router.MyListRouterImpl
import jp.jalmebex.router.PaletteObjectListRouterImpl
import jp.jalmebex.router.PaletteVerticalRouterImpl
import jp.jalmebex.router.PasscodeRouterImpl
import jp.jalmebex.router.ProfileRouterImpl
import jp.jalmebex.router.ProgramRouterImpl
import jp.jalmebex.router.SearchPersonResultRouterImpl
import jp.jalmebex.router.SearchResultMetaRouterImpl
import jp.jalmebex.router.SearchRouterImpl
import jp.jalmebex.router.SettingRouterImpl
import jp.jalmebex.router.SpecialPaletteObjectListRouterImpl
import jp.jalmebex.router.SplashRouterImpl
import jp.jalmebex.router.WebViewRouterImpl
import jp.jalmebex.search.SearchPersonResultRouter
import jp.jalmebex.search.SearchResultMetaRouter
import jp.jalmebex.search.SearchRouter
import jp.jalmebex.setting.SettingRouter
import jp.jalmebex.splash.SplashRouter
import jp.jalmebex.webview.WebViewRouter

@Module
object RouterModule {

    /**
     * findNavController walks up from the fragment to its NavHost and throws IllegalStateException
     * when none is found. Any router that needs a NavController therefore fails at injection time
     * for a fragment outside a navigation graph.
     */
    @Provides
    fun provideNavController(fragment: Fragment): NavController {
        return fragment.findNavController()
    }

    @Provides
    fun provideSplashRouter(
        activityContext: Context,
    ): SplashRouter {
        return SplashRouterImpl(activityContext)
    }

    @Provides
    fun provideLoginRouter(navController: NavController): LoginRouter {
        return LoginRouterImpl(navController)
    }

    @Provides
    fun provideProfileRouter(navController: NavController): ProfileRouter {
        return ProfileRouterImpl(navController)
    }

    @Provides
    fun provideAccountRouter(navController: NavController): AccountRouter {
        return AccountRouterImpl(navController)
    }

    /**
     * Receives both the application Context and the fragment-bound NavController, so the router
     * can use app-wide resources alongside navigation.
     */
    @Provides
    fun provideSettingRouter(
        @ApplicationContext context: Context,
        navController: NavController,
    ): SettingRouter {
        return SettingRouterImpl(context, navController)
    }

    @Provides
    fun provideSearchRouter(navController: NavController): SearchRouter {
        return SearchRouterImpl(navController)
    }

    @Provides
    fun provideSearchResultMetaRouter(navController: NavController): SearchResultMetaRouter {
        return SearchResultMetaRouterImpl(navController)
    }

    @Provides
    fun provideSearchPersonResultRouter(navController: NavController): SearchPersonResultRouter {
        return SearchPersonResultRouterImpl(navController)
    }

    @Provides
    fun provideProgramRouter(navController: NavController): ProgramRouter {
        return ProgramRouterImpl(navController)
    }

    @Provides
    fun provideMyListRouter(navController: NavController): MyListRouter {
        return MyListRouterImpl(navController)
    }

    @Provides
    fun provideCanvasRouter(
        fragment: Fragment,
        navController: NavController,
    ): CanvasRouter {
        // Only the direct parent is checked. A fragment nested inside an AnnounceFragment gets
        // AnnounceCanvasRouter. A null parent, as for a fragment placed straight in the activity,
        // or any other parent type falls to HomeCanvasRouter.
        return when (fragment.parentFragment) {
            is AnnounceFragment -> {
                AnnounceCanvasRouter(navController)
            }

            else -> {
                HomeCanvasRouter(navController)
            }
        }
    }

    /**
     * Like the setting router, it pairs the application Context with the NavController.
     */
    @Provides
    fun provideEpisodeRouter(
        @ApplicationContext context: Context,
        navController: NavController,
    ): EpisodeRouter {
        return EpisodeRouterImpl(context, navController)
    }

    @Provides
    fun provideGenreRouter(navController: NavController): GenreRouter {
        return GenreRouterImpl(navController)
    }

    @Provides
    fun providePaletteObjectListRouter(navController: NavController): PaletteObjectListRouter {
        return PaletteObjectListRouterImpl(navController)
    }

    @Provides
    fun provideSpecialPaletteObjectListRouter(navController: NavController): SpecialPaletteObjectListRouter {
        return SpecialPaletteObjectListRouterImpl(navController)
    }

    @Provides
    fun providePaletteVerticalRouter(navController: NavController): PaletteVerticalRouter {
        return PaletteVerticalRouterImpl(navController)
    }

    @Provides
    fun providePasscodeRouter(navController: NavController): PasscodeRouter {
        return PasscodeRouterImpl(navController)
    }


    /**
     * Shares the same NavController lookup as the other single-argument providers, so it only
     * works from a fragment inside a nav host.
     */
    @Provides
    fun provideWebViewRouter(navController: NavController): WebViewRouter {
        return WebViewRouterImpl(navController)
    }

    @Provides
    fun provideHistoryRouter(navController: NavController): HistoryRouter {
        return HistoryRouterImpl(navController)
    }

    @Provides
    fun provideAnnounceRouter(navController: NavController): AnnounceRouter {
        return AnnounceRouterImpl(navController)
    }
}
