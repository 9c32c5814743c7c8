/*
 * Supplies a ViewPager2 with one page per item, taking each page's fragment from the item at that
 * position.
 */
package jp.jalmebex.mylist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyListViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<MyListViewPagerItem>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = items.size

    /**
     * position runs from 0 to items.size - 1, the range set by getItemCount.
     */
    override fun createFragment(position: Int): Fragment = items[position].fragment
}
