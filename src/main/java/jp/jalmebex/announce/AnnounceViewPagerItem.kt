/*
 * Pairs a drawable icon resource with the fragment shown on one pager page.
 */
package jp.jalmebex.announce

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

class AnnounceViewPagerItem(
    @DrawableRes val iconRes: Int,
    val fragment: Fragment
)
