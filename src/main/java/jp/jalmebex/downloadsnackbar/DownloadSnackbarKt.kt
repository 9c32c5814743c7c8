/*
 * Lets layouts set a DownloadSnackBar's state through the downloadSnackbarState attribute.
 */
@file:JvmName("DownloadSnackbarKt")

package jp.jalmebex.downloadsnackbar

import androidx.databinding.BindingAdapter

@BindingAdapter("downloadSnackbarState")
fun setDownloadSnackbarState(view: DownloadSnackBar, state: DownloadSnackbarState?) {
    view.setState(state)
}
