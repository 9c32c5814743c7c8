/*
 * Binds a ProgramAction to a row and forwards its favorite and share clicks to the constructor
 * callbacks. Read programFavoriteButton only after bind, which assigns it last.
 */
package jp.jalmebex.program

import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.program.databinding.ProgramActionViewholderBinding

class ProgramActionViewHolder(
    private val binding: ProgramActionViewholderBinding,
    private val onFavoriteClick: ((isFavorite: Boolean) -> Unit),
    private val onShareClick: ((shareMessage: String) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var programFavoriteButton: Button

    fun bind(item: ProgramAction) {
        binding.isFavorite = item.isFavorite

        binding.programFavoriteButton.setOnClickListener {
            // Sends the flag as bound at click time; a null binding value becomes false.
            onFavoriteClick(binding.isFavorite ?: false)
        }

        binding.programShareButton.setOnClickListener {
            onShareClick(item.sharingMessage)
        }

        binding.executePendingBindings()

        programFavoriteButton = binding.programFavoriteButton
    }
}
