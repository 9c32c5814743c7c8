/*
 * Shows license rows whose items carry no data, so only the length of the submitted list decides
 * how many rows appear.
 */
package jp.jalmebex.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.home.databinding.HomeLicenseViewholderBinding

class LicenseAdapter : ListAdapter<Unit, LicenseViewHolder>(createDiffUtil()) {

    companion object {
        /**
         * Every Unit item counts as the same item with the same contents, so DiffUtil sees a new
         * list as different only in length and never reports a changed row.
         */
        fun createDiffUtil(): DiffUtil.ItemCallback<Unit> {
            return object : DiffUtil.ItemCallback<Unit>() {
                override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean {
                    return true
                }

                override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean {
                    return true
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val binding: HomeLicenseViewholderBinding = HomeLicenseViewholderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return LicenseViewHolder(binding)
    }

    /**
     * Nothing is bound per position; each row keeps its layout as inflated.
     */
    override fun onBindViewHolder(
        holder: LicenseViewHolder,
        position: Int
    ) {
    }

}
