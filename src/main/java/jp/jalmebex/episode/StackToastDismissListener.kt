package jp.jalmebex.episode

import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import jp.jalmebex.android.FavoriteCustomToast

class StackToastDismissListener(
    private val toasts: ArrayList<FavoriteCustomToast>,
    private val fragmentManager: FragmentManager
) : FavoriteCustomToast.OnDismissListener {
    override fun onDismiss() {
        try {
            toasts.removeAt(0)
            // Drops the head entry, then shows the next, which stays at the head; with fewer than two entries
            // nothing is shown.
            toasts[0].apply { this.show(this@StackToastDismissListener.fragmentManager) }
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
