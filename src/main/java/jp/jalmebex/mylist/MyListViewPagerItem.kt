package jp.jalmebex.mylist

import androidx.fragment.app.Fragment

/**
 * Pairs a my list page's fragment with the title its tab shows.
 */
class MyListViewPagerItem(
    val title: String,
    val fragment: Fragment
)
