/*
 * Ignores the hierarchy type it is given and launches fetchNextSeries in the fragment's view
 * lifecycle scope, so the fetch is cancelled when the view is destroyed.
 */
package jp.jalmebex.program

import androidx.lifecycle.lifecycleScope
import jp.jalmebex.model.meta.HierarchyType
import kotlinx.coroutines.launch

internal class SeriesFooterHierarchyHandler(private val fragment: ProgramFragment) : Function1<HierarchyType, Unit> {

    override fun invoke(hierarchy: HierarchyType) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.fetchNextSeries()
        }
    }
}
