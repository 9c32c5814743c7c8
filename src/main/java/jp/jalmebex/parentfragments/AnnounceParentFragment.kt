/*
 * Shows the announce tab, makes itself the primary navigation fragment on each resume, and passes
 * deep links to the announce screen nested in its container.
 */
package jp.jalmebex.parentfragments

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.jalmebex.R
import jp.jalmebex.announce.AnnounceFragment

class AnnounceParentFragment : Fragment(R.layout.fragment_announce_parent) {

    override fun onResume() {
        super.onResume()
        parentFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()
    }

    /**
     * Goes to the container fragment and then to that fragment's first child; if either is missing
     * or the child is not an AnnounceFragment, the URI is dropped silently.
     */
    fun callDeeplink(uri: Uri) {
        (
            (
                childFragmentManager
                    .findFragmentById(
                        R.id.announce_parent_container_view
                    )
                    ?.childFragmentManager
                    ?.fragments
                    ?.firstOrNull()
                ) as? AnnounceFragment
            )?.handleDeeplink(uri)
    }
}
