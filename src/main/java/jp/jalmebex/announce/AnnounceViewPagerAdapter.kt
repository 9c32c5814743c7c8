/*
 * Supplies a ViewPager2 with fragments from a fixed list of AnnounceViewPagerItem, one page per
 * item, in list order.
 */
package jp.jalmebex.announce

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AnnounceViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<AnnounceViewPagerItem>
) : FragmentStateAdapter(fragmentManager, lifecycle){
    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Returns the fragment already stored in the item instead of creating one, so position must
     * lie in the range 0 until items.count().
     */
    override fun createFragment(position: Int): Fragment {
        return items[position].fragment
    }
}
