/*
 * Data-binding adapter that lets layouts set clipToOutline on an ArrangedImageView.
 */
package jp.jalmebex.android

import androidx.databinding.BindingAdapter

@BindingAdapter("clipToOutline")
fun setClipToOutline(view: ArrangedImageView, clipToOutline: Boolean?) {
    // A null binding value counts as false.
    view.clipToOutline = (clipToOutline == true)
}
