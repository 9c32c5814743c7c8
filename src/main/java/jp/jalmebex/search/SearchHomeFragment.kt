package jp.jalmebex.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.model.attributes.Attribute
import kotlinx.coroutines.launch

class SearchHomeFragment : Fragment() {

    private val viewModel: SearchHomeViewModel by viewModels()
    private lateinit var searchPaletteRankingAdapter: ListAdapter<Any, RecyclerView.ViewHolder>

    private inner class PaletteScrollListener(
        private val state: SearchHomeViewModel.State
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // onScrolled also fires with dx and dy both 0 after a layout pass, without any user
            // scroll. canScrollVertically(1) is true until the list reaches its bottom, so only a
            // real scroll that has hit the end gets past this check.
            if ((dx == 0 && dy == 0) || recyclerView.canScrollVertically(1)) {
                return
            } else {
                val totalCount = viewModel.paletteState.value.totalCount
                // Every item is already loaded
                if (searchPaletteRankingAdapter.currentList.size == totalCount) {
                    return
                }
                // send suspends, so it runs in the view lifecycle scope and is cancelled when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The sort order comes from the state captured when this listener was built.
                    // It falls back to the SVOD name when there is no palette or values.
                    viewModel.dispatchAction.send(
                        SearchHomeViewModel.Action.GetMetas(
                            state.palette?.values?.sortOrder ?: ServiceType.SVOD.name
                        )
                    )
                }
            }
        }
    }

    private suspend fun showAllTvod() {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickShowAll(
                SearchHomeViewModel.ContentType.TVOD
            )
        )
    }

    private suspend fun showAllPerson() {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickShowAll(
                SearchHomeViewModel.ContentType.PERSON
            )
        )
    }

    private suspend fun showAllSvod() {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickShowAll(
                SearchHomeViewModel.ContentType.SVOD
            )
        )
    }

    private suspend fun clickPerson(person: Attribute) {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickPerson(person.attributeId)
        )
    }

    private suspend fun saveHistory(searchPhrase: String) {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.SaveHistory(searchPhrase)
        )
    }
}
