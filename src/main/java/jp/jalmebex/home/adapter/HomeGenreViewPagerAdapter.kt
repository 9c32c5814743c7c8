/*
 * Supplies the home screen's ViewPager2 with one page per tab, picking each page's fragment from
 * the tab's type. FragmentStateAdapter calls createFragment with a position into the tab list
 * given at construction, and only when that page is needed.
 */
package jp.jalmebex.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.jalmebex.home.CanvasFragment
import jp.jalmebex.home.GenreParentFragment
import jp.jalmebex.home.TabContent
import jp.jalmebex.home.TabType
import jp.jalmebex.list.PaletteObjectListFragment
import jp.jalmebex.program.ProgramFragment
import jp.jalmebex.webview.WebViewFragment

class HomeGenreViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<TabContent>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabs.size

    /**
     * The when is used as a value with no else branch, so it must cover every TabType subtype;
     * adding a subtype will not compile until it gets a branch here.
     */
    override fun createFragment(position: Int): Fragment {
        val tabContent = tabs[position]
        return when (val type = tabContent.type) {
            is TabType.Genre -> {
                GenreParentFragment.newInstance(genreId = type.id, sortKey = type.sortKey)
            }
            is TabType.Person -> {
                GenreParentFragment.newInstance(genreId = type.id, sortKey = type.sortKey)
            }
            is TabType.Studio -> {
                GenreParentFragment.newInstance(genreId = type.id, sortKey = type.sortKey)
            }
            is TabType.Title -> {
                ProgramFragment.newInstance(type.metaId, false)
            }
            is TabType.Canvas -> {
                // Canvas pages take their id and home flag from the TabContent itself, not from
                // the type.
                CanvasFragment.newInstance(tabContent.id, tabContent.isHome)
            }
            is TabType.WebView -> {
                WebViewFragment.newInstance(type.url, false)

            }
            is TabType.Editorial -> {
                PaletteObjectListFragment.newInstance(
                    type.id.toString(),
                    tabContent.name,
                    false
                )
            }
            is TabType.None -> {
                // A None tab still needs a fragment at its position, so it gets a blank one.
                Fragment()
            }
        }
    }
}
