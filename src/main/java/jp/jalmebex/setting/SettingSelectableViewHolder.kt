/*
 * Shows one selectable settings row. It sets the selected state and title on the binding and
 * reports clicks with the position and label given at bind time. It then flushes the bindings at
 * once so the row is current before layout.
 */
package jp.jalmebex.setting

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.setting.databinding.ListSettingSelectableViewholderBinding

/**
 * SettingSelectableViewHolder
 */
internal class SettingSelectableViewHolder(
    val binding: ListSettingSelectableViewholderBinding,
    private val onItemClick: (Int, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(isSelected: Boolean, label: String, position: Int) {
        binding.isSelected = isSelected
        binding.title = label
        binding.root.setOnClickListener { onItemClick(position, label) }
        binding.executePendingBindings()
    }
}
