package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.search.databinding.SearchNoResultViewHolderBinding

/**
 * The static no-result message row.
 */
class SearchNoResultViewHolder(val binding: SearchNoResultViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root)
