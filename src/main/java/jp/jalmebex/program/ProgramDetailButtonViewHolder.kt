/*
 * Fills one button row: shows the item's text and, when the button is pressed, hands the item's id
 * and genre type to the item's callback.
 */
package jp.jalmebex.program

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.program.databinding.ProgramDetailButtonItemBinding

class ProgramDetailButtonViewHolder(
    private val binding: ProgramDetailButtonItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProgramDetail.ClickableItem) {
        binding.programDetailItemText.setText(item.text)
        binding.programDetailItemButton.setOnClickListener {
            // With no callback the press does nothing, and a null type is sent as GenreType.NONE.
            item.clickLinkText?.invoke(item.id, item.type ?: GenreType.NONE)
        }
    }
}
