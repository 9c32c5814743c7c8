/*
 * Launches a fetch of the next recommends in the fragment's view lifecycle scope, so the fetch is
 * cancelled along with the fragment's view.
 */
package jp.jalmebex.program

import androidx.lifecycle.lifecycleScope

import jp.jalmebex.model.meta.HierarchyType

import kotlinx.coroutines.launch

class RecommendFooterAdapter(private val fragment: ProgramFragment) : (HierarchyType) -> Unit {
    override fun invoke(type: HierarchyType) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.fetchNextRecommends()
        }
    }
}
