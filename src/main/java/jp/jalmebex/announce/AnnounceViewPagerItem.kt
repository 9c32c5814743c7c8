package jp.jalmebex.announce

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Pairs a page's fragment with the drawable and text shown on its tab.
 */
class AnnounceViewPagerItem(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val fragment: Fragment
)
