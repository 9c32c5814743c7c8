/*
 * Shows the my-list tab: its nested NavHostFragment is given the nav_mylist graph with a selectTab
 * argument taken from this fragment's arguments, and on resume the fragment becomes the primary
 * navigation fragment.
 */
package jp.jalmebex.parentfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import jp.jalmebex.R

class MyListParentFragment : Fragment(R.layout.fragment_mylist_parent) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call inflates the constructor layout, and the container lookup below depends
        // on it; the hard cast throws if no NavHostFragment is found.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // select_tabを渡す
        val selectTab = requireArguments().getString(ARGS_SELECT_TAB)
        (childFragmentManager.findFragmentById(R.id.my_list_parent_container_view) as NavHostFragment)
            .navController.setGraph(
                R.navigation.nav_mylist,
                bundleOf("selectTab" to selectTab.orEmpty())
            )
        return view
    }

    override fun onResume() {
        super.onResume()
        parentFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()
    }

    companion object {
        private const val ARGS_SELECT_TAB = "select_tab"

        /**
         * A null selectTab is stored as-is and becomes an empty string only when it is passed to
         * the graph.
         */
        fun newInstance(selectTab: String?) = MyListParentFragment().apply {
            arguments = bundleOf(
                ARGS_SELECT_TAB to selectTab
            )
        }
    }
}
