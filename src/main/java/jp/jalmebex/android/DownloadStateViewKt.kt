/*
 * Data binding adapter that lets layouts set a DownloadStateView's state through a state
 * attribute.
 */
@file:JvmName("DownloadStateViewKt")

package jp.jalmebex.android

import androidx.databinding.BindingAdapter

import jp.jalmebex.java.DownloadState

@BindingAdapter("state")
fun setDownloadState(view: DownloadStateView, state: DownloadState) {
    view.setDownloadState(state)
}
