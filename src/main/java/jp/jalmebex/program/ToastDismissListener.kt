package jp.jalmebex.program

import androidx.fragment.app.FragmentManager
import jp.jalmebex.android.FavoriteCustomToast

internal class ToastDismissListener(private val toasts: ArrayList<FavoriteCustomToast>, private val fragmentManager: FragmentManager) : FavoriteCustomToast.OnDismissListener {
    override fun onDismiss() {
        // Drop the dismissed toast and show the next queued one
        try {
            toasts.removeAt(0)
            val next = toasts[0]
            next.show(fragmentManager)
        } catch (_: IndexOutOfBoundsException) {
            // Nothing left to show
        }
    }

}
