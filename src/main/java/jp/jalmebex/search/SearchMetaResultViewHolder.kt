/*
 * Shows one titled section of search results whose items come from a nested list; bind sets the
 * header, title and show-all click, then hands the items to the nested adapter.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.search.databinding.SearchMetaResultViewholderBinding

class SearchMetaResultViewHolder(
    val binding: SearchMetaResultViewholderBinding,
    private val onItemClick: ((SearchContent, Boolean, Int) -> Unit),
    private val showAllClick: ()->Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The nested adapter is created once per holder and attached in init, so later bind calls only
     * submit new lists to it.
     */
    private val itemAdapter by lazy { SearchMetaResultItemAdapter(onItemClick) }

    init {
        binding.metaRecyclerview.adapter = itemAdapter
    }

    fun bind(title: String, items: List<SearchContent>) {
        binding.apply {
            // An empty list hides the header.
            isHeaderVisible = items.isNotEmpty()
            this.titleResult.text = title
            showAllTextview.setOnClickListener { showAllClick.invoke() }
        }
        itemAdapter.submitList(items)
    }
}
