/*
 * Shows CommonListItem rows in RankingViewHolder. It reuses CommonListAdapter's diff callback, so
 * rows match by id and are rebound when equals differs.
 */
package jp.jalmebex.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.list.databinding.ListRankingViewholderBinding

/**
 * Ranked rows of a genre ranking: each row shows its 1-based rank.
 */
class RankingListAdapter(
    private val onClickItem: (CommonListItem, Int) -> Unit,
) : ListAdapter<CommonListItem, RecyclerView.ViewHolder>(CommonListAdapter.createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RankingViewHolder(
            ListRankingViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickItem
        )

    /**
     * The cast always holds, since onCreateViewHolder creates only RankingViewHolder. The 0-based
     * position is passed on to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RankingViewHolder).bind(getItem(position), position)
    }
}
