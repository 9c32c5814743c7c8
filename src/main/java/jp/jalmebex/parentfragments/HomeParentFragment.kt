/*
 * Shows the home tab, makes itself the primary navigation fragment on resume, and passes
 * bottom-navigation clicks to the screen nested in its primary child.
 */
package jp.jalmebex.parentfragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import jp.jalmebex.R
import jp.jalmebex.android.NavigationClickListener

class HomeParentFragment : Fragment(R.layout.fragment_home_parent) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the activity's intent once the view exists, so later reads of activity.intent
        // return null.
        activity?.intent = null
    }

    override fun onResume() {
        super.onResume()
        parentFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()
    }

    fun onNavigationClicked(itemId: Int) {
        // Returns early when the primary child or its first fragment is missing, or when that
        // fragment is not a NavigationClickListener.
        val listener = childFragmentManager.primaryNavigationFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull() as? NavigationClickListener ?: return
        // Only the home item is passed on; any other ID does nothing.
        when (itemId) {
            R.id.navigation_home -> {
                listener.onHomeClicked()
            }

            else -> {
            }
        }
    }
}
