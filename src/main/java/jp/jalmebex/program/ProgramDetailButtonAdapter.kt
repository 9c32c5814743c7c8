/*
 * Shows a fixed list of clickable items as rows of buttons in a RecyclerView, one row per item.
 * Each row is inflated in onCreateViewHolder and filled by the view holder's bind in
 * onBindViewHolder.
 */
package jp.jalmebex.program

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.program.databinding.ProgramDetailButtonItemBinding

class ProgramDetailButtonAdapter(
    val item: List<ProgramDetail.ClickableItem>
) : RecyclerView.Adapter<ProgramDetailButtonViewHolder>() {

    override fun getItemCount() = item.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProgramDetailButtonViewHolder {
        return ProgramDetailButtonViewHolder(
            binding = ProgramDetailButtonItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ProgramDetailButtonViewHolder, position: Int) {
        holder.bind(item[position])
    }
}
