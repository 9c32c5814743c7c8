/*
 * Loads the next page of series items when the list footer is triggered, inside a coroutine bound
 * to the fragment's view lifecycle.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.meta.HierarchyType
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal class SeriesFooterAdapterLambda(
    private val fragment: EpisodeFragment
) : Lambda<Unit>(1), Function1<HierarchyType?, Unit> {
    override fun invoke(type: HierarchyType?) {
        // Cancelled with the view; throws if called while no view exists.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.fetchNextSeries()
        }
    }
}
