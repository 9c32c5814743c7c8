/*
 * Supplies the pages of a ViewPager2 in a FragmentActivity: each page index is turned into a
 * TopFragmentType, and that type chooses which parent fragment to build. The page count equals the
 * number of enum constants, so every index from 0 to 4 matches a constant, for example 0 gives
 * MY_LIST.
 */
package jp.jalmebex.activities.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.jalmebex.activities.enum_.TopFragmentType
import jp.jalmebex.parentfragments.AccountParentFragment
import jp.jalmebex.parentfragments.AnnounceParentFragment
import jp.jalmebex.parentfragments.HomeParentFragment
import jp.jalmebex.parentfragments.MyListParentFragment
import jp.jalmebex.parentfragments.SearchParentFragment

class TopViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val myListSegment: String?
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        val type = TopFragmentType.findByPosition(position)
        return when (type) {
            TopFragmentType.HOME -> HomeParentFragment()
            TopFragmentType.SEARCH -> SearchParentFragment()
            // Only the my-list page receives a value: the myListSegment given at construction,
            // passed unchanged, possibly null, to every my-list fragment this adapter builds.
            TopFragmentType.MY_LIST -> MyListParentFragment.newInstance(myListSegment)
            TopFragmentType.ACCOUNT -> AccountParentFragment()
            TopFragmentType.ANNOUNCE -> AnnounceParentFragment()
        }
    }

    override fun getItemCount() = TopFragmentType.values().size
}
