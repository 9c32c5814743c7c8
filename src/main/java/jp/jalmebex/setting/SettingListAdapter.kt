package jp.jalmebex.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.setting.databinding.ListSettingSelectableViewholderBinding

/**
 * The choices of a settings list, one row each, with the entry at selectedIndex checked. A click
 * reports the row's position and label.
 */
internal class SettingListAdapter(
    private val onItemClick: (Int, String) -> Unit
) : RecyclerView.Adapter<SettingSelectableViewHolder>() {

    private var selectedIndex = 0
    private var list: List<String> = emptyList()

    /**
     * Replaces the whole list; every row may change its check mark, so all rows are redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(selectedIndex: Int, list: List<String>) {
        this.selectedIndex = selectedIndex
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingSelectableViewHolder =
        SettingSelectableViewHolder(
            ListSettingSelectableViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )

    override fun onBindViewHolder(holder: SettingSelectableViewHolder, position: Int) {
        holder.bind(position == selectedIndex, list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
