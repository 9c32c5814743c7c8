/*
 * Shows Profile items as grid cells and gives each ProfileViewHolder the itemClick callback, so a
 * tap can report its Profile. Submitted lists are diffed off the main thread. Cells are matched by
 * id, and only cells whose Profile no longer equals the old one are rebound.
 */
package jp.jalmebex.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.profile.databinding.GridItemBinding

class ProfilesGridAdapter(
    private val itemClick: (Profile) -> Unit
) : ListAdapter<Profile, ProfileViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = GridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding, itemClick)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // Only the item is bound here, because the callback takes a Profile and no position.
        holder.bind(getItem(position))
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<Profile> {
            return object : DiffUtil.ItemCallback<Profile>() {
                override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }
}
