/*
 * Wraps the multi-view RecyclerView in a ViewHolder. Init attaches a lazily created
 * MultiViewAdapter and an AddPanelItemDecoration once, and bind submits each new list to that
 * adapter for diffing.
 */
package jp.jalmebex.episode

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.episode.databinding.EpisodeMultiviewAreaBinding

/**
 * マルチビューエリア
 */
class MultiViewArea(
    binding: EpisodeMultiviewAreaBinding,
    private val itemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val multiViewAdapter: MultiViewAdapter by lazy { MultiViewAdapter(itemClick) }

    fun bind(items: List<MultiViewMedia>) {
        multiViewAdapter.submitList(items)
    }

    init {
        with(binding) {
            episodeMultiviewRecyclerview.let {
                // Reading the lazy property here creates the adapter, so it exists before any bind
                // call.
                it.adapter = multiViewAdapter
                it.addItemDecoration(AddPanelItemDecoration())
            }
        }
    }
}
