/*
 * Binds one episode detail row. The detail and the confirmation-video flag go into the data
 * binding, and the open button reports the item's current open state to the caller. Each credit
 * group gets its own nested list of buttons, and a group with no entries is hidden. The
 * original-authors group is filled only when there is something to show.
 */
package jp.jalmebex.episode

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.episode.databinding.EpisodeDetailViewholderBinding

/**
 * エピソード詳細の ViewHolder
 * @param context コンテキスト
 * @param binding データバインディング
 * @param clickOpen 開閉ボタンのクリック時の挙動
 * @param isConfirmationVideo 確認映像の場合、true
 */
class EpisodeDetailViewHolder(
    private val context: Context,
    private val binding: EpisodeDetailViewholderBinding,
    private val clickOpen: (Boolean) -> Unit,
    private val isConfirmationVideo: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * バインド処理
     *
     * @param item 行のエピソード詳細
     */
    fun bind(item: EpisodeDetail) {
        binding.detail = item
        binding.isConfirmationVideo = isConfirmationVideo
        binding.episodeOpenButton.setOnClickListener {
            // Passes the open state as it was at bind time, so the caller decides the new state
            // and a rebind refreshes it.
            clickOpen(item.isOpen)
        }
        // Applies the bound values at once, before the nested lists are set up, rather than on the
        // next frame.
        binding.executePendingBindings()
        bindChildren(item)
    }

    private fun bindChildren(item: EpisodeDetail) {
        bindChildRecycler(binding.includeCastsButton.episodeDetailParamButtonRecycler, item.casts)
        bindChildRecycler(binding.includeWritersButton.episodeDetailParamButtonRecycler, item.writers)
        bindChildRecycler(binding.includeProducersButton.episodeDetailParamButtonRecycler, item.producers)
        bindChildRecycler(binding.includeDirectorsButton.episodeDetailParamButtonRecycler, item.directors)
        bindChildRecycler(binding.includeStudiosButton.episodeDetailParamButtonRecycler, item.studios)
        bindChildRecycler(binding.includeGenresButton.episodeDetailParamButtonRecycler, item.genres)
        // With no original authors and a null or blank original, the original-authors block is
        // left as it is, hidden by the binding.
        if (item.originalAuthors.isEmpty() && item.original.isNullOrBlank()) return
        binding.includeOriginalAuthorsButton.setOriginal(item.original)
        bindChildRecycler(binding.includeOriginalAuthorsButton.episodeDetailParamButtonRecycler, item.originalAuthors)
    }

    /**
     * A fresh adapter and layout manager are set on every bind, so a recycled holder does not keep
     * showing a previous row's list; an empty list only hides the view.
     */
    private fun bindChildRecycler(recyclerView: RecyclerView, list: List<EpisodeDetail.ClickableItem>) {
        if (list.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            recyclerView.adapter = EpisodeDetailButtonAdapter(list)
            recyclerView.layoutManager = LinearLayoutManager(context)
        } else {
            recyclerView.visibility = View.GONE
        }
    }
}
