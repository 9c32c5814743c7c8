/*
 * Binds one Profile into a grid cell and passes a click anywhere on the cell to the supplied
 * callback, along with that Profile.
 */
package jp.jalmebex.profile

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.profile.databinding.GridItemBinding

class ProfileViewHolder(private val binding: GridItemBinding, private val itemClick: (Profile) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Profile) {
        // A null, empty or whitespace-only avatar URL is replaced by a string resource value, so
        // the binding never gets a blank URL from the Profile.
        binding.avatarFileUrl = if (item.avatarFileUrl.isNullOrBlank()) {
            binding.root.context.getString(R.string.default_avatar_url)
        } else {
            item.avatarFileUrl
        }
        binding.profile = item
        binding.root.setOnClickListener { itemClick(item) }
        // Applies the bound values now rather than on the next frame, so a recycled cell does not
        // briefly show the previous Profile.
        binding.executePendingBindings()
    }
}
