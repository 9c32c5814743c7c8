/*
 * Wraps an inflated license row, passing its root view to RecyclerView.
 */
package jp.jalmebex.home.adapter

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.home.databinding.HomeLicenseViewholderBinding

class LicenseViewHolder(binding: HomeLicenseViewholderBinding) : RecyclerView.ViewHolder(binding.root)
