/*
 * Shows either a genre list or a canvas screen in a child container, based on the fragment
 * arguments and the view model's state. With a sort key, the list is shown at once. Otherwise the
 * fragment starts collecting state, then sends a GetAttribute action for the genre id, and swaps
 * in the matching child whenever a state carrying an attribute id arrives.
 */
package jp.jalmebex.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.list.GenreListFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

@AndroidEntryPoint
class GenreParentFragment :
    Hilt_GenreParentFragment(R.layout.home_genre_parent_fragment) {

    private val viewModel: GenreParentViewModel by viewModels()

    private val genreId: Int by lazy {
        // A missing argument reads as 0, and that 0 is still sent as the attribute id.
        requireArguments().getInt(ARG_GENRE_ID, 0)
    }
    private val sortKey: String? by lazy {
        requireArguments().getString(ARG_SORT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the presence of a sort key matters here. Its value is not passed to the list.
        if (sortKey != null) {
            replace(GenreListFragment.newInstance(genreId, false))
            return
        }
        // States without an attribute id, such as the initial state or an error state, leave the
        // container unchanged. With one, a canvas key selects CanvasFragment; otherwise the list
        // is shown.
        viewModel.state.mapLatest { state ->
            if (state.attributeId != null) {
                replace(
                    state.canvasKey?.let { CanvasFragment.newInstance(it, false) }
                        ?: GenreListFragment.newInstance(genreId, false)
                )
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(GenreParentViewModel.Action.GetAttribute(genreId))
        }
    }

    private fun replace(fragment: Fragment) {
        // Allowing state loss lets a replacement fired from the flow commit even after the
        // fragment's state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.home_genre_parent_container_view, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val ARG_GENRE_ID = "genre_id"
        private const val ARG_SORT = "sort"

        fun newInstance(genreId: Int, sortKey: String?) = GenreParentFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_GENRE_ID, genreId)
                putString(ARG_SORT, sortKey)
            }
        }
    }
}
